/*
 * Wraps a single UserBean, exposed only through getUser.
 */
package cn.zalvalia.cms.xiangli.bean.user;

public class SuperUserBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
