/*
 * Update check answer: a need_update boolean and a download url.
 */
package cn.zalvalia.cms.xiangli.bean;

public class Version {
    private boolean need_update;
    private String download_url;

    public boolean isNeed_update() {
        return need_update;
    }

    public String getDownload_url() {
        return download_url;
    }
}
