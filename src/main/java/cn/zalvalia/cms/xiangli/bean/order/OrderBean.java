/*
 * Read-only order record with the item image and title, two amounts, a trade id, earning and
 * creation times and a status. Every field, status and the amounts included, is a string, so
 * numeric comparison or sorting must parse first.
 */
package cn.zalvalia.cms.xiangli.bean.order;

public class OrderBean {
    private String item_image;
    private String item_title;
    private String total_pre_amount;
    private String pay_amount;
    private String trade_id;
    private String earning_time;
    private String create_time;
    private String status;

    public String getItem_image() {
        return item_image;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getTotal_pre_amount() {
        return total_pre_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public String getEarning_time() {
        return earning_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }
}
