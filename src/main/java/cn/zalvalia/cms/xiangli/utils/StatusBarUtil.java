/*
 * Status-bar helpers that act on an Activity's window. They set a colour from a resource, turn on
 * dark icons for a light bar, or make the bar transparent so content draws under it.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar colour, dark icons on a light bar, and a fully transparent bar.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        // Drawing system-bar backgrounds is what lets the colour set next take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    public static void statusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the flag in, so flags that are already set stay.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent-status flag is cleared because it would override the colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Replaces all visibility flags, so a light-status flag set earlier is dropped; call
        // statusBarLightMode after this if dark icons are wanted.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
