/*
 * Read-only banner entry with an image, an int need_login flag, a navigation target, a background
 * colour, logo, url and title. Its image, target and login fields match PopupBean's.
 */
package cn.zalvalia.cms.xiangli.bean.main;

public class BannerBean {
    private String img_url;
    private int need_login;
    private TargetBean target;
    private String bg_color;
    private String logo;
    private String url;
    private String title;

    public String getImg_url() {
        return img_url;
    }

    public int getNeed_login() {
        return need_login;
    }

    public TargetBean getTarget() {
        return target;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
