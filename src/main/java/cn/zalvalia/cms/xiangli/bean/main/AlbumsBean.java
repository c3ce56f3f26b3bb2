/*
 * Read-only album card with a cover, a title and a web url; SubBean extends it unchanged.
 */
package cn.zalvalia.cms.xiangli.bean.main;

public class AlbumsBean {
    private String cover;
    private String title;
    private String web_url;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getWeb_url() {
        return web_url;
    }
}
