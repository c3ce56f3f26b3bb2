/*
 * Read-only entry with a logo, title, subtitle and link, all strings, exposed only through
 * getters.
 */
package cn.zalvalia.cms.xiangli.bean;

public class LifeCouponBean {
    private String logo;
    private String title;
    private String subtitle;
    private String link;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLink() {
        return link;
    }
}
