/*
 * Holds one string, tb_oauth_url, that is read and written through a plain getter and setter.
 */
package cn.zalvalia.cms.xiangli.bean;

public class OauthBean {

    private String tb_oauth_url;

    public String getTb_oauth_url() {
        return tb_oauth_url;
    }

    public void setTb_oauth_url(String tb_oauth_url) {
        this.tb_oauth_url = tb_oauth_url;
    }
}
