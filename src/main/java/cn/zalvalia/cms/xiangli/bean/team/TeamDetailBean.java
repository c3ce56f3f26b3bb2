/*
 * Read-only team member record: avatar, name, a type label, parent name, recommend code, register
 * time, two income figures and a wx_account id. team_num is the only numeric field; both incomes
 * are strings.
 */
package cn.zalvalia.cms.xiangli.bean.team;

public class TeamDetailBean {
    private String avatar;
    private String name;
    private String type_txt;
    /**
     * An int that reads 0 when never set, so zero members and an absent value look the same.
     */
    private int team_num;
    private String parent_name;
    private String recommend_code;
    private String register_time;
    private String last_month_pre_income;
    private String total_pre_income;
    private String wx_account;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getType_txt() {
        return type_txt;
    }

    public int getTeam_num() {
        return team_num;
    }

    public String getParent_name() {
        return parent_name;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getLast_month_pre_income() {
        return last_month_pre_income;
    }

    public String getTotal_pre_income() {
        return total_pre_income;
    }

    public String getWx_account() {
        return wx_account;
    }
}
