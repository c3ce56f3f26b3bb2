// Stand-in for Alibaba's member login SDK set-up (com.ali.auth.third.core.MemberSDK); nothing to set up here.
package com.ali.auth.third.core;

import android.content.Context;

import com.ali.auth.third.core.callback.InitResultCallback;

public class MemberSDK {
    public static void init(Context context, InitResultCallback callback) {
        callback.onSuccess();
    }

    public static void turnOnDebug() {
    }
}
