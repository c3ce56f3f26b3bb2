/*
 * Checks app start-up and MainActivity's behaviour under Robolectric. It covers SDK
 * initialisation, the update dialog, push alias and tags, push-click routing, clipboard password
 * lookups, and the bottom tabs with double-back exit. Dialogs and popups are found by shown(),
 * which searches every window the shadow window manager holds. Started activities are read one at
 * a time with nextStarted(). Contents.JIANTIEBAN is a static field, so setUp resets it to keep one
 * test's value from reaching the next.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.post;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BuildConfig;
import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.backend.StandInServer;
import cn.zalvalia.cms.xiangli.fragment.HomeFragment;
import cn.zalvalia.cms.xiangli.fragment.SQFragment;
import cn.zalvalia.cms.xiangli.utils.Contents;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * Routes to the Detail screen with id 1005 and activity_id a9. It is sent both through
     * MipushActivity and straight to the click handler, and both paths must reach ProductActivity
     * with the same extras.
     */
    private static final String DETAIL = "{\"extra\":{\"routeName\":\"Detail\",\"params\":{\"id\":\"1005\",\"activity_id\":\"a9\"}}}";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.prepare();
        Contents.JIANTIEBAN = "";
    }

    /** A view of this id on a window that shows now (the screen, a popup), or null. */
    private View shown(int id) {
        // Walks every root view the window manager holds and returns the first visible match.
        // isShown excludes a view that exists with this id but is hidden or in a hidden parent.
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private String text(int id) {
        // Throws NullPointerException if no visible view has this id, so callers wait for the view
        // before reading it.
        return ((TextView) shown(id)).getText().toString();
    }

    private static String target(Intent intent) {
        // Throws if the intent has no component, as with an implicit chooser. That is why the
        // update test checks the chooser's action instead.
        return intent.getComponent().getClassName();
    }

    @Test
    public void sdksStartWithThePushDeviceToken() {
        // The push SDK's token must be stored under umeng_push/device_token and logged under the
        // "API" tag as "device token: " followed by the token.
        String token = app.getSharedPreferences("umeng_push", 0).getString("device_token", "");
        assertFalse(token.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("API").stream().anyMatch(l -> l.msg.equals("device token: " + token)));
        assertTrue(PushAgent.getInstance(app).getNotificationClickHandler() != null && PushAgent.getInstance(app).getMessageHandler() != null);
        assertTrue(ImageLoader.getInstance().isInited() && Fresco.hasBeenInitialized());
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        // A release of 9.0.0 makes check_version return a download_url. The test asks the endpoint
        // itself, so it learns the same URL the app will get.
        StandInServer.release("9.0.0");
        String url = post("/api/check_version", "phone_type=1&version=" + BuildConfig.VERSION_NAME)
                .getAsJsonObject("result").get("download_url").getAsString();
        // Registers an activity for ACTION_VIEW on that URL, so the package manager has a handler
        // to resolve the view intent to.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);

        launch(MainActivity.class);
        waitUntil("the update dialog", () -> shown(R.id.clear_dialog_message) != null);
        assertEquals("下载最新版本？", text(R.id.clear_dialog_message));
        TestSupport.click(shown(R.id.clear_dialog_confirm));
        // Confirm must start a chooser that wraps a view intent for exactly that URL, and must
        // close the dialog.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        assertNull(shown(R.id.clear_dialog_message));
    }

    @Test
    public void logInBindsThePushTagAndAlias() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        long id = MyApplication.getInstance().getUser(app).getId();
        launch(MainActivity.class);
        // The alias log line must contain this user's id, read from the stored user.
        waitUntil("the push alias", () -> ShadowLog.getLogsForTag("PushAgent").stream().anyMatch(l -> l.msg.equals("alias user_id=" + id)));
        // the seeded user's level is 3
        assertTrue(ShadowLog.getLogsForTag("PushAgent").stream().anyMatch(l -> l.msg.equals("tags added [user_type_3]")));
    }

    private Intent pushClick(String body) {
        // After launch, three seconds of looper time run MipushActivity's delayed work. The first
        // activity started is then the route's target.
        launch(MipushActivity.class, new Intent(app, MipushActivity.class).putExtra("body", body));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return nextStarted();
    }

    @Test
    public void pushClicksOpenTheirScreens() throws Exception {
        Intent detail = pushClick(DETAIL);
        assertEquals(ProductActivity.class.getName(), target(detail));
        assertEquals("1005", detail.getStringExtra("id"));
        assertEquals("a9", detail.getStringExtra("activityId"));
        // No second start shows that the delayed start of the splash screen did not also fire.
        assertNull("the splash count-down is cancelled", nextStarted());

        Intent web = pushClick("{\"extra\":{\"routeName\":\"Web\",\"params\":{\"url\":\"https://www.backend.example/p/newcomer\",\"scheme_able\":true,\"title\":\"新人专享\"}}}");
        assertEquals(WebActivity.class.getName(), target(web));
        assertEquals("https://www.backend.example/p/newcomer", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("schemeAble", false));
        assertEquals("新人专享", web.getStringExtra("title"));

        // Notice opens MessageActivity. An unknown route such as Album, and a body with no extra
        // at all, both fall back to MainActivity.
        assertEquals(MessageActivity.class.getName(), target(pushClick("{\"extra\":{\"routeName\":\"Notice\",\"params\":{}}}")));
        assertEquals(MainActivity.class.getName(), target(pushClick("{\"extra\":{\"routeName\":\"Album\",\"params\":{}}}")));
        assertEquals(MainActivity.class.getName(), target(pushClick("{\"title\":\"无extra\"}")));
        assertNull("a body without extra cancels the count-down too", nextStarted());

        // Sends the same body through PushAgent's click handler. It must route exactly as
        // MipushActivity does, including activityId a9.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage(new JSONObject(DETAIL)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent fromApp = nextStarted();
        assertEquals(ProductActivity.class.getName(), target(fromApp));
        assertEquals("a9", fromApp.getStringExtra("activityId"));
    }

    private static long lookups() {
        // Counts the request logs under the tag "API,request:" that mention query_tkl, which gives
        // the number of clipboard lookups made so far.
        return ShadowLog.getLogsForTag("API,request:").stream().filter(l -> l.msg.contains("query_tkl")).count();
    }

    @Test
    public void clipboardPasswordShowsItsItemOnceAndUnknownOnesSearch() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String known = "复制这条信息￥Xl1005Te￥，打开【手机淘宝】即可查看";
        clipboard.setPrimaryClip(ClipData.newPlainText("", known));
        // setup() performs the first resume, which must not look anything up. Only the
        // pause-and-resume after it starts a lookup.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("the very first resume skips the clipboard", 0, lookups());
        main.pause().resume();
        waitUntil("the password's item", () -> shown(R.id.contentinfo) != null);
        // The expected title comes from sending query_tkl the same encoded text, so the assertion
        // follows whatever the backend returns.
        assertEquals(post("/api/query_tkl", "tkl=" + TestSupport.encode(known)).getAsJsonObject("result").get("title").getAsString(),
                text(R.id.contentinfo));
        assertEquals("查看商品", text(R.id.sure));
        TestSupport.click(shown(R.id.sure));
        Intent product = nextStarted();
        assertEquals(ProductActivity.class.getName(), target(product));
        assertEquals("1005", product.getStringExtra("id"));

        // Resuming again with the same clipboard text must leave the count at 1.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the same text is not looked up again", 1, lookups());

        // For a password the backend doesn't know, the raw text appears in contentinfo1, and the
        // same button starts a search for it.
        String unknown = "￥Zz9999Zz￥";
        clipboard.setPrimaryClip(ClipData.newPlainText("", unknown));
        main.pause().resume();
        waitUntil("the raw password", () -> shown(R.id.contentinfo1) != null);
        assertEquals(unknown, text(R.id.contentinfo1));
        TestSupport.click(shown(R.id.sure));
        Intent search = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), target(search));
        assertEquals(unknown, search.getStringExtra("key"));
    }

    @Test
    public void clipboardLookupWithoutAResultShowsNothing() throws Exception {
        // Makes query_tkl answer with null. The app must log no throwable under "API" and must
        // show no item dialog.
        StandInServer.fixed("/api/query_tkl", "null");
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "￥Xl1005Te￥"));
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        // Runs the delayed work, waits for background threads, then drains whatever they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no callback threw", ShadowLog.getLogsForTag("API").stream().noneMatch(l -> l.throwable != null));
        assertNull(shown(R.id.contentinfo));
    }

    @Test
    public void gatedTabsAskForLogInAndBackTwiceExits() throws Exception {
        MainActivity main = launch(MainActivity.class);
        RadioButton home = main.findViewById(R.id.tab_home);
        // No one is logged in here. Each gated tab must start LoginActivity with GO_HOME set to
        // "home" and must leave the home tab checked.
        for (int tab : new int[]{R.id.tab_guanli, R.id.tab_gerenzhongxin}) {
            TestSupport.click(main.findViewById(tab));
            Intent login = nextStarted();
            assertEquals(LoginActivity.class.getName(), target(login));
            assertEquals("home", login.getStringExtra(MainActivity.GO_HOME));
            assertTrue(home.isChecked());
        }
        TestSupport.click(main.findViewById(R.id.tab_rexiaoyiqi));
        assertTrue(fragment(main, SQFragment.class).isVisible());
        // A local GO_HOME broadcast switches from the SQFragment tab back to home and
        // HomeFragment.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(MainActivity.GO_HOME));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isChecked() && fragment(main, HomeFragment.class).isVisible() && !fragment(main, SQFragment.class).isVisible());

        // The first back press returns false, doesn't finish and shows a toast. The second press
        // finishes the activity.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, null) || main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    private static <T> T fragment(MainActivity main, Class<T> type) {
        // Returns the first attached fragment of the given type, or null if there is none.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }
}
