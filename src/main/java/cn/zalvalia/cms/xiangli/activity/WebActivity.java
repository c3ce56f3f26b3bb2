/*
 * Hosts a WebView whose start URL, title and share data come from the launching Intent, and links
 * the page to native features. As each page starts loading, the WebViewClient stores its URL in
 * pageUrl. It dials tel links, opens other non-web schemes in outside apps, and when a load
 * finishes it either shows the page or, with schemeAble off, looks for product links and shows the
 * bottom bar. The coupon button runs getProduct, which fills productDetailInfo; the share and buy
 * buttons then read it. Page scripts reach native code through the object registered as "Android".
 * The header back button and the hardware back key follow the same history rules.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.api.Url;
import cn.zalvalia.cms.xiangli.bean.DaoHangBean;
import cn.zalvalia.cms.xiangli.bean.LocationBean;
import cn.zalvalia.cms.xiangli.bean.product.ProductDetailInfo;
import cn.zalvalia.cms.xiangli.databinding.ActivityWebBinding;
import cn.zalvalia.cms.xiangli.dialog.ClearDialog;
import cn.zalvalia.cms.xiangli.utils.GPSUtil;
import cn.zalvalia.cms.xiangli.utils.MapUtil;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

/**
 * Screen state is read and written only on the UI thread, except pageUrl, which the bridge object
 * reads from its own thread.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {
    public static final String URL = "url";
    String url = null;
    /**
     * Set in onPageFinished when the finished page matches isProductUrl, and sent by getProduct as
     * the "url" query parameter; it stays null until such a page loads.
     */
    String productUrl = null;
    /**
     * The extra defaults to true when absent. When false, onPageFinished runs the product-bar
     * branch instead, and shouldOverrideUrlLoading hands every URL back to WebView's default
     * handling.
     */
    private boolean schemeAble = false;//是否跳转特殊scheme的页面
    public static final String TITILE = "title";
    String title = "";
    private String content;
    private String share_url;
    private String imageurl;
    /**
     * Read once in onCreate; only when it is true does the header get a share icon that uses
     * share_url, title, content and imageurl.
     */
    private boolean open_share;//是否开启分享功能
    /**
     * Filled only by a successful getProduct; the share button checks it for null before use,
     * while the buy button reads it directly.
     */
    ProductDetailInfo productDetailInfo;
    /**
     * onResume checks this flag, reloads once and clears it, so later resumes do not reload again.
     */
    boolean needReload = false;
    /**
     * Written in onPageStarted before the page's scripts run, so getParam checks the host of the
     * page that is loading now.
     */
    volatile String pageUrl = null;//当前页面，JS桥在别的线程读它

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_web;
    }

    @Override
    protected void onCreate() {
        // Runs after BaseActivity has set up binding from layoutId, which setContentLayout
        // provides.
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.setEvents(this);
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITILE);
        open_share = getIntent().getBooleanExtra("open_share", false);
        content = getIntent().getStringExtra("content");
        imageurl = getIntent().getStringExtra("imageurl");
        share_url = getIntent().getStringExtra("share_url");
        // Both the WebViewClient and the onFinish logic read schemeAble through WebActivity.this,
        // so it must be set before loadUrl runs below.
        schemeAble = getIntent().getBooleanExtra("schemeAble", true);
        WebSettings webSettings = binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The bridge is registered before any load so the first page can already call
        // Android.getParam and the other methods.
        binding.web.addJavascriptInterface(new JavaScriptObject(this), "Android");
        String userAgent = webSettings.getUserAgentString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, an https page cannot load http subresources.
            binding.web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            binding.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Passing true clears the disk cache as well as memory, so each opening of this screen
        // starts from a cold cache.
        binding.web.clearCache(true);
        binding.web.clearHistory();
        binding.web.getSettings().setUserAgentString(userAgent);
        binding.web.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, or 8 MB, for the app cache stored in the app's cache
        // directory set just below.
        binding.web.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = ctx.getCacheDir().getAbsolutePath();
        binding.web.getSettings().setAppCachePath(appCachePath);
        binding.web.getSettings().setAllowFileAccess(true);
        binding.web.getSettings().setAppCacheEnabled(true);
        binding.web.getSettings().setBlockNetworkImage(false);
        binding.web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.web.getSettings().setGeolocationEnabled(true);
        binding.web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.web.setHorizontalScrollBarEnabled(false);
        binding.web.setHorizontalScrollbarOverlay(true);
        // Rules for when pages load, finish, and navigate to new URLs.
        binding.web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load, and no prompt is shown to the user.
                handler.cancel();
            }

            public void onPageFinished(WebView view, String url) {
                // With schemeAble on, the loading dialog is dismissed and the WebView is made
                // visible on every finished load, including loads of frames or redirects.
                if (WebActivity.this.schemeAble) {
                    dismissDialog();
                    binding.web.setVisibility(View.VISIBLE);
                } else {
                    // Example: a URL whose host contains one of the fragments in the pattern and
                    // whose query has "&itemId=7" shows the coupon button and hides the two-button
                    // row. A page without such a query hides the whole bottom bar again.
                    if (isProductUrl(url)) {
                        productUrl = url;
                        binding.webBottomView.setVisibility(View.VISIBLE);
                        binding.webChaquan.setVisibility(View.VISIBLE);
                        binding.webShuangButton.setVisibility(View.GONE);
                    } else {
                        binding.webBottomView.setVisibility(View.GONE);
                    }
                }
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("打开的网页shoul", url);
                if (WebActivity.this.schemeAble) {
                    // The check is contains, not startsWith, so any URL with "tel:" anywhere in it
                    // goes to the dialer.
                    if (url.contains("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("http:") || url.startsWith("https:")) {
                        // The default implementation returns false, so WebView loads http and
                        // https URLs itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.parse(url);
                        String host = uri.getHost();
                        String scheme = uri.getScheme();
                        // Only apps that can handle the Intent are listed. If none can, nothing
                        // starts, yet true is still returned, so WebView never tries to load the
                        // unknown scheme and no error page appears.
                        List<ResolveInfo> resolves = getPackageManager().queryIntentActivities(intent, 0);
                        boolean isValid = !resolves.isEmpty();
                        if (isValid) {
                            startActivity(intent);
                        }
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        binding.web.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 0 and at 100 the bar is hidden. Any value in between shows the bar with that
                // progress.
                if (newProgress == 100 || newProgress == 0) {
                    binding.wevWebviewProgressBar.setVisibility(View.GONE);
                } else {
                    binding.wevWebviewProgressBar.setVisibility(View.VISIBLE);
                    binding.wevWebviewProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, true);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                // Geolocation was already granted through invoke before super is called.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        Log.e("打开的网页first", "" + url);
        // A null title leaves the header's default title in place, and a null url leaves the
        // WebView empty.
        if (title != null) {
            binding.wevHeadView.setTitle(title);
        }
        if (url != null) {
            binding.web.loadUrl(url);
        }
        // Same rules as onKeyDown, applied to the header's back arrow.
        binding.wevHeadView.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.web.canGoBack()) {
                    WebBackForwardList copyBackForwardList = binding.web.copyBackForwardList();
                    String dangqianurl = copyBackForwardList.getCurrentItem().getUrl();
                    // On the pay-complete page of that host, the code jumps two steps back so the
                    // user does not return to the page just before it. If two steps are not
                    // available, the tap does nothing.
                    if (dangqianurl.contains("pages/pay-complete/") && dangqianurl.startsWith("https://static.am.xiaojukeji.com/")) {//订单是否支付完成页面
                        if (binding.web.canGoBackOrForward(-2)) {
                            binding.web.goBackOrForward(-2);
                        }
                    } else if (dangqianurl.contains("pages/home/index") && dangqianurl.startsWith("https://static.am.xiaojukeji.com/")) {//主页
                        WebActivity.this.finish();
                    } else {
                        binding.web.goBack();
                    }
                } else {
                    WebActivity.this.finish();
                }
            }
        });
        binding.webChaquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProduct();
            }
        });
        binding.webShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetailInfo != null && productDetailInfo.getBase_info() != null) {
                    ArrayList<String> arr = new ArrayList<>();
                    // The full image list is used when present. Otherwise a one-item list holding
                    // the cover image is sent, so ShareActivity always gets at least one entry.
                    if (productDetailInfo.getBase_info() != null && productDetailInfo.getBase_info().getImages() != null && productDetailInfo.getBase_info().getImages().size() > 0) {
                        arr = (ArrayList) productDetailInfo.getBase_info().getImages();
                    } else {
                        arr.add(productDetailInfo.getBase_info().getCover_image());
                    }

                    MobclickAgent.onEvent(WebActivity.this, "share");
                    // Activity id, text and click URL come from extend_info; item id and price
                    // come from base_info and are turned into strings by string concatenation.
                    startActivity(new Intent(ctx, ShareActivity.class)
                            .putExtra("activityId",
                                    productDetailInfo.getExtend_info().getActivity_id())
                            .putExtra("itemId", productDetailInfo.getBase_info().getItem_id() + "")
                            .putExtra("amount", productDetailInfo.getBase_info().getPrice() + "")
                            .putExtra("title", productDetailInfo.getExtend_info().getContent())
                            .putStringArrayListExtra("imgs", arr)
                            .putExtra("share_click_url", productDetailInfo.getExtend_info().getShare_click_url())
                            .putExtra("content", productDetailInfo.getExtend_info().getComment()));
                }
            }
        });
        binding.webBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty coupon URL shows a toast and no trade page opens.
                if (TextUtils.isEmpty(productDetailInfo.getExtend_info().getCoupon_click_url())) {
                    ToastUtils.showToast(ctx, "链接地址不存在");
                } else {
                    MobclickAgent.onEvent(WebActivity.this, "buy");
                    AlibcShowParams alibcShowParams = new AlibcShowParams();
                    // Asks Baichuan to open the URL natively. The fail mode set below switches to
                    // the H5 page if the native open fails.
                    alibcShowParams.setOpenType(OpenType.Native);
                    alibcShowParams.setBackUrl("alisdk://");
                    alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
                    Map<String, String> exParams = new HashMap<>();
                    exParams.put("isv_code", "appisvcode");
                    exParams.put("alibaba", "阿里巴巴");//自定义参数部分，可任意增删改
                    AlibcTrade.openByUrl(WebActivity.this, "", productDetailInfo.getExtend_info().getCoupon_click_url()
                            , null, new WebViewClient(), new WebChromeClient(), alibcShowParams, new AlibcTaokeParams("", "", ""), exParams, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                }

                                @Override
                                public void onFailure(int i, String s) {
                                    Log.i("api", s);
                                    ToastUtils.showToast(ctx, "打开失败");
                                }
                            });
                }
            }
        });
        binding.web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test describes the element under the last touch. getExtra gives the
                // image URL for the two image types.
                WebView.HitTestResult result = binding.web.getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取图片的路径
                    String saveImgUrl = result.getExtra();
                    tip(saveImgUrl);
                    // Returning true consumes the long press so the WebView's own context menu
                    // does not appear. For all other elements false lets it go on.
                    return true;
                }
                return false;
            }
        });
        if (open_share) {
            // The icon id is looked up by resource name at run time. getIdentifier returns 0 if no
            // "fenxiang" mipmap exists in that package.
            binding.wevHeadView.setFuncLeftListener(getResources().getIdentifier("fenxiang", "mipmap", "cn.zalvalia.cms.xiangli"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A share needs share_url. Title, description and thumbnail may be null.
                    if (TextUtils.isEmpty(share_url)) {
                        ToastUtils.showToast(ctx, "分享信息有误");
                        return;
                    }
                    UMWeb umWeb = new UMWeb(share_url);
                    umWeb.setTitle(WebActivity.this.title);
                    umWeb.setDescription(WebActivity.this.content);
                    umWeb.setThumb(new UMImage(ctx, imageurl));
                    new ShareAction((Activity) ctx).withMedia(umWeb)
                            .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                            .open();
                }
            });
        }
    }

    /**
     * Shows the loading dialog, then sends productUrl and the current token to the item detail
     * endpoint. On success the bottom bar switches from the coupon button to the buy and share row
     * and fills in their labels. Every callback path dismisses the dialog.
     */
    private void getProduct() {
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("url", productUrl);
        ApiManager.Get("https://api.shop-service.example/api/items/detail", map, new MyCallBack<CommonBeanBase<ProductDetailInfo>>() {
            @Override
            public void onSuccess(CommonBeanBase<ProductDetailInfo> result) {
                dismissDialog();
                // A null body or result leaves the coupon button visible, so the user can tap
                // again.
                if (result == null || result.getResult() == null) {
                    return;
                }
                productDetailInfo = result.getResult();
                binding.webBottomView.setVisibility(View.VISIBLE);
                binding.webChaquan.setVisibility(View.GONE);
                binding.webShuangButton.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(result.getResult().getExtend_info().getCoupon_click_url())) {
                    binding.webBuy.setText("立即购买");
                } else {
                    // The coupon money string is parsed as a number. Example: "0" or "0.00" gives
                    // 0.0 and the plain buy label; "5" gives the coupon label followed by 5.
                    if (Double.valueOf(productDetailInfo.getExtend_info().getCoupon_money()) == 0) {
                        binding.webBuy.setText("立即购买");
                    } else {
                        binding.webBuy.setText("领券省" + productDetailInfo.getExtend_info().getCoupon_money());
                    }
                }
                // The share label gets the commission text appended only when that text is not
                // empty.
                if (TextUtils.isEmpty(result.getResult().getExtend_info().getFl_commission())) {
                    binding.webShare.setText("分享");
                } else {
                    binding.webShare.setText("分享" + result.getResult().getExtend_info().getFl_commission());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(ctx, error);
                dismissDialog();
            }

            @Override
            protected void relogin(String newToken) {
                dismissDialog();
                if (!TextUtils.isEmpty(newToken)) {
                    MyApplication.getInstance().setToken(ctx, newToken);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check on binding.web guards a resume that happens before the WebView exists.
        if (needReload && binding.web != null) {
            binding.web.reload();
            needReload = false;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed in every branch, because all of them return true. Other keys
        // go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.web.canGoBack()) {
            WebBackForwardList copyBackForwardList = binding.web.copyBackForwardList();
            String dangqianurl = copyBackForwardList.getCurrentItem().getUrl();
            if (dangqianurl.contains("pages/pay-complete/") && dangqianurl.startsWith("https://static.am.xiaojukeji.com/")) {//订单是否支付完成页面
                if (binding.web.canGoBackOrForward(-2)) {
                    // Goes back two history entries, the same as the header back button.
                    binding.web.goBackOrForward(-2);
                }
            } else if (dangqianurl.contains("pages/home/index") && dangqianurl.startsWith("https://static.am.xiaojukeji.com/")) {//主页
                finish();
            } else {
                binding.web.goBack();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void showPic(String imgurl) {

        }

        @JavascriptInterface
        public String getParam(String key) {
            // The token is returned only for the "token" key and only while the current page
            // passes isOwnPage. Every other key, and every other page, gets null, which the page
            // sees as JavaScript null.
            if ("token".equals(key) && isOwnPage(pageUrl)) {
                return MyApplication.getInstance().getToken();
            }
            return null;
        }

        @JavascriptInterface
        public void showProduct(String url, String activityId) {
            // The page's url is passed under the "id" extra, and the activity id is passed as
            // given.
            startActivity(new Intent(ctx, ProductActivity.class).putExtra("id", url)
                    .putExtra("activityId", activityId));
        }

        @JavascriptInterface
        public void shareImg(String url) {
            // An empty or null image URL shows a toast. Otherwise the same image is used for both
            // the shared media and its thumbnail.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast(ctx, "分享信息有误");
            } else {
                UMImage image = new UMImage(ctx, url);//网络图片
                image.setThumb(new UMImage(ctx, url));  //缩略图
                new ShareAction((Activity) ctx).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN).open();
            }
        }

        @JavascriptInterface
        public void shareUrl(String title, String desc, String imageUrl, String url) {
            // Only the link URL is required. Title, description and image may be empty.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast(ctx, "分享信息有误");
            } else {
                UMWeb umWeb = new UMWeb(url);
                umWeb.setTitle(title);
                umWeb.setDescription(desc);
                umWeb.setThumb(new UMImage(ctx, imageUrl));
                new ShareAction((Activity) ctx).withMedia(umWeb)
                        .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .open();
            }
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void getLocation(String param, final String callback, String error) {
            Log.e("得到数据定位", "" + param);
            // A null result is treated as missing location permission.
            LocationBean locationBean = GPSUtil.getLocation(WebActivity.this);
            if (locationBean == null) {
                ToastUtils.showToast(WebActivity.this, "缺少定位权限，无法获取您的位置");
            } else {
                if (TextUtils.isEmpty(callback)) {
                    ToastUtils.showToast(WebActivity.this, "回调信息不正确，请联系客服");
                } else {
                    Gson gson = new Gson();
                    String s = gson.toJson(locationBean);
                    // Example: callback "onLoc" and the serialized bean {...} give
                    // "javascript:onLoc({...})". The JSON is inserted as an object literal, not as
                    // a quoted string.
                    final String showUrl = "javascript:" + callback + "(" + s + ")";
                    // loadUrl must run on the UI thread, so the call is posted there from the
                    // bridge thread.
                    binding.web.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.web.loadUrl(showUrl);
                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public void setReferer(String param, final String callback, String error) {
            Log.e("设置请求头", "" + callback);
            // The param and error arguments are ignored. The page's callback is only called back
            // with no arguments.
            final String showUrl = "javascript:" + callback + "()";
            binding.web.post(new Runnable() {
                @Override
                public void run() {
                    binding.web.loadUrl(showUrl);
                }
            });
        }

        @JavascriptInterface
        public void launchNav(String param, final String callback, String error) {
            Log.e("得到数据导航", "" + param);
            // The param must be JSON for DaoHangBean with from and to coordinates as numeric
            // strings.
            if (param == null) {
                ToastUtils.showToast(WebActivity.this, "无法获取位置信息");
            } else {
                try {
                    Gson gson = new Gson();
                    DaoHangBean daoHangBean = gson.fromJson(param, DaoHangBean.class);
                    // Map apps are tried in a fixed order and only the first one installed is
                    // used. Only this first app gets coordinates converted with
                    // GPSUtil.gcj02_To_Bd09; the other two receive the raw values.
                    if (MapUtil.checkMapAppsIsExist(WebActivity.this, "com.baidu.BaiduMap")) {
                        double[] starts = GPSUtil.gcj02_To_Bd09(Double.valueOf(daoHangBean.getFromLat()), Double.valueOf(daoHangBean.getFromLng()));
                        double[] tos = GPSUtil.gcj02_To_Bd09(Double.valueOf(daoHangBean.getToLat()), Double.valueOf(daoHangBean.getToLng()));
                        // The result arrays are read with index 0 as latitude and index 1 as
                        // longitude, matching the argument order of the conversion call.
                        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + tos[0] + "," + tos[1] + "&origin=latlng:" + starts[0] + "," + starts[1]);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (MapUtil.checkMapAppsIsExist(WebActivity.this, "com.autonavi.minimap")) {
                        Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + daoHangBean.getToLat() + "&dlon=" + daoHangBean.getToLng() + "&slat=" + daoHangBean.getFromLat() + "&slon=" + daoHangBean.getFromLng() + "&dev=0&t=0");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (MapUtil.checkMapAppsIsExist(WebActivity.this, "com.tencent.map")) {
                        Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&fromcoord=" + daoHangBean.getFromLat() + "," + daoHangBean.getFromLng() + "&to=加油站&tocoord=" + daoHangBean.getToLat() + "," + daoHangBean.getToLng() + "&policy=1&referer=exampleapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(WebActivity.this, "未检测到您的地图软件，无法为您导航");
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(WebActivity.this, "位置信息格式不正确");
                }
            }
        }
    }

    // 判断是否为淘宝/天猫等商品详情链接
    public static boolean isProductUrl(String s) {
        // matches requires the whole string to fit. Example: a URL whose host holds a listed
        // fragment plus "?pid=5" fails, because "?" or "&" must come directly before id or itemId.
        // With "?id=5" it matches.
        String regex = ".*(\\.taobao\\.|\\.tmall\\.|\\.liangxinyao\\.).*(\\?|\\&)(id|itemId)=.*";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(s);
        return m.matches();
    }

    // 是否为本应用自己的https页面，只有它们可以从JS桥取token
    static boolean isOwnPage(String s) {
        // A null URL gives false. Otherwise the scheme must be exactly "https" and the host must
        // equal either the host of Url.WEB_SERVER or the fixed host below. Example: the same host
        // over http gives false.
        Uri uri = s == null ? null : Uri.parse(s);
        return uri != null && "https".equals(uri.getScheme())
                && (Uri.parse(Url.WEB_SERVER).getHost().equals(uri.getHost()) || "www.shop.example".equals(uri.getHost()));
    }

    //长按图片提示保存到相册
    public void tip(final String selectUrl) {

        // Nothing is downloaded until the user confirms in the dialog. Cancelling does nothing.
        final ClearDialog mClearDialog = new ClearDialog(ctx, "保存到相册?", "提示", new ClearDialog.IsConfirm() {
            @Override
            public void isConfirm(boolean isConfirm) {
                if (isConfirm) {
                    // The image is loaded by its URL through the ImageLoader singleton. Only the
                    // complete callback acts; the failed and cancelled callbacks do nothing.
                    ImageLoader.getInstance().loadImage(selectUrl, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, android.graphics.Bitmap bitmap) {
                            // A random UUID file name keeps repeated saves of the same image from
                            // clashing.
                            Utils.saveBmp2Gallery(ctx, bitmap, UUID.randomUUID().toString() + ".jpg");

                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                }
            }
        });
        // The dialog is anchored to the WebView and centred with no offset.
        mClearDialog.showAtLocation(binding.web, Gravity.CENTER, 0, 0);
    }
}
