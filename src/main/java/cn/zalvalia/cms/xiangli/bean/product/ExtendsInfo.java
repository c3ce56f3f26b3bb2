/*
 * Carries a flat set of extra product values: Strings throughout, plus one boolean flag and one
 * nested LevelUpTargetBean. Each field has its own getter and setter, and no method reads or
 * changes any other field. Fields can therefore be filled in any order, and none is derived from
 * another. Field declarations are scattered among the accessors, which has no effect because Java
 * lets a method use a field declared later in the class.
 */
package cn.zalvalia.cms.xiangli.bean.product;

public class ExtendsInfo {
    /**
     * tk_rate, discount_price, coupon_money and the other amount-like values are Strings, so
     * nothing here does arithmetic or checks their format. A caller must parse them and cope with
     * null or non-numeric text.
     */
    private String tk_rate;
    private String coupon_click_url;
    private String discount_price;
    private String coupon_money;
    private String coupon_explain_money;
    private String activity_id;
    /**
     * is_collected is text, not a boolean, so testing it means a string comparison that must allow
     * for null.
     */
    private String is_collected;

    private String user_type;
    private String relation_id;
    private String invication_code;
    private String tkl;
    private String comment;
    private String level_up_text;
    private String content;
    private String user_center_url;
    private String level_btn_text;
    /**
     * Both colour fields are stored as raw text with no format check.
     */
    private String level_btn_color;
    private String level_btn_bg_color;
    /**
     * The coupon start and end times stay as strings. Nothing here parses them or checks that the
     * start comes before the end.
     */
    private String coupon_start_time;
    private String coupon_end_time;
    /**
     * fl_commission is also text and is independent of tk_rate; no method derives one from the
     * other.
     */
    private String fl_commission;

    public String getDownload_link_text() {
        return download_link_text;
    }

    public void setDownload_link_text(String download_link_text) {
        this.download_link_text = download_link_text;
    }

    private String download_link_text;

    public String getInvite_code_text() {
        return invite_code_text;
    }

    public void setInvite_code_text(String invite_code_text) {
        this.invite_code_text = invite_code_text;
    }

    private String invite_code_text;
    private String share_click_url;

    public String getShare_click_url() {
        return share_click_url;
    }

    public void setShare_click_url(String share_click_url) {
        this.share_click_url = share_click_url;
    }

    public LevelUpTargetBean getLevel_up_target() {
        return level_up_target;
    }

    public void setLevel_up_target(LevelUpTargetBean level_up_target) {
        this.level_up_target = level_up_target;
    }

    /**
     * Holds a nested object reference that stays null until it is set, so readers must check it
     * before calling into it.
     */
    private LevelUpTargetBean level_up_target;
    /**
     * A field of the same name exists in ParamsBean, but the two classes share no code, so each
     * must be filled on its own.
     */
    private String tb_oauth_url;
    /**
     * The only primitive field here, so it defaults to false rather than null when never set.
     */
    private boolean show_tb_oauth;
    /**
     * coupon_money_text is separate from coupon_money, and setting one never updates the other.
     */
    private String coupon_money_text;

    public String getTb_oauth_url() {
        return tb_oauth_url;
    }

    public void setTb_oauth_url(String tb_oauth_url) {
        this.tb_oauth_url = tb_oauth_url;
    }

    public boolean isShow_tb_oauth() {
        return show_tb_oauth;
    }

    public void setShow_tb_oauth(boolean show_tb_oauth) {
        this.show_tb_oauth = show_tb_oauth;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getCoupon_money_text() {
        return coupon_money_text;
    }

    public void setCoupon_money_text(String coupon_money_text) {
        this.coupon_money_text = coupon_money_text;
    }

    /**
     * This setter sits apart from its getter but writes the same coupon_money field.
     */
    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCoupon_explain_money() {
        return coupon_explain_money;
    }

    public void setCoupon_explain_money(String coupon_explain_money) {
        this.coupon_explain_money = coupon_explain_money;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getTk_rate() {
        return tk_rate;
    }

    public void setTk_rate(String tk_rate) {
        this.tk_rate = tk_rate;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(String is_collected) {
        this.is_collected = is_collected;
    }

    public String getInvication_code() {
        return invication_code;
    }

    public void setInvication_code(String invication_code) {
        this.invication_code = invication_code;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public String getFl_commission() {
        return fl_commission;
    }

    public void setFl_commission(String fl_commission) {
        this.fl_commission = fl_commission;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLevel_up_text() {
        return level_up_text;
    }

    public void setLevel_up_text(String level_up_text) {
        this.level_up_text = level_up_text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_center_url() {
        return user_center_url;
    }

    public void setUser_center_url(String user_center_url) {
        this.user_center_url = user_center_url;
    }

    public String getLevel_btn_text() {
        return level_btn_text;
    }

    public void setLevel_btn_text(String level_btn_text) {
        this.level_btn_text = level_btn_text;
    }

    public String getLevel_btn_color() {
        return level_btn_color;
    }

    public void setLevel_btn_color(String level_btn_color) {
        this.level_btn_color = level_btn_color;
    }

    public String getLevel_btn_bg_color() {
        return level_btn_bg_color;
    }

    public void setLevel_btn_bg_color(String level_btn_bg_color) {
        this.level_btn_bg_color = level_btn_bg_color;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }
}
