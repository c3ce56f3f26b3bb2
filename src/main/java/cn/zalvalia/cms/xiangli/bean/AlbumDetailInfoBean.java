/*
 * Read-only album header holding a cover, text content and a nested ShareDataBean; it has no
 * setters.
 */
package cn.zalvalia.cms.xiangli.bean;

import cn.zalvalia.cms.xiangli.bean.main.ShareDataBean;

public class AlbumDetailInfoBean {
    private String cover;
    private String content;
    private ShareDataBean share_data;

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }
}
