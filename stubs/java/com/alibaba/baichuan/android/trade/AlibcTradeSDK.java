// Stand-in for Alibaba Baichuan's trade SDK set-up (com.alibaba.baichuan.android.trade.AlibcTradeSDK); nothing to set up here.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void destory() {
    }
}
