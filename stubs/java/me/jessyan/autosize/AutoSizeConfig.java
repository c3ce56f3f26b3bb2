// Stands in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): scales the chosen units of each
// activity so that the manifest's design_width_in_dp spans the screen width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static AutoSizeConfig instance;
    private final UnitsManager unitsManager = new UnitsManager();
    private int designWidth;
    private Application app;

    // Set up once for each application, so that a host which starts the application again
    // (as Robolectric does for each test) adapts its activities too.
    public static synchronized AutoSizeConfig getInstance() {
        Application current = currentApplication();
        if (instance == null || instance.app != current) {
            instance = new AutoSizeConfig();
            instance.app = current;
            instance.init();
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    private void init() {
        try {
            designWidth = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getInt("design_width_in_dp");
        } catch (Exception e) {
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // This stub adapts an activity only when it is created and reads only
            // design_width_in_dp, whereas AndroidAutoSize also adapts on activity start and can
            // follow a design height.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    // One design dp becomes widthPixels / designWidth pixels; mm is scaled through xdpi (25.4 mm an inch).
    private void apply(Context context) {
        if (designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float unit = (float) metrics.widthPixels / designWidth;
        if (unitsManager.isSupportDP()) {
            metrics.density = unit;
            metrics.densityDpi = Math.round(unit * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (unitsManager.isSupportSP()) {
            metrics.scaledDensity = unit;
        }
        if (unitsManager.getSupportSubunits() == Subunits.MM) {
            metrics.xdpi = unit * 25.4f;
        }
    }
}
