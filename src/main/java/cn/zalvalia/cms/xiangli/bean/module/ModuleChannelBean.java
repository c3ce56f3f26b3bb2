/*
 * Holds one channel's display settings as plain fields that are written and read through
 * accessors. There is no validation and no derived value. ModulenBean keeps one of these next to
 * its two item lists.
 */
package cn.zalvalia.cms.xiangli.bean.module;

public class ModuleChannelBean {
    /**
     * Colour and aspect_ratio are kept as raw text, so a malformed value passes through unchanged.
     * The int fields read as 0 until they are set.
     */
    private String bg_color;
    private int show_category;
    private int show_sort;
    private String title_url;
    private String aspect_ratio;


    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getShow_category() {
        return show_category;
    }

    public void setShow_category(int show_category) {
        this.show_category = show_category;
    }

    public int getShow_sort() {
        return show_sort;
    }

    public void setShow_sort(int show_sort) {
        this.show_sort = show_sort;
    }

    public String getTitle_url() {
        return title_url;
    }

    public void setTitle_url(String title_url) {
        this.title_url = title_url;
    }

    public String getAspect_ratio() {
        return aspect_ratio;
    }

    public void setAspect_ratio(String aspect_ratio) {
        this.aspect_ratio = aspect_ratio;
    }
}
