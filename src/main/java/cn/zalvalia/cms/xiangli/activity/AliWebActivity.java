/*
 * Shows a web page in a WebView and, when a loaded page is a shop item page, lets the user look up
 * its coupon, buy it through the Alibaba trade SDK and share it. The caller passes the start URL
 * and header title as intent extras. The WebViewClient records each started URL and tests each
 * finished URL with isProductUrl, which decides whether the bottom bar appears and which URL is
 * kept as productUrl. The coupon button sends productUrl to the item detail API, and the result
 * fills productDetailInfo, which the buy and share buttons later read. Scripts in the page reach
 * the app through the JavaScriptObject bridge, which is registered under the name Android.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.product.ProductDetailInfo;
import cn.zalvalia.cms.xiangli.databinding.ActivityAliWebBinding;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

/**
 * 阿里百川加载链接
 */
public class AliWebActivity extends BaseActivity<ActivityAliWebBinding> {

    /**
     * Intent extra keys that onCreate reads for the start URL and the header title.
     */
    public static final String URL = "url";
    public static final String TITILE = "title";
    ProductDetailInfo productDetailInfo;
    String title = "";
    /**
     * Start URL taken from the intent; when it is null, nothing is loaded.
     */
    String url = null;
    /**
     * URL of the last finished page that matched isProductUrl; getProduct sends it as the url
     * query parameter.
     */
    String productUrl = null;
    /**
     * Written on the UI thread in onPageStarted and read by getParam, which the WebView calls on
     * its own bridge thread, so volatile keeps the latest value visible.
     */
    volatile String pageUrl = null;

    WebViewClient viewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("请求的网址1:", url);
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("请求的网址2:", url);
            // A matching page shows the bottom bar in its coupon state, with the coupon button
            // visible and the buy/share pair hidden; any other page hides the whole bar.
            if (isProductUrl(url)) {
                productUrl = url;
                binding.webBottomView.setVisibility(View.VISIBLE);
                binding.webChaquan.setVisibility(View.VISIBLE);
                binding.webShuangButton.setVisibility(View.GONE);
            } else {
                binding.webBottomView.setVisibility(View.GONE);
            }

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
            // Only logs the path and leaves the load to the default handling; this override exists
            // only on API 21 and up.
            Log.e("请求的网址3:", req.getUrl().getPath());
            return super.shouldOverrideUrlLoading(view, req);
        }

    };

    WebChromeClient webChromeClient = new WebChromeClient() {
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_ali_web;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        // Either extra may be missing; a null title leaves the header as the layout defines it.
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITILE);
        if (title != null) {
            binding.aliWebHead.setTitle(title);
        }
        WebSettings webSettings = binding.web.getSettings();

        webSettings.setJavaScriptEnabled(true);
        binding.aliWebHead.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        // Page scripts call these methods as window.Android.name(...), which is why JavaScript
        // must be enabled above.
        binding.web.addJavascriptInterface(new JavaScriptObject(this), "Android");
        // The user agent is read and then written back as is, so the default string stays in
        // effect.
        String userAgent = webSettings.getUserAgentString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting only exists from API 21, so it is applied only there, and
            // http resources are then blocked on https pages.
            binding.web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        binding.web.getSettings().setUserAgentString(userAgent);
        binding.web.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB app cache kept in the app's cache directory.
        binding.web.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = ctx.getCacheDir().getAbsolutePath();
        binding.web.getSettings().setAppCachePath(appCachePath);
        binding.web.getSettings().setAllowFileAccess(true);
        binding.web.getSettings().setAppCacheEnabled(true);
        binding.web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.web.setHorizontalScrollBarEnabled(false);
        binding.web.setHorizontalScrollbarOverlay(true);
        // The clients are attached before loadUrl, so the first page already passes through
        // viewClient's callbacks.
        binding.web.setWebViewClient(viewClient);
        binding.web.setWebChromeClient(webChromeClient);
        if (url != null) {
            binding.web.loadUrl(url);
        }

        binding.webChaquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProduct();
            }
        });
        binding.webBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // productDetailInfo is filled by getProduct, whose success shows the buy button;
                // an empty coupon click URL only produces a toast.
                if (TextUtils.isEmpty(productDetailInfo.getExtend_info().getCoupon_click_url())) {
                    ToastUtils.showToast(ctx, "链接地址不存在");
                } else {
                    MobclickAgent.onEvent(AliWebActivity.this, "buy");
                    AlibcShowParams alibcShowParams = new AlibcShowParams();
                    alibcShowParams.setOpenType(OpenType.Native);
                    alibcShowParams.setBackUrl("alisdk://");
                    alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
                    Map<String, String> exParams = new HashMap<>();
                    exParams.put("isv_code", "appisvcode");
                    exParams.put("alibaba", "阿里巴巴");
                    // A successful trade does nothing here; a failure logs the message and shows a
                    // toast.
                    AlibcTrade.openByUrl(AliWebActivity.this, "", productDetailInfo.getExtend_info().getCoupon_click_url()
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
        binding.webShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs the product details and their base info loaded; otherwise the tap
                // is ignored.
                if (productDetailInfo != null && productDetailInfo.getBase_info() != null) {
                    ArrayList<String> arr = new ArrayList<>();
                    // The item's image list is used when it is non-empty; otherwise a one-element
                    // list holds the cover image.
                    if (productDetailInfo.getBase_info() != null && productDetailInfo.getBase_info().getImages() != null && productDetailInfo.getBase_info().getImages().size() > 0) {
                        arr = (ArrayList<String>) productDetailInfo.getBase_info().getImages();
                    } else {
                        arr.add(productDetailInfo.getBase_info().getCover_image());
                    }
                    MobclickAgent.onEvent(AliWebActivity.this, "share");
                    // Every share field is passed as an extra; the item id and price are turned
                    // into strings by concatenation with "".
                    startActivity(new Intent(ctx, ShareActivity.class).
                            putExtra("activityId", productDetailInfo.getExtend_info().getActivity_id())
                            .putExtra("itemId", "" + productDetailInfo.getBase_info().getItem_id()).
                                    putExtra("amount", "" + productDetailInfo.getBase_info().getPrice()).
                                    putExtra("title", productDetailInfo.getExtend_info().getContent()).
                                    putStringArrayListExtra("imgs", arr).
                                    putExtra("share_click_url", productDetailInfo.getExtend_info().getShare_click_url()).
                                    putExtra("content", productDetailInfo.getExtend_info().getComment()));
                }

            }
        });
    }

    /**
     * Shows the loading dialog and requests the details of productUrl with the stored token; each
     * callback path dismisses the dialog.
     */
    private void getProduct() {
        showDialog(null);
        Map<String, String> map = new HashMap<String, String>();
        map.put("url", productUrl);
        ApiManager.Get("https://api.shop.example/api/items/detail", map, new MyCallBack<CommonBeanBase<ProductDetailInfo>>() {
            @Override
            public void onSuccess(CommonBeanBase<ProductDetailInfo> result) {
                dismissDialog();
                // A null result or a null payload leaves the UI unchanged. Otherwise the bar
                // switches to its buy/share state.
                if (result != null && result.getResult() != null) {
                    productDetailInfo = result.getResult();
                    binding.webBottomView.setVisibility(View.VISIBLE);
                    binding.webChaquan.setVisibility(View.GONE);
                    binding.webShuangButton.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(result.getResult().getExtend_info().getCoupon_click_url())) {
                        binding.webBuy.setText("立即购买");
                    } else {
                        // The coupon amount is parsed as a number: "0" or "0.00" gives the plain
                        // buy label, while "5" gives 领券省5.
                        if (Double.valueOf(productDetailInfo.getExtend_info().getCoupon_money()) == 0) {
                            binding.webBuy.setText("立即购买");
                        } else {
                            binding.webBuy.setText("领券省" + productDetailInfo.getExtend_info().getCoupon_money());
                        }

                    }
                    // The share label carries the commission text when there is one, for example
                    // 分享1.2, and is plain 分享 otherwise.
                    if (TextUtils.isEmpty(result.getResult().getExtend_info().getFl_commission())) {
                        binding.webShare.setText("分享");
                    } else {
                        binding.webShare.setText("分享" + result.getResult().getExtend_info().getFl_commission());
                    }

                }

            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(ctx, error);
                dismissDialog();
            }

            @Override
            protected void relogin(String s) {
                //token过期重新登录
                dismissDialog();
                if (!TextUtils.isEmpty(s)) {
                    MyApplication.getInstance().setToken(ctx, s);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }

    /*
    定义JS需要调用的方法
    被JS调用的方法必须加入@JavascriptInterface注解
     */
    class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void showPic(String url) {
        }

        /**
         * Hands out the token only when the key is "token" and WebActivity.isOwnPage accepts the
         * URL of the page that last started loading; every other call gets null.
         */
        @JavascriptInterface
        public String getParam(String key) {
            if ("token".equals(key) && WebActivity.isOwnPage(pageUrl)) {
                return MyApplication.getInstance().getToken();
            } else {
                return null;
            }

        }

        @JavascriptInterface
        public void showProduct(String id, String activityId) {
            // Opens the native product screen for the id and activity id that the page supplies.
            startActivity(new Intent(ctx, ProductActivity.class).putExtra("id", id).putExtra("activityId", activityId));

        }

        /**
         * Shares an image URL, which also serves as its own thumbnail. ctx is this activity, so
         * the cast to Activity holds.
         */
        @JavascriptInterface
        public void shareImg(String imgSrc) {
            if (TextUtils.isEmpty(imgSrc)) {
                ToastUtils.showToast(ctx, "分享信息有误");
            } else {
                UMImage image = new UMImage(ctx, imgSrc);//网络图片
                image.setThumb(new UMImage(ctx, imgSrc));


                new ShareAction((Activity) ctx).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .open();

            }

        }

        /**
         * Shares a link card; only the link must be non-empty, and the title, description and
         * thumbnail are passed through as given.
         */
        @JavascriptInterface
        public void shareUrl(String title, String content, String img, String url) {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast(ctx, "分享信息有误");
            } else {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(content);//描述
                web.setThumb(new UMImage(ctx, img));  //缩略图
                new ShareAction((Activity) ctx).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .open();
            }

        }

        @JavascriptInterface
        public void back() {            //关闭页面
            // Lets the page close this screen.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once whenever needReload is set, then clears the flag so later resumes do not
        // reload again.
        if (needReload && binding.web != null) {
            binding.web.reload();
            needReload = false;
        }
    }

    /**
     * Back first walks the WebView history and closes the screen only when there is none left;
     * both back cases return true to consume the key, and other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.web.canGoBack()) {
            // 设置webView可以返回，则返回上个界面
            binding.web.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            //否则finish
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * Checked and cleared in onResume; it starts false.
     */
    boolean needReload = false;

    public static boolean isProductUrl(String url) {

        Pattern p = Pattern
                .compile(".*(\\.taobao\\.|\\.tmall\\.|\\.liangxinyao\\.).*(\\?|\\&)(id|itemId)=.*");
        Matcher m = p.matcher(url);
        return m.matches();

    }

    //onDestroy中退出SDK
    @Override
    protected void onDestroy() {

        // Shuts the trade SDK down before the base teardown.
        AlibcTradeSDK.destory();
        super.onDestroy();

    }

}
