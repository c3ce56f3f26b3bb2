package cn.zalvalia.cms.xiangli.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class MapUtil {

    /**
     * True when the map app with this package name is installed.
     */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
