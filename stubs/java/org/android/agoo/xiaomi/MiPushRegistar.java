// Stand-in for the Xiaomi push channel (org.android.agoo.xiaomi.MiPushRegistar): no such channel is on this device.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.i("agoo", "xiaomi push channel not on this device");
    }
}
