/*
 * Wraps a single tb_oauth_url String with a getter and setter; it stays null until set.
 */
package cn.zalvalia.cms.xiangli.bean.product;

public class ParamsBean {
    private String tb_oauth_url;

    public String getTb_oauth_url() {
        return tb_oauth_url;
    }

    public void setTb_oauth_url(String tb_oauth_url) {
        this.tb_oauth_url = tb_oauth_url;
    }
}
