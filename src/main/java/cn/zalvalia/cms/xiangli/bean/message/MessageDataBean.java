/*
 * One message with a title, a creation time, a navigation target and a nested ContentBean. All
 * fields are read-only through getters.
 */
package cn.zalvalia.cms.xiangli.bean.message;

import cn.zalvalia.cms.xiangli.bean.main.TargetBean;

public class MessageDataBean {
    private String title;
    private String created_at;
    private TargetBean target;
    private ContentBean content;

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public TargetBean getTarget() {
        return target;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * A single body shape that holds every kind of content field: avatar and title, amount and
     * commission, order number and type, an int type, a description and an image.
     */
    public static class ContentBean {
        private String avatar;
        private String amount;
        private String commission;
        private String order_no;
        private String order_type;
        /**
         * type is an int while order_type is a string; they are separate fields and nothing here
         * converts one into the other.
         */
        private int type;
        private String description;
        private String image;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getAmount() {
            return amount;
        }

        public String getCommission() {
            return commission;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public int getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
