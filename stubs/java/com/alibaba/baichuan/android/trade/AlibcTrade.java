// Stand-in for Alibaba Baichuan's trade page (com.alibaba.baichuan.android.trade.AlibcTrade): opens the URL
// in the given WebView, else with ACTION_VIEW (the H5 fallback); it never reports a completed purchase.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * This stub ignores the identity and the show, affiliate and tracking parameters, unlike the
 * Baichuan SDK, which uses them to open the trade page.
 */
public class AlibcTrade {
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        try {
            if (webView != null) {
                webView.setWebViewClient(webViewClient);
                webView.setWebChromeClient(webChromeClient);
                webView.loadUrl(url);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (RuntimeException e) {
            callback.onFailure(-1, String.valueOf(e));
        }
    }
}
