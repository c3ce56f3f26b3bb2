// Stand-in for Umeng push's message statistics (com.umeng.message.UTrack): clicks and dismissals are logged.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
        // This is only logged; the SDK reports clicks to its servers.
        Log.i("UTrack", "click " + msg.getRaw());
    }

    public void trackMsgDismissed(UMessage msg) {
        Log.i("UTrack", "dismissed " + msg.getRaw());
    }
}
