// Stand-in for the vivo push channel (org.android.agoo.vivo.VivoRegister): no such channel is on this device.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.i("agoo", "vivo push channel not on this device");
    }
}
