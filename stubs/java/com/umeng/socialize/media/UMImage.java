// Stand-in for Umeng share's image (com.umeng.socialize.media.UMImage): keeps the image URL to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int drawableRes) {
        this.url = null;
    }

    public void setThumb(UMImage thumb) {
    }
}
