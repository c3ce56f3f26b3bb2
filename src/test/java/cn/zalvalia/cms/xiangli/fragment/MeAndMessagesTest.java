/*
 * Robolectric tests of the Me tab inside MainActivity, the login detour that tab takes when nobody
 * is logged in, the invitation poster, and MessageActivity's notice tabs. Each test logs in
 * through TestSupport.login or stays logged out, opens the screen, waits for fetched data to reach
 * the views, then compares them with fixed text or with the answer of the same endpoint fetched
 * through api, so money values and notices need no hard-coded numbers. Taps are checked through
 * the clipboard, the next started Intent or the latest toast. The Me-tab tests read the MeFragment
 * binding, found by type in the support fragment manager.
 */
package cn.zalvalia.cms.xiangli.fragment;

import static cn.zalvalia.cms.xiangli.TestSupport.api;
import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.items;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.row;
import static cn.zalvalia.cms.xiangli.TestSupport.text;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.activity.InviteActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.MainActivity;
import cn.zalvalia.cms.xiangli.activity.MessageActivity;
import cn.zalvalia.cms.xiangli.activity.PersonDataActivity;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.databinding.MeFragmentBinding;
import cn.zalvalia.cms.xiangli.utils.LoginPreference;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeAndMessagesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
    }

    /**
     * Reads the text of the first item of the primary clip; with nothing copied, getPrimaryClip
     * returns null and the test fails with a NullPointerException.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void accountSummaryOnTheMeTab() throws Exception {
        TestSupport.login("13800000002");
        // Fetches the same user record the fragment shows, so the money fields below are checked
        // against that answer instead of fixed numbers.
        JsonObject user = api("/api/user/info", null).getAsJsonObject().getAsJsonObject("user");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_gerenzhongxin));
        // Looks the fragment up by type among the activity's fragments; get() throws if the tab
        // click never added a MeFragment.
        final MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
        final MeFragmentBinding b = me.fragmentMeBinding;
        // The name stays empty until the user info arrives, so the checks below wait for it.
        waitUntil("the user's info", () -> b.name.getText().length() > 0);
        // shown and views pair by index: shown[i] is the text views[i] must hold. The money
        // strings use getAsDouble() + "", Java's double form, so a value of 12 is expected as
        // "12.0".
        String[] shown = {"小梨", "邀请码：XL0002", "黄金会员", "xiangli_kefu", "xl_daren", user.get("total_pre_income").getAsDouble() + "",
                user.get("balance_amount").getAsDouble() + "", user.get("this_month_pre_income").getAsDouble() + "", user.get("lastmonth_income").getAsDouble() + ""};
        TextView[] views = {b.name, b.invateCode, b.desc, b.kftext, b.yqrtext, b.leijishouyi, b.wodeyue, b.benyuyugu, b.shangyueyugu};
        for (int i = 0; i < views.length; i++) {
            assertEquals(shown[i], views[i].getText().toString());
        }

        // Each copy button puts only its value on the clipboard, without the label shown beside
        // the invite code.
        click(b.copy);
        assertEquals("XL0002", clipboard());
        click(b.kefu);
        assertEquals("xiangli_kefu", clipboard());
        click(b.yaoqingren);
        assertEquals("xl_daren", clipboard());
        click(b.head);
        assertEquals(PersonDataActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(b.user);
        // The member page's Intent carries the server's user_center_url as its url and a fixed
        // title.
        Intent member = nextStarted();
        assertEquals(user.get("user_center_url").getAsString(), member.getStringExtra("url"));
        assertEquals("会员信息", member.getStringExtra("title"));
    }

    @Test
    public void meTabWithoutLogInGoesToLogInAndBackHome() throws Exception {
        // No login here, so the Me tab starts LoginActivity instead of showing its content.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_gerenzhongxin));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("home", login.getStringExtra(MeFragment.GO_HOME));
        // The login screen is built from the very Intent that was started, so it receives the
        // GO_HOME extra; with it, back1 must both finish the screen and leave main on its home
        // tab.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, login).setup();
        LoginActivity screen = c.get();
        click(screen.findViewById(R.id.back1));
        assertTrue(screen.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_home)).isChecked());
        // The screen is run through pause, stop and destroy before MyApplication's private
        // activities list is read by reflection, and that list must then no longer hold it.
        c.pause().stop().destroy();
        Field held = MyApplication.class.getDeclaredField("activities");
        held.setAccessible(true);
        assertFalse("the closed screen is let go", ((List<?>) held.get(MyApplication.getInstance())).contains(screen));
    }

    @Test
    public void aLogOutElsewhereClearsTheMeTab() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get().findViewById(R.id.tab_gerenzhongxin));
        final MeFragmentBinding b = ((MeFragment) c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get()).fragmentMeBinding;
        waitUntil("the user's info", () -> b.wodeyue.getText().length() > 0);
        // User info is cleared while main is paused, as a logout on another screen would; on
        // resume the fragment must blank the balance and start the login screen carrying GO_HOME
        // "home".
        c.pause();
        LoginPreference.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(null);
        c.resume();
        assertEquals("", b.wodeyue.getText().toString());
        assertEquals("home", nextStarted().getStringExtra(MeFragment.GO_HOME));
        // With no user info, tixianText only shows the error toast checked below.
        click(b.tixianText);
        assertEquals("未获得个人信息，请刷新界面或者联系客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitationPosterFromTheMeTab() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_gerenzhongxin));
        // yanqinghaoyou is found through the activity's view tree once the Me tab is open; the
        // Intent it starts is the one InviteActivity is launched with.
        click(main.findViewById(R.id.yanqinghaoyou));
        final InviteActivity invite = launch(InviteActivity.class, nextStarted());
        final ImageView poster = (ImageView) invite.findViewById(R.id.invite_poster);
        // Passes as soon as the poster ImageView gets any drawable; its content is not checked.
        waitUntil("the poster", () -> poster.getDrawable() != null);
    }

    @Test
    public void messagesByType() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        final MessageActivity screen = launch(MessageActivity.class);
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.message_viewpager);
        // Page 0 holds notices of type 5; its row count must equal the size of the answer's data
        // array before row 0 is compared.
        JsonArray picks = api("/api/user/notices?type=5&page=1&page_size=20", null).getAsJsonObject().getAsJsonArray("data");
        final View jxtj = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.jxtj_fragment);
        waitUntil("picks", () -> items(jxtj) == picks.size());
        View first = row(jxtj, 0);
        assertEquals(picks.get(0).getAsJsonObject().get("title").getAsString(), text(first, R.id.jxtj_fragment_holder_two_title));
        click(first);
        Intent detail = nextStarted();
        assertEquals(ProductActivity.class.getName(), detail.getComponent().getClassName());

        // labels is indexed by tab; index 0 is never read, since the loop starts at 1 and tab 3
        // shows a title instead of a label.
        String[] labels = {"", "获得销售佣金：", "失效佣金："};
        for (int tab = 1; tab <= 3; tab++) {
            pager.setCurrentItem(tab);
            // Tab 1 gives type 2, tab 2 type 3 and tab 3 type 1; for example tab 2 gives "" + (2 +
            // 1), that is "3".
            String type = tab == 3 ? "1" : "" + (tab + 1);
            final JsonArray data = api("/api/user/notices?page=1&page_size=20&type=" + type, null).getAsJsonObject().getAsJsonArray("data");
            final View list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.message_fragment_recycler);
            waitUntil("notices of type " + type, () -> items(list) == data.size());
            JsonObject n = data.get(0).getAsJsonObject();
            View r = row(list, 0);
            // Tab 3 rows show content.title; tabs 1 and 2 show the order number after its prefix
            // and the commission after that tab's label, e.g. labels[1] for tab 1.
            if (tab == 3) {
                assertEquals(n.getAsJsonObject("content").get("title").getAsString(), text(r, R.id.message_xitong_item_xiaoshou_zhuti));
            } else {
                assertEquals("订单号：" + n.getAsJsonObject("content").get("order_no").getAsString(), text(r, R.id.message_data_item_xiaoshou_dingdan));
                assertEquals(labels[tab] + n.getAsJsonObject("content").get("commission").getAsString(), text(r, R.id.message_data_item_xiaoshou_yongjin));
            }
        }
    }
}
