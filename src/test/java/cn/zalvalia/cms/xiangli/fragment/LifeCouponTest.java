/*
 * Tests the life-coupon tab (SHQFragment), the coupon screen reached through the MeiTuan route,
 * the card wallet (KaJuanActivity) and a popup that arrives after the tab was removed. coupons()
 * opens the coupon screen the way the app does: it passes a parsed TargetBean to Utils.handleBean,
 * then launches the Intent that call started. It relies on MomentsTest for fragment lookup,
 * waiting for rows, hosting and reading which activity a click starts. Claiming checks both the
 * logged-out path, which leads to LoginActivity, and a repeated claim on the same coupon.
 */
package cn.zalvalia.cms.xiangli.fragment;

import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.items;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.row;
import static cn.zalvalia.cms.xiangli.TestSupport.text;
import static cn.zalvalia.cms.xiangli.TestSupport.toast;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static cn.zalvalia.cms.xiangli.fragment.MomentsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.activity.KaJuanActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.MainActivity;
import cn.zalvalia.cms.xiangli.activity.MeiTuanDaZhongActivity;
import cn.zalvalia.cms.xiangli.activity.ShengQianActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.bean.main.TargetBean;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifeCouponTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
    }

    /**
     * The newest popup window known to the application's shadow, or null when none has been shown.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The coupon screen as the MeiTuan route opens it, loaded. */
    static MeiTuanDaZhongActivity coupons(int itemFrom) throws Exception {
        // A throwaway Activity is enough to run the route. item_from picks the list: 1 for MeiTuan
        // and 2 for Dianping, as the titles asserted later show. The screen counts as loaded once
        // its recycler holds 2 coupons.
        Utils.handleBean(Robolectric.buildActivity(Activity.class).setup().get(), new Gson().fromJson(
                "{\"routeName\":\"MeiTuan\",\"params\":{\"item_from\":" + itemFrom + "}}", TargetBean.class));
        final MeiTuanDaZhongActivity screen = launch(MeiTuanDaZhongActivity.class, nextStarted());
        waitUntil("the coupons", () -> items(screen.findViewById(R.id.m_t_d_p_recycler)) == 2);
        return screen;
    }

    @Test
    public void lifeCouponsAndTheirPopup() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        MainActivity main = launch(MainActivity.class);
        // The home popup is kept so the later wait can tell the life-coupon popup apart from it.
        waitUntil("the home popup", () -> popup() != null);
        final PopupWindow home = popup();
        click(main.findViewById(R.id.tab_guanli));
        SHQFragment tab = MomentsTest.fragment(main, SHQFragment.class);
        MomentsTest.loaded(tab, 4);
        View first = row(tab.getView(), 0);
        assertEquals("美团外卖红包", text(first, R.id.s_h_q_item_title));
        assertEquals("每日领取最高15元", text(first, R.id.s_h_q_item_content));
        click(first);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.backend.example/p/life?id=1", web.getStringExtra("url"));

        // Must be a different popup from the home one, and showing.
        waitUntil("the life-coupon popup", () -> popup() != home && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.activity_image));
        Intent meituan = nextStarted();
        assertEquals(MeiTuanDaZhongActivity.class.getName(), meituan.getComponent().getClassName());
        // The popup's image opens the coupon screen with type 1.
        assertEquals(1, meituan.getIntExtra("type", 0));
    }

    @Test
    public void claimCouponsAndUseTheCardWallet() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        MeiTuanDaZhongActivity meituan = coupons(1);
        assertEquals("美团生活券", text(meituan.findViewById(R.id.m_t_d_p_head), R.id.commont_head_title));
        View first = row(meituan.findViewById(R.id.m_t_d_p_recycler), 0);
        assertEquals("外卖红包", text(first, R.id.title));
        assertEquals("满30元可用", text(first, R.id.condition));
        // Claiming while logged in succeeds and shows the toast below.
        click(first.findViewById(R.id.get));
        toast("获取成功");
        click(meituan.findViewById(R.id.m_t_d_p_image));
        ShengQianActivity guide = launch(ShengQianActivity.class, nextStarted());
        assertEquals("美团教程", text(guide.findViewById(R.id.shengqian_head), R.id.commont_head_title));

        // The header's right button opens the card wallet, which is then launched from that same
        // Intent.
        click(meituan.findViewById(R.id.commont_head_right));
        Intent open = nextStarted();
        assertEquals(KaJuanActivity.class.getName(), open.getComponent().getClassName());
        final KaJuanActivity wallet = launch(KaJuanActivity.class, open);
        // The wallet lists only the one claimed coupon, and the Dianping section stays hidden.
        waitUntil("the wallet", () -> items(wallet.findViewById(R.id.k_j_meituan)) == 1);
        assertEquals(View.GONE, wallet.findViewById(R.id.k_j_dazhong_layout).getVisibility());
        View coupon = row(wallet.findViewById(R.id.k_j_meituan), 0);
        assertEquals("外卖红包", text(coupon, R.id.m_t_d_p_item_title));
        assertEquals("满30元可用", text(coupon, R.id.m_t_d_p_item_condition));
        // Using the coupon answers with the toast asserted below.
        click(coupon.findViewById(R.id.m_t_d_p_item_get));
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());

        MeiTuanDaZhongActivity dianping = coupons(2);
        assertEquals("大众点评生活券", text(dianping.findViewById(R.id.m_t_d_p_head), R.id.commont_head_title));
        assertEquals("美食代金券", text(row(dianping.findViewById(R.id.m_t_d_p_recycler), 0), R.id.title));
    }

    @Test
    public void claimingNeedsLogInAndWorksOncePerCoupon() throws Exception {
        MeiTuanDaZhongActivity meituan = coupons(1);
        View get = row(meituan.findViewById(R.id.m_t_d_p_recycler), 1).findViewById(R.id.get);
        // Without a login, both the claim button and the wallet button lead to LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(get));
        assertEquals(LoginActivity.class.getName(), started(meituan.findViewById(R.id.commont_head_right)));
        TestSupport.login(TestSupport.RICH_PHONE);
        // The same row's button, after logging in: the first claim succeeds and a second claim of
        // that coupon gets a different toast.
        click(get);
        toast("获取成功");
        click(get);
        toast("您已领取过该券");
    }

    @Test
    public void aPopupAnsweredAfterTheUserLeftIsNotShown() throws Exception {
        final SHQFragment tab = new SHQFragment();
        FragmentActivity a = MomentsTest.host(tab);
        // The tab is removed right after it is attached, so its requests finish after it has left.
        a.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // The answers still fill the adapter, but neither a popup nor any toast may appear.
        waitUntil("the late answers", () -> tab.adapter.getAllData().size() == 4);
        assertNull(popup());
        assertEquals(0, ShadowToast.shownToastCount()); // nor a failure told in its place
    }
}
