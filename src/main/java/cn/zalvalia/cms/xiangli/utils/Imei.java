/*
 * Answers Settings.Secure.ANDROID_ID as the device identifier, with "" in place of null.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device identifier sent as device_value.
 */
public class Imei {

    public static String getimei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
