// Stand-in for Umeng share's configuration (com.umeng.socialize.UMShareConfig).
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
