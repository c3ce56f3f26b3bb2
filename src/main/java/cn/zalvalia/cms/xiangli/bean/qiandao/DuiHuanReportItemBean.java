/*
 * Read-only record with a remark, a creation time, points and a business code, all strings, so
 * points must be parsed before arithmetic.
 */
package cn.zalvalia.cms.xiangli.bean.qiandao;

public class DuiHuanReportItemBean {
    private String remark;
    private String created_at;
    private String points;
    private String business_code;

    public String getRemark() {
        return remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPoints() {
        return points;
    }

    public String getBusiness_code() {
        return business_code;
    }
}
