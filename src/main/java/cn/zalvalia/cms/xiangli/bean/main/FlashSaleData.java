/*
 * Mutable holder for one flash-sale item: title, category, mall id and icon, prices, coupon
 * amount, stock counts, time, item id, cover image, status and fl_commission. Every money or rate
 * field here (tk_rate, coupon_money, price, discount_price) is a String. FlashSaleList in the same
 * package has the same fields, but there tk_rate, price and discount_price are doubles and
 * coupon_money is an int. Copying between the two classes therefore needs parsing in one direction
 * and formatting in the other.
 */
package cn.zalvalia.cms.xiangli.bean.main;

public class FlashSaleData {
    private String mall_icon;
    private String title;
    private String category_name;
    /**
     * tk_rate is kept as text, so comparing or summing rates needs an explicit parse. A value that
     * is not a number fails only at that parse, not when it is set.
     */
    private String tk_rate;
    private int mall_id;
    private String coupon_money;
    private String price;
    /**
     * total_amount and sold_num are separate ints whose setters take any value. Neither count is
     * bounded or checked against the other, and both read 0 until set.
     */
    private int total_amount;
    private int sold_num;
    private String time;
    private String item_id;
    private String cover_image;
    private String coupon_money_text;
    private String discount_price;
    /**
     * status is a primitive int and defaults to 0 when never set, so an unset status cannot be
     * told apart from an explicit 0.
     */
    private int status;
    private String fl_commission;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getTk_rate() {
        return tk_rate;
    }

    public void setTk_rate(String tk_rate) {
        this.tk_rate = tk_rate;
    }

    public int getMall_id() {
        return mall_id;
    }

    public void setMall_id(int mall_id) {
        this.mall_id = mall_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getSold_num() {
        return sold_num;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getCoupon_money_text() {
        return coupon_money_text;
    }

    public void setCoupon_money_text(String coupon_money_text) {
        this.coupon_money_text = coupon_money_text;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getMall_icon() {
        return mall_icon;
    }

    public void setMall_icon(String mall_icon) {
        this.mall_icon = mall_icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFl_commission() {
        return fl_commission;
    }

    public void setFl_commission(String fl_commission) {
        this.fl_commission = fl_commission;
    }
}
