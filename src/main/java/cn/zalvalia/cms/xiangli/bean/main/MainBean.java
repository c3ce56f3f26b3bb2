/*
 * Collects the sections of one response into a single object: a search placeholder, a sign-in flag
 * string, and collections of BannerBean, TimeList, FlashSale, FlashSaleList and AlbumsBean items.
 * Several fields share the BannerBean type. Some hold a single object (middles, mid_banner,
 * top_banner) and some hold a list (banners, modules, banner_list, channels, module_list), so the
 * field name, not the type, tells the sections apart. Every field starts null, and the getters and
 * setters pass list references through without copying.
 */
package cn.zalvalia.cms.xiangli.bean.main;

import java.util.List;

public class MainBean {

    private String search_placeholder;
    /**
     * is_show_sign_in is a String, not a boolean, so callers must compare its text themselves;
     * null means it was never set.
     */
    private String is_show_sign_in;
    private List<BannerBean> banners;
    private List<TimeList> time_list;
    private BannerBean middles;
    /**
     * flash_sales holds FlashSale items and flash_sale_list holds FlashSaleList items. These are
     * distinct types, and each list is set on its own.
     */
    private List<FlashSale> flash_sales;
    private List<BannerBean> modules;
    private List<FlashSaleList> flash_sale_list;
    private List<AlbumsBean> albums;
    private List<BannerBean> banner_list;
    private List<BannerBean> channels;
    private BannerBean mid_banner;
    private BannerBean top_banner;
    /**
     * module_list and modules have the same element type but are separate fields, so setting one
     * leaves the other unchanged.
     */
    private List<BannerBean> module_list;

    public String getSearch_placeholder() {
        return search_placeholder;
    }

    public void setSearch_placeholder(String search_placeholder) {
        this.search_placeholder = search_placeholder;
    }

    public List<BannerBean> getModules() {
        return modules;
    }

    public void setModules(List<BannerBean> modules) {
        this.modules = modules;
    }

    public BannerBean getMiddles() {
        return middles;
    }

    public void setMiddles(BannerBean middles) {
        this.middles = middles;
    }

    public List<FlashSale> getFlash_sales() {
        return flash_sales;
    }

    public void setFlash_sales(List<FlashSale> flash_sales) {
        this.flash_sales = flash_sales;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public String getIs_show_sign_in() {
        return is_show_sign_in;
    }

    public void setIs_show_sign_in(String is_show_sign_in) {
        this.is_show_sign_in = is_show_sign_in;
    }

    public List<FlashSaleList> getFlash_sale_list() {
        return flash_sale_list;
    }

    public void setFlash_sale_list(List<FlashSaleList> flash_sale_list) {
        this.flash_sale_list = flash_sale_list;
    }

    public List<TimeList> getTime_list() {
        return time_list;
    }

    public void setTime_list(List<TimeList> time_list) {
        this.time_list = time_list;
    }

    public List<AlbumsBean> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumsBean> albums) {
        this.albums = albums;
    }

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public List<BannerBean> getChannels() {
        return channels;
    }

    public void setChannels(List<BannerBean> channels) {
        this.channels = channels;
    }

    public BannerBean getMid_banner() {
        return mid_banner;
    }

    public void setMid_banner(BannerBean mid_banner) {
        this.mid_banner = mid_banner;
    }

    public BannerBean getTop_banner() {
        return top_banner;
    }

    public void setTop_banner(BannerBean top_banner) {
        this.top_banner = top_banner;
    }

    public List<BannerBean> getModule_list() {
        return module_list;
    }

    public void setModule_list(List<BannerBean> module_list) {
        this.module_list = module_list;
    }
}
