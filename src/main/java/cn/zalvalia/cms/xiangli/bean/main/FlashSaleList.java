package cn.zalvalia.cms.xiangli.bean.main;

/**
 * Mutable holder for one flash-sale list item, with the same fields as FlashSaleData plus
 * fl_commission_for_upgrade. Here tk_rate, price and discount_price are doubles and coupon_money
 * is an int, while coupon_money_text and both commission fields stay strings. Numeric fields
 * default to 0 and strings to null, so an unset price cannot be told apart from a price of 0.
 */
public class FlashSaleList {
    private String mall_icon;
    private String title;
    private String category_name;
    /**
     * As a double, tk_rate is subject to binary floating-point rounding. A rate such as 0.1 is
     * stored as the nearest double rather than exactly, so equality checks on computed rates can
     * fail.
     */
    private double tk_rate;
    private int mall_id;
    /**
     * coupon_money is an int, so it holds only whole amounts. A caller with 5.5 must round or
     * truncate before calling the setter; for example, the cast (int) 5.5 gives 5.
     */
    private int coupon_money;
    private double price;
    private int total_amount;
    private int sold_num;
    private String time;
    private String item_id;
    private String cover_image;
    private String coupon_money_text;
    /**
     * discount_price and price are both doubles set independently. Nothing in the class derives
     * either one from the other or from coupon_money.
     */
    private double discount_price;
    private int status;
    private String fl_commission;
    /**
     * fl_commission_for_upgrade exists only in this class, not in FlashSaleData, so its value is
     * dropped when data is copied into that type.
     */
    private String fl_commission_for_upgrade;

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

    public double getTk_rate() {
        return tk_rate;
    }

    public void setTk_rate(double tk_rate) {
        this.tk_rate = tk_rate;
    }

    public int getMall_id() {
        return mall_id;
    }

    public void setMall_id(int mall_id) {
        this.mall_id = mall_id;
    }

    public int getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(int coupon_money) {
        this.coupon_money = coupon_money;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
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

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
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

    public String getFl_commission_for_upgrade() {
        return fl_commission_for_upgrade;
    }

    public void setFl_commission_for_upgrade(String fl_commission_for_upgrade) {
        this.fl_commission_for_upgrade = fl_commission_for_upgrade;
    }
}
