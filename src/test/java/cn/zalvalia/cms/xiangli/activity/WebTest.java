/*
 * Robolectric tests drive WebActivity and AliWebActivity without loading real pages. The page
 * callbacks are called by hand on the shadow WebView's client. The object registered as the
 * "Android" JavaScript interface is fetched from the shadow and called directly. The tests check
 * which pages receive the token parameter, the coupon bar on an item page, and the bridge's
 * actions: opening a product, sharing, callbacks, location, navigation, dialing and going back.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.RICH_PHONE;
import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * An item page with id 1001 outside the backend's host, used wherever a foreign page is
     * needed.
     */
    private static final String TAOBAO_PAGE = "https://item.taobao.com/item.htm?spm=a1&id=1001";

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
    }

    private static Intent page(Class<?> screen, String url) {
        // Both web screens read the page address from "url" and a title from "title".
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url).putExtra("title", "网页");
    }

    private static String loaded(WebView web) {
        // The address last handed to loadUrl on this WebView.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void agreementAndPrivacyFromLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        // The two login links open WebActivity with the matching article address and header title.
        click(login.binding.activityLoginAgreement);
        WebActivity agreement = launch(WebActivity.class, nextStarted());
        assertEquals("http://www.site.example/articles/7", loaded(agreement.binding.web));
        assertEquals("服务协议", ((TextView) agreement.findViewById(R.id.commont_head_title)).getText().toString());
        click(login.binding.activityLoginPrivocy);
        WebActivity privacy = launch(WebActivity.class, nextStarted());
        assertEquals("http://www.site.example/articles/8", loaded(privacy.binding.web));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.commont_head_title)).getText().toString());
    }

    @Test
    public void couponCheckOnATaobaoPage() throws Exception {
        // schemeAble is set to false. Calling onPageFinished by hand for the item address reveals
        // the coupon check button, webChaquan.
        final WebActivity w = launch(WebActivity.class, page(WebActivity.class, TAOBAO_PAGE).putExtra("schemeAble", false));
        shadowOf(w.binding.web).getWebViewClient().onPageFinished(w.binding.web, TAOBAO_PAGE);
        assertEquals(View.VISIBLE, w.binding.webChaquan.getVisibility());
        click(w.binding.webChaquan);
        // Tapping the button fetches the coupon, and then the two-button bar appears with a saving
        // of 20 and an estimated share income.
        waitUntil("the coupon", () -> w.binding.webShuangButton.getVisibility() == View.VISIBLE);
        assertEquals("领券省20", w.binding.webBuy.getText().toString());
        assertEquals("分享预估赚¥6.90", w.binding.webShare.getText().toString());
        // Sharing from the bar starts ShareActivity with the item id 1001.
        click(w.binding.webShare);
        Intent share = nextStarted();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1001", share.getStringExtra("itemId"));
    }

    @Test
    public void aliWebItemPageBuysWithItsCoupon() throws Exception {
        TestSupport.login(RICH_PHONE);
        final AliWebActivity ali = launch(AliWebActivity.class, page(AliWebActivity.class, TAOBAO_PAGE));
        assertEquals(TAOBAO_PAGE, loaded(ali.binding.web));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ali.binding.web.getSettings().getMixedContentMode());
        AliWebActivity.JavaScriptObject js = (AliWebActivity.JavaScriptObject) shadowOf((WebView) ali.binding.web).getJavascriptInterface("Android");
        // getParam("token") is filled only while the page started last is on the backend's host.
        // It is null after the item page and the login token after a backend page.
        shadowOf((WebView) ali.binding.web).getWebViewClient().onPageStarted(ali.binding.web, TAOBAO_PAGE, null);
        assertNull(js.getParam("token"));
        shadowOf((WebView) ali.binding.web).getWebViewClient().onPageStarted(ali.binding.web, "https://www.backend.example/p/tmall", null);
        assertEquals(MyApplication.getInstance().getToken(), js.getParam("token"));
        shadowOf((WebView) ali.binding.web).getWebViewClient().onPageFinished(ali.binding.web, TAOBAO_PAGE);
        click(ali.binding.webChaquan);
        waitUntil("the coupon", () -> ali.binding.webShuangButton.getVisibility() == View.VISIBLE);
        assertEquals("领券省20", ali.binding.webBuy.getText().toString());
        // Buying opens the coupon link with ACTION_VIEW.
        click(ali.binding.webBuy);
        Intent taobao = nextStarted();
        assertEquals(Intent.ACTION_VIEW + " https://www.backend.example/p/coupon?id=1001", taobao.getAction() + " " + taobao.getDataString());
        // A volume key is not consumed and does not close the screen.
        assertFalse(ali.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(ali.isFinishing());
    }

    @Test
    public void webContainerAndItsBridge() throws Exception {
        TestSupport.login(RICH_PHONE);
        WebActivity w = launch(WebActivity.class, page(WebActivity.class, "https://www.backend.example/p/member"));
        WebView web = w.binding.web;
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        WebActivity.JavaScriptObject js = (WebActivity.JavaScriptObject) shadowOf(web).getJavascriptInterface("Android");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.backend.example/p/member", null);
        // A backend page gets the token, but phone stays null.
        assertEquals(MyApplication.getInstance().getToken(), js.getParam("token"));
        assertNull(js.getParam("phone"));
        shadowOf(web).getWebViewClient().onPageStarted(web, TAOBAO_PAGE, null);
        assertNull(js.getParam("token"));

        // showProduct opens ProductActivity for the given id.
        js.showProduct("1001", "");
        Intent product = nextStarted();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("id"));

        // This share call, whose last argument is empty, is refused with a toast.
        js.shareUrl("标题", "描述", "https://www.backend.example/img/a.png", "");
        assertEquals("分享信息有误", ShadowToast.getTextOfLatestToast());

        // setReferer calls back the named JavaScript function by loading javascript:done(); the
        // wait polls because the load may be posted.
        js.setReferer("", "done", "");
        waitUntil("the callback", () -> "javascript:done()".equals(loaded(web)));

        // A GPS fix of 30.25, 120.17 is set as the shadow LocationManager's last known location;
        // getLocation reports it to the named callback as a lat/lng JSON object.
        LocationManager lm = (LocationManager) w.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.17);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        js.getLocation("", "where", "");
        waitUntil("the location", () -> "javascript:where({\"lat\":30.25,\"lng\":120.17})".equals(loaded(web)));

        // launchNav needs a map app. With none installed it toasts; once the package is installed
        // it starts a route URI toward the trip's toLat and toLng of 30.26 and 120.18.
        String trip = "{\"fromLat\":\"30.25\",\"fromLng\":\"120.17\",\"toLat\":\"30.26\",\"toLng\":\"120.18\"}";
        js.launchNav(trip, "", "");
        assertEquals("未检测到您的地图软件，无法为您导航", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(w.getPackageManager()).installPackage(amap);
        js.launchNav(trip, "", "");
        assertTrue(nextStarted().getData().toString().startsWith("amapuri://route/plan/?dlat=30.26&dlon=120.18"));

        // A tel: link is turned into a dial intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());

        assertFalse(w.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(w.isFinishing());

        // back() from the page closes the screen.
        js.back();
        assertTrue(w.isFinishing());
    }
}
