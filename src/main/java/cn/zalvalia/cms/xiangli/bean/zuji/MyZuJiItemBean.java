/*
 * Read-only record holding an info id and a nested ExtraBean of display data.
 */
package cn.zalvalia.cms.xiangli.bean.zuji;

public class MyZuJiItemBean {
    private String info_id;
    private ExtraBean extra;

    public String getInfo_id() {
        return info_id;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    /**
     * Nested display data: cover image, coupon money and discount price, with both money values
     * kept as strings.
     */
    public static class ExtraBean {
        private String cover_image;
        private String coupon_money;
        private String discount_price;

        public String getCover_image() {
            return cover_image;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getDiscount_price() {
            return discount_price;
        }
    }
}
