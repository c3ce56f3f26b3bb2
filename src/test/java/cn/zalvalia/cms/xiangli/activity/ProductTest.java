/*
 * Robolectric tests drive ProductActivity and the screens it opens, the photo viewer and
 * ShareActivity, through TestSupport. Each test starts from TestSupport.prepare and may log a user
 * in. It then opens the product screen for an item id and waits until the item's detail and its
 * similar-items list have both loaded. A tap is checked by reading the intent that nextStarted
 * returns next. The shown helper looks through every open window, newest first, so views inside
 * popups and dialogs can be reached; SearchTest reuses it.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.rows;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.utils.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
    }

    /** A view with this id in the newest window that has one (popups open their own windows). */
    static View shown(int id) throws Exception {
        // WindowManagerGlobal is a hidden framework singleton, so it is reached by reflection; its
        // mViews list holds the root view of each attached window in the order the windows were
        // added.
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        // Walking backwards checks the newest window first, so a popup's view wins over a view
        // with the same id in the activity beneath it; null means no window has that id.
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * Launches ProductActivity with the item id as the "id" extra and blocks until
     * productDetailInfo is set and the similar list has at least one row, so callers can read the
     * bound views straight away.
     */
    static ProductActivity product(String id) throws Exception {
        final ProductActivity screen = launch(ProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("id", id));
        waitUntil("the detail of " + id, () -> screen.productDetailInfo != null && rows(screen.binding.similarRecycler) > 0);
        return screen;
    }

    /** The presale countdown's seconds as the screen shows them. */
    private static long left(ProductActivity s) {
        // Sums days×86400, hours×3600, minutes×60 and seconds from the four countdown fields; for
        // example 1, 02, 03, 04 gives 86400+7200+180+4 = 93784. A field that is not a plain number
        // makes parseLong throw.
        return Long.parseLong(s.binding.yushouLayoutRightDaojishiTian.getText().toString()) * 86400
                + Long.parseLong(s.binding.yushouLayoutRightDaojishiShi.getText().toString()) * 3600
                + Long.parseLong(s.binding.yushouLayoutRightDaojishiFen.getText().toString()) * 60
                + Long.parseLong(s.binding.yushouLayoutRightDaojishiMiao.getText().toString());
    }

    @Test
    public void detailsShowTheStandInsPricesCouponShopAndPresale() throws Exception {
        // Logged in first so the collect tap acts for a signed-in user; rulesAndErrors shows that
        // an anonymous buy tap goes to LoginActivity instead.
        TestSupport.login(TestSupport.RICH_PHONE);
        final ProductActivity screen = product("1006");
        assertEquals("哑光口红套装", screen.binding.ptitle.getText().toString());
        assertEquals("￥159.00", screen.binding.oldPrice.getText().toString());
        assertEquals("￥119.00", screen.binding.price.getText().toString());
        // The coupon value of 40 equals the gap between the old price of 159 and the price of 119.
        assertEquals("40", screen.binding.youhuiquan.getText().toString());
        assertEquals("销量 6400", screen.binding.xiaoliang.getText().toString());
        assertEquals("丝绒彩妆", screen.binding.companyName.getText().toString());
        assertEquals("处理速度 4.7", screen.binding.miaoshu3.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.yushouLayoutRightDaojishiLayout.getVisibility());
        assertEquals("https://www.backend.example/p/detail?id=1006", shadowOf(screen.binding.detailWebview).getLastLoadedUrl());
        assertTrue(screen.binding.superText.getText().toString().startsWith("升级王者会员"));

        // The top1 banner opens a web page and passes its address in the "url" extra.
        click(screen.binding.top1);
        assertEquals("https://www.backend.example/p/member", nextStarted().getStringExtra("url"));
        // Tapping the first similar item opens another product screen, here for item 1005.
        SearchTest.clickRow(screen.binding.similarRecycler, 0);
        assertEquals("1005", nextStarted().getStringExtra("id"));
        // collecting reloads this screen's own item, its countdown ticking once a second
        click(screen.binding.productIsShoucangLayout);
        waitUntil("collected", () -> "true".equals(screen.productDetailInfo.getExtend_info().getIs_collected()));
        assertEquals("哑光口红套装", screen.binding.ptitle.getText().toString());
        // The countdown is sampled, three seconds of main-looper time pass, and it is sampled
        // again. One tick a second gives a drop of 2 or 3, depending on where the first tick
        // falls. A timer ticking more often than that would fail the upper bound.
        long left = left(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long ticks = left - left(screen);
        assertTrue("one tick a second, not " + ticks + " in 3 s", ticks >= 2 && ticks <= 3);
        // fanhuishouye goes back to MainActivity.
        click(screen.binding.fanhuishouye);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void carouselOpensThePhotosFullScreen() throws Exception {
        ProductActivity screen = product("1001");
        // The banner's first child is taken to be its ViewPager. Tapping its first page starts the
        // photo viewer with the whole picture list and the tapped position.
        ViewPager pager = (ViewPager) screen.binding.cycle.getChildAt(0);
        click(pager.getChildAt(0));
        Intent photos = nextStarted();
        ArrayList<String> pics = photos.getStringArrayListExtra("picList");
        assertEquals(3, pics.size());
        assertEquals("https://api.backend.example/img/p1001-2.png", pics.get(1));
        // -1 is only the default for a missing extra; with it the label check below would expect
        // "0/3".
        int position = photos.getIntExtra("position", -1);

        ShowRealPhotoActivity full = launch(ShowRealPhotoActivity.class, photos);
        // The label is 1-based: position 0 reads "1/3".
        assertEquals((position + 1) + "/3", full.binding.imagedetailIndex.getText().toString());
        // Moving to the last page, index 2, must update the label to "3/3".
        full.binding.imagedetailPager.setCurrentItem(2);
        assertEquals("3/3", full.binding.imagedetailIndex.getText().toString());
        // Tapping a page closes the viewer.
        click(full.binding.imagedetailPager.getChildAt(0));
        assertTrue(full.isFinishing());
    }

    @Test
    public void collectThenUncollect() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        final ProductActivity screen = product("1001");
        // The same layout toggles. The first tap collects and the label flips, and the second tap
        // uncollects and flips it back. Each wait keys on is_collected in the reloaded detail,
        // compared as the strings "true" and "false".
        assertEquals("收藏", screen.binding.productIsShoucangText.getText().toString());
        click(screen.binding.productIsShoucangLayout);
        waitUntil("collected", () -> "true".equals(screen.productDetailInfo.getExtend_info().getIs_collected()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", screen.binding.productIsShoucangText.getText().toString());
        click(screen.binding.productIsShoucangLayout);
        waitUntil("uncollected", () -> "false".equals(screen.productDetailInfo.getExtend_info().getIs_collected()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", screen.binding.productIsShoucangText.getText().toString());
    }

    @Test
    public void couponOpensTheTaobaoPage() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        ProductActivity screen = product("1001");
        // lingqu hands the coupon link to ACTION_VIEW; action and data are joined into one string
        // so a single assertEquals checks both.
        click(screen.binding.lingqu);
        Intent taobao = nextStarted();
        assertEquals(Intent.ACTION_VIEW + " https://www.backend.example/p/coupon?id=1001", taobao.getAction() + " " + taobao.getDataString());
    }

    @Test
    public void newUserGrantsTheTaobaoChannelBeforeBuying() throws Exception {
        // A phone other than RICH_PHONE, whose first buy tap shows a confirm popup instead of
        // opening the coupon link.
        TestSupport.login("13900000013");
        ProductActivity screen = product("1001");
        click(screen.binding.right);
        // The popup's sure button is found in its own window, and nothing has been started before
        // it is tapped.
        assertNotNull(shown(R.id.sure));
        assertEquals(null, nextStarted());
        click(shown(R.id.sure));
        // Confirming leads to an authorisation page whose address carries a uid; nextStarted is
        // polled until that intent arrives.
        waitUntil("the oauth page", () -> {
            Intent i = nextStarted();
            return i != null && i.getDataString().startsWith("https://www.backend.example/p/tb_oauth?uid=");
        });
        // A fresh screen for the same user now goes straight to the coupon link, so the grant
        // outlives the first screen.
        screen = product("1001");
        click(screen.binding.right);
        assertEquals("https://www.backend.example/p/coupon?id=1001", nextStarted().getDataString());
    }

    @Test
    public void shareBuildsAPosterSharesAndCopiesTheText() throws Exception {
        TestSupport.login(TestSupport.RICH_PHONE);
        ProductActivity screen = product("1001");
        // The left button starts ShareActivity; that intent is then launched for real.
        click(screen.binding.left);
        Intent intent = nextStarted();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        final ShareActivity share = launch(ShareActivity.class, intent);
        // The strip fills asynchronously, and four children are expected for this item.
        waitUntil("the poster strip", () -> share.binding.images.getChildCount() == 4);
        // selectLists holds the chosen image addresses. Slot 0 starts as a generated poster, and
        // tapping strip child 1 puts the item's own picture into slot 1.
        assertTrue(share.selectLists.get(0).startsWith("https://api.backend.example/img/poster-"));
        assertEquals("冰丝防晒衣女夏季薄款", share.binding.content.getText().toString());
        click(share.binding.images.getChildAt(1).findViewById(R.id.img));
        assertEquals("https://api.backend.example/img/p1001.png", share.selectLists.get(1));
        // plct saves the selected images; the wait needs both the saved toast and at least two
        // toasts in all.
        click(share.binding.plct);
        waitUntil("the images saved", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() >= 2);

        // Sharing copies the content text to the clipboard and shows a dialog listing four
        // entries.
        click(share.binding.shareButton);
        assertEquals("冰丝防晒衣女夏季薄款", Utils.getCopy(share));
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());

        // With the download-link option checked, the copied text gains a code wrapped in ￥ signs
        // and ends with the download line.
        share.binding.visibleXiazailanjie.setChecked(true);
        click(share.binding.copy);
        waitUntil("the copy text", () -> Utils.getCopy(share).contains("￥Xl1001Qa￥"));
        assertTrue(Utils.getCopy(share).endsWith("下载示例APP：https://www.backend.example/p/download"));
    }

    @Test
    public void rulesAndErrors() throws Exception {
        // Built with no intent extras, the screen finishes during create and toasts a parameter
        // error.
        ProductActivity noId = Robolectric.buildActivity(ProductActivity.class).create().get();
        assertTrue(noId.isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());

        // Before any login the buy button sends the user to LoginActivity.
        ProductActivity anonymous = product("1017");
        click(anonymous.binding.right);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        TestSupport.login(TestSupport.RICH_PHONE);
        // Item 1017 has no coupon, so the coupon row top3 is hidden. Buy then only toasts that the
        // link is missing and starts nothing.
        ProductActivity noCoupon = product("1017");
        assertEquals(View.GONE, noCoupon.binding.top3.getVisibility());
        click(noCoupon.binding.right);
        assertEquals("链接地址不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        // A ShareActivity with no extras refuses to share before a poster exists and refuses to
        // save with no valid images.
        ShareActivity share = launch(ShareActivity.class);
        click(share.binding.shareButton);
        assertEquals("您还没有生成分享海报，请生成之后再分享", ShadowToast.getTextOfLatestToast());
        click(share.binding.plct);
        assertEquals("图片不正确", ShadowToast.getTextOfLatestToast());
    }
}
