/*
 * Holds the values of one login result: a token string plus is_bind, user_id and wx_user_id as
 * ints, each behind a plain getter and setter.
 */
package cn.zalvalia.cms.xiangli.bean.login;

public class LoginBean {
    private String token;
    /**
     * is_bind is an int rather than a boolean, so it accepts any integer and reads 0 when unset.
     */
    private int is_bind;
    private int user_id;
    private int wx_user_id;

    public int getWx_user_id() {
        return wx_user_id;
    }

    public void setWx_user_id(int wx_user_id) {
        this.wx_user_id = wx_user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
