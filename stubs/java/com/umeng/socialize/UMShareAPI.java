// Stand-in for Umeng share's API (com.umeng.socialize.UMShareAPI): isInstall asks the package manager;
// getPlatformInfo answers with a sign-in profile made and kept on this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The config is ignored in this stub, unlike Umeng, which applies it to later calls.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Unlike Umeng, which signs in through the platform's app, this stub builds the profile from
     * an id it generates and keeps in preferences.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("umeng_share", 0);
        String id = sp.getString(platform.name(), null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(platform.name(), id).apply();
        }
        final Map<String, String> profile = new HashMap<>();
        profile.put("openid", "o" + id);
        profile.put("unionid", "u" + id);
        profile.put("name", platform.label + id.substring(0, 6));
        profile.put("gender", "");
        profile.put("city", "");
        profile.put("province", "");
        profile.put("country", Locale.getDefault().getCountry());
        profile.put("iconurl", "");
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 0, profile);
            }
        });
    }
}
