package cn.zalvalia.cms.xiangli.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's web view for layouts.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
