package uwant.com.mylibrary.utils;

import android.content.Context;

import com.nostra13.universalimageloader.utils.L;

/**
 * Universal Image Loader takes only its first configuration, so the app's own one (placeholders,
 * caches) is left to init it; here only its debug logging is turned off.
 */
public class ImageLoaderUtil {

    public static void initImageLoad(Context context) {
        L.writeDebugLogs(false);
    }
}
