/*
 * Mutable record for one coupon entry: an id, logo, name, expiry, price limit, discount, platform,
 * two text fields and an isHead flag. Apart from id and isHead, every field is a String, so
 * numeric-looking values stay as text. The two-argument constructor builds an entry that carries
 * only a name and the flag.
 */
package cn.zalvalia.cms.xiangli.bean.hb;

public class SubBean {
    private long id;
    private String coupon_logo;
    private String coupon_name;
    private String expire_day;
    private String price_limit;
    private String discount_amount;
    /**
     * platform is a String here, while KaJuanDetailBean keeps its platform as an int, so moving a
     * value between them needs an explicit parse or format.
     */
    private String platform;
    private String expire_day_text;
    private String price_limit_text;
    /**
     * The accessors isHead() and setHead() follow the JavaBeans boolean pattern, so bean
     * introspection sees this property as "head", not "isHead".
     */
    private boolean isHead;

    public SubBean() {
    }

    /**
     * For example, new SubBean("Title", true) gives coupon_name "Title" and isHead true, while id
     * stays 0 and every other String field is null.
     */
    public SubBean(String coupon_name, boolean isHead) {
        this.coupon_name = coupon_name;
        this.isHead = isHead;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCoupon_logo() {
        return coupon_logo;
    }

    public void setCoupon_logo(String coupon_logo) {
        this.coupon_logo = coupon_logo;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getExpire_day() {
        return expire_day;
    }

    public void setExpire_day(String expire_day) {
        this.expire_day = expire_day;
    }

    public String getPrice_limit() {
        return price_limit;
    }

    public void setPrice_limit(String price_limit) {
        this.price_limit = price_limit;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getExpire_day_text() {
        return expire_day_text;
    }

    public void setExpire_day_text(String expire_day_text) {
        this.expire_day_text = expire_day_text;
    }

    public String getPrice_limit_text() {
        return price_limit_text;
    }

    public void setPrice_limit_text(String price_limit_text) {
        this.price_limit_text = price_limit_text;
    }
}
