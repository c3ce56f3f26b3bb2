// Stand-in for the Huawei push channel (org.android.agoo.huawei.HuaWeiRegister): no such channel is on this device.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("agoo", "huawei push channel not on this device");
    }
}
