/*
 * Read-only popup entry: an image url, a navigation target and an int need_login flag.
 */
package cn.zalvalia.cms.xiangli.bean;

import cn.zalvalia.cms.xiangli.bean.main.TargetBean;

public class PopupBean {
    private TargetBean target;
    private String img_url;
    private int need_login;

    public TargetBean getTarget() {
        return target;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getNeed_login() {
        return need_login;
    }
}
