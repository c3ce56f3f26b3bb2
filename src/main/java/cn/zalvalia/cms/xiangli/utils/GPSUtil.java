/*
 * Reads the device's last known position from the enabled location providers and converts
 * coordinates from the GCJ-02 datum to BD-09. Both methods are static and stateless.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import cn.zalvalia.cms.xiangli.bean.LocationBean;

public class GPSUtil {
    /**
     * π·3000/180, the scale used inside the BD-09 perturbation terms.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * The last known device location, or null without the location permission or a known fix.
     */
    public static LocationBean getLocation(Context context) {
        // Without the fine-location permission, null is returned before LocationManager is
        // touched.
        if (Utils.lacksPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Enabled providers are tried in the order LocationManager lists them, and the first
        // non-null fix wins even if another provider holds a newer one.
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                return new LocationBean(location.getLatitude(), location.getLongitude());
            }
        }
        return null;
    }

    /**
     * GCJ-02 to BD-09; answers {lat, lng}.
     */
    public static double[] gcj02_To_Bd09(double lat, double lng) {
        // The point is treated in polar form: radius z and angle theta each get a small sine or
        // cosine perturbation. The fixed offsets 0.006 and 0.0065 are then added to the latitude
        // and longitude.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
