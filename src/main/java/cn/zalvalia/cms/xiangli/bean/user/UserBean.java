/*
 * Holds one user's profile, account links, team and income figures as plain mutable state, with a
 * getter and setter per field that read or write that field directly. No method validates,
 * converts or derives anything, so nulls, negative numbers and out-of-range codes pass through as
 * given. Related fields, such as a code and its text or daily and total income, agree only if
 * whoever fills them keeps them so. No call order is needed beyond setting a value before reading
 * it.
 */
package cn.zalvalia.cms.xiangli.bean.user;

import cn.zalvalia.cms.xiangli.bean.main.BannerBean;

/**
 * With no constructor declared, the implicit no-argument one leaves every int and double at 0 and
 * every String and the banner at null until a setter runs.
 */
public class UserBean {

    /**
     * An unset id reads as 0, the same as an id explicitly set to 0, so 0 cannot tell a missing
     * value from a real one.
     */
    private int id;
    private String name;
    private String real_name;
    /**
     * The numeric type and its text form type_txt are separate fields, and neither setter updates
     * the other.
     */
    private int type;
    private String type_txt;
    /**
     * Kept as raw text that nothing here parses, so any expiry comparison has to parse it first.
     */
    private String expire_time;
    private String token;
    private String avatar;
    private String recommend_code;
    private int sex;
    private String wx_account;
    private String ali_account;
    private String taobao_token;
    private String promote_txt;
    private String phone;
    private int team_num;
    /**
     * Income and amount fields are double, so sums carry binary rounding: adding 0.1 and 0.2 gives
     * 0.30000000000000004, which must be rounded before display or equality checks.
     */
    private double total_pre_income;
    private double yestoday_pre_income;
    private double this_month_pre_income;
    private double today_pre_income;
    private double today_arrive_manage_amount;
    private double balance_amount;
    private double base_order_amount;
    private double balance_order_amount;
    private double base_plus_amount;
    private double balance_plus_amount;
    /**
     * Stored independently of balance_amount, and no method here compares the two.
     */
    private double min_tixian_amount;
    private int collect_count;
    private String customer_service;
    private String recommender;
    /**
     * Counts are plain ints with no lower-bound check, so a negative value is stored as is.
     */
    private int unread_notice_count;
    private String user_center_url;
    private double lastmonth_income;
    private double lastmonth_pre_income;
    private String new_user_url;

    /**
     * Stored as an int rather than a boolean, so any value the caller sets, including values other
     * than 0 and 1, is kept unchanged.
     */
    private int channel_actived;// 通道是否激活
    private String tb_oauth_url;// 淘宝登录url


    public double getThis_month_pre_income() {
        return this_month_pre_income;
    }

    public void setThis_month_pre_income(double this_month_pre_income) {
        this.this_month_pre_income = this_month_pre_income;
    }

    public int getChannel_actived() {
        return channel_actived;
    }

    public void setChannel_actived(int channel_actived) {
        this.channel_actived = channel_actived;
    }

    public double getLastmonth_income() {
        return lastmonth_income;
    }

    public void setLastmonth_income(double lastmonth_income) {
        this.lastmonth_income = lastmonth_income;
    }

    public String getTb_oauth_url() {
        return tb_oauth_url;
    }

    public void setTb_oauth_url(String tb_oauth_url) {
        this.tb_oauth_url = tb_oauth_url;
    }

    public String getNew_user_url() {
        return new_user_url;
    }

    public void setNew_user_url(String new_user_url) {
        this.new_user_url = new_user_url;
    }

    /**
     * Declared after the accessors above but part of the same state, and the only field that holds
     * another bean.
     */
    private BannerBean banner;

    public String getToken() {
        return token;
    }

    /**
     * Replaces the token unconditionally, and passing null clears it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public String getAli_account() {
        return ali_account;
    }

    public void setAli_account(String ali_account) {
        this.ali_account = ali_account;
    }

    public String getTaobao_token() {
        return taobao_token;
    }

    public void setTaobao_token(String taobao_token) {
        this.taobao_token = taobao_token;
    }

    public int getTeam_num() {
        return team_num;
    }

    public void setTeam_num(int team_num) {
        this.team_num = team_num;
    }

    public String getType_txt() {
        return type_txt;
    }

    public void setType_txt(String type_txt) {
        this.type_txt = type_txt;
    }

    public String getPromote_txt() {
        return promote_txt;
    }

    public void setPromote_txt(String promote_txt) {
        this.promote_txt = promote_txt;
    }

    public double getTotal_pre_income() {
        return total_pre_income;
    }

    /**
     * The total is stored as given and is never recomputed from the today, yesterday or monthly
     * figures.
     */
    public void setTotal_pre_income(double total_pre_income) {
        this.total_pre_income = total_pre_income;
    }

    public double getYestoday_pre_income() {
        return yestoday_pre_income;
    }

    public void setYestoday_pre_income(double yestoday_pre_income) {
        this.yestoday_pre_income = yestoday_pre_income;
    }

    public double getLastmonth_pre_income() {
        return lastmonth_pre_income;
    }

    public void setLastmonth_pre_income(double lastmonth_pre_income) {
        this.lastmonth_pre_income = lastmonth_pre_income;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by this bean and by
     * anyone else holding it.
     */
    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public double getToday_pre_income() {
        return today_pre_income;
    }

    public void setToday_pre_income(double today_pre_income) {
        this.today_pre_income = today_pre_income;
    }

    public double getToday_arrive_manage_amount() {
        return today_arrive_manage_amount;
    }

    public void setToday_arrive_manage_amount(double today_arrive_manage_amount) {
        this.today_arrive_manage_amount = today_arrive_manage_amount;
    }

    public double getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(double balance_amount) {
        this.balance_amount = balance_amount;
    }

    public double getBalance_order_amount() {
        return balance_order_amount;
    }

    public void setBalance_order_amount(double balance_order_amount) {
        this.balance_order_amount = balance_order_amount;
    }

    public double getBase_order_amount() {
        return base_order_amount;
    }

    public void setBase_order_amount(double base_order_amount) {
        this.base_order_amount = base_order_amount;
    }

    public double getBalance_plus_amount() {
        return balance_plus_amount;
    }

    public void setBalance_plus_amount(double balance_plus_amount) {
        this.balance_plus_amount = balance_plus_amount;
    }

    public double getBase_plus_amount() {
        return base_plus_amount;
    }

    public void setBase_plus_amount(double base_plus_amount) {
        this.base_plus_amount = base_plus_amount;
    }

    public double getMin_tixian_amount() {
        return min_tixian_amount;
    }

    public void setMin_tixian_amount(double min_tixian_amount) {
        this.min_tixian_amount = min_tixian_amount;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    public String getRecommender() {
        return recommender;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public int getUnread_notice_count() {
        return unread_notice_count;
    }

    public void setUnread_notice_count(int unread_notice_count) {
        this.unread_notice_count = unread_notice_count;
    }

    public String getUser_center_url() {
        return user_center_url;
    }

    public void setUser_center_url(String user_center_url) {
        this.user_center_url = user_center_url;
    }
}
