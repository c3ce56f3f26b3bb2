/*
 * Mutable holder for one coupon's display fields: logo, name, price limit, discount amount,
 * platform and end_use, each behind a plain getter and setter. Every field is a String except
 * platform, which is an int, so amounts such as price_limit stay as text until a caller parses
 * them.
 */
package cn.zalvalia.cms.xiangli.bean;

public class KaJuanDetailBean {

    private String coupon_logo;
    private String coupon_name;
    private String price_limit;
    private String discount_amount;
    /**
     * platform is a primitive int, so an instance that never had it set reports 0 rather than
     * null.
     */
    private int platform;
    private String end_use;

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

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getEnd_use() {
        return end_use;
    }

    public void setEnd_use(String end_use) {
        this.end_use = end_use;
    }
}
