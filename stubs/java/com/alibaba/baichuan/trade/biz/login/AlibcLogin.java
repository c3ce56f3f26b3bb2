// Stand-in for Alibaba Baichuan's Taobao login (com.alibaba.baichuan.trade.biz.login.AlibcLogin): showLogin
// succeeds with a session made on this device; logout ends it.
package com.alibaba.baichuan.trade.biz.login;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private String openId;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void turnOnDebug() {
    }

    public boolean isLogin() {
        return openId != null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        openId = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(0, openId, "tb" + openId.substring(0, 6));
    }

    public void logout(AlibcLoginCallback callback) {
        openId = null;
        callback.onSuccess(0, null, null);
    }
}
