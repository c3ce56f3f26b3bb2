/*
 * Read-only product detail header: an image gallery and cover, item id, price, title, sales, shop
 * name and logo, mall icon, a DsrInfo block, a detail url and presale fields. All values, even
 * numeric ones such as price, sales and times, are strings.
 */
package cn.zalvalia.cms.xiangli.bean.product;

import java.util.ArrayList;

public class BaseInfo {
    /**
     * An ArrayList, so the gallery can go straight into Intent.putStringArrayListExtra.
     */
    private ArrayList<String> images;
    private String cover_image;
    private String item_id;
    private String price;
    private String title;
    /**
     * A string here, unlike ProductBean, which holds monthly sales as an int.
     */
    private String month_sales;
    private String shop_name;
    private String shop_logo;
    private String mall_icon;
    private DsrInfo dsr_info;
    private String detail_url;
    private String presale_show_type;
    private String presale_deposit;
    private String presale_discount_fee_text;
    private String presale_start_time;
    private String presale_end_time;
    /**
     * A string; a countdown must parse it to a long first, so "90000" becomes 90 seconds.
     */
    private String rest_millisecond;

    public ArrayList<String> getImages() {
        return images;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getMonth_sales() {
        return month_sales;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getMall_icon() {
        return mall_icon;
    }

    public DsrInfo getDsr_info() {
        return dsr_info;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getPresale_show_type() {
        return presale_show_type;
    }

    public String getPresale_deposit() {
        return presale_deposit;
    }

    public String getPresale_discount_fee_text() {
        return presale_discount_fee_text;
    }

    public String getPresale_start_time() {
        return presale_start_time;
    }

    public String getPresale_end_time() {
        return presale_end_time;
    }

    public String getRest_millisecond() {
        return rest_millisecond;
    }
}
