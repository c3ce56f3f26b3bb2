/*
 * Read-only account change record: an int type code, a remark, the amount and the creation time,
 * with amount and time held as strings.
 */
package cn.zalvalia.cms.xiangli.bean.account;

public class MoneyBean {
    private int type;
    private String remark;
    private String chg_amount;
    private String created_at;

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getChg_amount() {
        return chg_amount;
    }

    public String getCreated_at() {
        return created_at;
    }
}
