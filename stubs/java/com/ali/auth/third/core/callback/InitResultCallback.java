// Stand-in for Alibaba's member login set-up callback (com.ali.auth.third.core.callback.InitResultCallback).
package com.ali.auth.third.core.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
