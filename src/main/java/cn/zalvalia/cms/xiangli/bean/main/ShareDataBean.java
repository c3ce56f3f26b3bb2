/*
 * Read-only share payload: target url, title, description and image, all strings, reused by album
 * info and feed entries.
 */
package cn.zalvalia.cms.xiangli.bean.main;

public class ShareDataBean {
    private String url;
    private String title;
    private String description;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
