/*
 * Wraps one boolean flag, has_user, which reads false until set.
 */
package cn.zalvalia.cms.xiangli.bean.sms;

public class SmsBean {
    private boolean has_user;

    public boolean isHas_user() {
        return has_user;
    }

    public void setHas_user(boolean has_user) {
        this.has_user = has_user;
    }
}
