/*
 * One list entry with a type code, an item id, nested item info and a select flag. Only type and
 * select have setters, so selection can be toggled in place while the rest stays read-only.
 */
package cn.zalvalia.cms.xiangli.bean;

public class MyShouCangItemBean {
    private int type;
    private boolean select;
    private String item_id;
    private ItemInfoBean item_info;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getItem_id() {
        return item_id;
    }

    public ItemInfoBean getItem_info() {
        return item_info;
    }

    /**
     * Nested item details: cover image, price and short title, all read-only strings.
     */
    public static class ItemInfoBean {
        private String cover_image;
        private String price;
        private String short_title;

        public String getCover_image() {
            return cover_image;
        }

        public String getPrice() {
            return price;
        }

        public String getShort_title() {
            return short_title;
        }
    }
}
