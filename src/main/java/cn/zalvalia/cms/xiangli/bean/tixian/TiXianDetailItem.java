/*
 * Read-only record with a creation time, an amount, a remark and a status held twice, as an int
 * code and as display text, which nothing here keeps in step.
 */
package cn.zalvalia.cms.xiangli.bean.tixian;

public class TiXianDetailItem {
    private String created_at;
    private String chg_amount;
    private String remark;
    private String status_text;
    private int status;

    public String getCreated_at() {
        return created_at;
    }

    public String getChg_amount() {
        return chg_amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getStatus() {
        return status;
    }
}
