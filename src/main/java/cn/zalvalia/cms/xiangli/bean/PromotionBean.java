/*
 * Holds a single url, which InviteActivity loads as the poster image.
 */
package cn.zalvalia.cms.xiangli.bean;

public class PromotionBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
