/*
 * Read-only product card with a type code, display texts, prices and money amounts as strings,
 * monthly sales as an int, a navigation target and a nested list of ProductItemBean tiles. Every
 * field has a getter and none has a setter.
 */
package cn.zalvalia.cms.xiangli.bean;

import cn.zalvalia.cms.xiangli.bean.main.TargetBean;
import java.util.List;

public class ProductBean {
    private int type;
    private String cover_image;
    private String title;
    private String coupon_money;
    private String fl_commission;
    private String discount_price;
    /**
     * month_sales is an int while the money fields are strings, so only sales can be compared
     * numerically without parsing.
     */
    private int month_sales;
    private String mall_icon;
    private String btn_text;
    private String img_url;
    private String double_eleven_presell_icon;
    private String shop_name;
    private String price;
    /**
     * Holds the nested tiles, each with FlashSaleData's fields.
     */
    private List<ProductItemBean> items;
    private TargetBean target;
    private String activity_id;
    private String item_id;

    public int getType() {
        return type;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getTitle() {
        return title;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getFl_commission() {
        return fl_commission;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public int getMonth_sales() {
        return month_sales;
    }

    public String getMall_icon() {
        return mall_icon;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getDouble_eleven_presell_icon() {
        return double_eleven_presell_icon;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getPrice() {
        return price;
    }

    public List<ProductItemBean> getItems() {
        // Returns the stored list itself, not a copy, so a caller that changes it changes this
        // bean.
        return items;
    }

    /**
     * Navigation target as a route name plus params.
     */
    public TargetBean getTarget() {
        return target;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getItem_id() {
        return item_id;
    }
}
