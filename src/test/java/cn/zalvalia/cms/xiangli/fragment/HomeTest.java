/*
 * Drives the home screen of MainActivity under Robolectric and checks what it shows against the
 * JSON that the same endpoints return when a test posts to them directly through TestSupport.post.
 * openHome launches MainActivity, takes the HomeFragment and waits for its category pager, and
 * page(i) fetches a tab's fragment from that pager. Expected values always come from the server,
 * so the tests follow its data rather than fixed strings. Each click is checked through the next
 * started Intent (nextStarted) or the latest toast or popup. The tests also cover how the screens
 * take failures, refresh broadcasts after destroy, sorting and the flash-sale slot screen.
 */
package cn.zalvalia.cms.xiangli.fragment;

import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.listIn;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.post;
import static cn.zalvalia.cms.xiangli.TestSupport.toast;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.MainActivity;
import cn.zalvalia.cms.xiangli.activity.NewSearchActivity;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.activity.XianShiActivity;
import cn.zalvalia.cms.xiangli.backend.StandInServer;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.bean.main.FlashSaleData;
import cn.zalvalia.cms.xiangli.bean.main.FlashSaleList;
import cn.zalvalia.cms.xiangli.databinding.FirstFragmentHeaderBinding;
import cn.zalvalia.cms.xiangli.dialog.ActivityDialog;
import cn.zalvalia.cms.xiangli.utils.Imei;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set only by openHome, so tests that never call it leave both fields null.
     */
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the state TestSupport prepares.
        TestSupport.prepare();
    }

    private void openHome() throws Exception {
        main = launch(MainActivity.class);
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The pager adapter is set only after the categories arrive, so page() and every check on
        // the tabs must wait for it.
        waitUntil("the category tabs", () -> home.myviewPager != null && home.myviewPager.getAdapter() != null);
    }

    @SuppressWarnings("unchecked")
    private <T> T page(int i) {
        // An unchecked cast to whatever the caller assigns it to, so asking for the wrong fragment
        // type fails with a ClassCastException at the call site.
        return (T) ((FragmentStatePagerAdapter) home.myviewPager.getAdapter()).getItem(i);
    }

    private static JsonArray result(String path, String form) throws Exception {
        return post(path, form).getAsJsonArray("result");
    }

    private static List<String> ids(JsonArray items) {
        // Keeps the server's order, so any comparison with an adapter's ids is order-sensitive and
        // fails on missing, extra or reordered items.
        return StreamSupport.stream(items.spliterator(), false).map(e -> e.getAsJsonObject().get("item_id").getAsString()).collect(Collectors.toList());
    }

    private static List<String> ids(RecyclerArrayAdapter<?> adapter) {
        // Each adapter entry is cast to ProductBean, so this suits only adapters that hold
        // products.
        return adapter.getAllData().stream().map(p -> ((ProductBean) p).getItem_id()).collect(Collectors.toList());
    }

    @Test
    public void categoryTabsComeFromTheStandIn() throws Exception {
        openHome();
        JsonArray categories = result("/api/home/categories", "");
        // Tab count and each title must match the categories in the same order.
        assertEquals(categories.size(), home.myviewPager.getAdapter().getCount());
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(categories.get(i).getAsJsonObject().get("name").getAsString(), home.myviewPager.getAdapter().getPageTitle(i));
        }
        assertTrue(page(0) instanceof FirstFragment);
        // Tab 2 belongs to the third category, and its SecondFragment must carry that category's
        // id.
        assertEquals(categories.get(2).getAsJsonObject().get("id").getAsString(), ((SecondFragment) page(2)).categoryId);

        click(home.fragmentHomeBinding.searchKey);
        assertEquals(NewSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        // No one is logged in here, so the message button leads to LoginActivity.
        click(home.fragmentHomeBinding.message);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homePageShowsTheStandInsBlocksAndPagesTheHotListToItsEnd() throws Exception {
        openHome();
        final FirstFragment first = page(0);
        // Fetched once up front and used as the expected value for every header block below.
        JsonObject m = post("/api/home/main_v3", "").getAsJsonObject("result");
        // Channels and the hot list load separately, so the test waits for both before it reads
        // the header.
        waitUntil("the home page", () -> first.channelsAdapter.getAllData().size() > 0 && first.adapter.getAllData().size() > 0);
        FirstFragmentHeaderBinding h = first.headerBinding;

        ViewPager banners = (ViewPager) h.firstFragmentHeaderTopBanner.getChildAt(0);
        assertEquals(m.getAsJsonArray("banners").size(), banners.getAdapter().getCount());
        assertEquals(m.getAsJsonArray("channels").size(), first.channelsAdapter.getAllData().size());
        assertEquals(m.getAsJsonArray("modules").size(), first.moduleAdapter.getAllData().size());
        RecyclerView channelGrid = listIn(h.firstFragmentHeaderChanncelRecycler);
        assertTrue("the channel grid is on the screen", h.firstFragmentHeaderChanncelRecycler.getHeight() > 0);
        View channel = channelGrid.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("the channel grid shows its channels", channel.getHeight() > 0);
        // Allows one pixel for rounding: with a 1080-pixel grid a channel may be at most 1080 / 5
        // + 1 = 217 wide.
        assertTrue("five channels fit a row", channel.getWidth() <= channelGrid.getWidth() / 5 + 1);
        click(channel);
        assertEquals("c1", nextStarted().getStringExtra("id"));
        assertEquals(View.VISIBLE, h.firstFragmentHeaderMiddlesImage.getVisibility());
        assertEquals(View.VISIBLE, first.firstFragmentBinding.firstImage.getVisibility());
        assertEquals(m.get("search_placeholder").getAsString(), home.fragmentHomeBinding.searchKey.getText().toString());

        JsonArray sessions = m.getAsJsonArray("flash_sales");
        TextView[] times = {h.firstFragmentHeaderXianshiTimeFirstTime, h.firstFragmentHeaderXianshiTimeSecondTime, h.firstFragmentHeaderXianshiTimeThirdTime};
        List<String> live = new ArrayList<>();
        // Only the first three sessions have time labels. Each session with status 1 adds its
        // items in order, so the flash list starts as the concatenation of every live session's
        // items.
        for (int i = 0; i < 3; i++) {
            JsonObject s = sessions.get(i).getAsJsonObject();
            assertEquals(s.get("time").getAsString(), times[i].getText().toString());
            if (s.get("status").getAsInt() == 1) {
                live.addAll(ids(s.getAsJsonArray("data")));
            }
        }
        assertEquals(live, flashIds(first));
        // Choosing the second time replaces the list with session 1's items alone.
        click(h.firstFragmentHeaderXianshiTimeSecondLayout);
        assertEquals(ids(sessions.get(1).getAsJsonObject().getAsJsonArray("data")), flashIds(first));

        // The popup appears after its own request returns, so the test waits until the latest
        // popup window is an ActivityDialog.
        waitUntil("the home popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ActivityDialog);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.activity_image));
        // The popup's image opens the url that /api/home/popup returns for type 1 and device
        // "test".
        assertEquals(post("/api/home/popup", "type=1&device_value=test").getAsJsonObject("result").get("url").getAsString(), nextStarted().getStringExtra("url"));
        click(first.firstFragmentBinding.firstImage);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The banner is pinned to page 0 without animation and the main looper is drained, so the
        // laid-out child at left 0 with a nonzero width is the first banner.
        h.firstFragmentHeaderTopBanner.pushImageCycle();
        banners.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == 0 && banners.getChildAt(i).getWidth() > 0) {
                click(banners.getChildAt(i)); // the first banner's page
            }
        }
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(m.getAsJsonArray("banners").get(0).getAsJsonObject().get("url").getAsString(), web.getStringExtra("url"));
        click(h.firstFragmentHeaderXianshiNextText);
        Intent more = nextStarted();
        assertEquals(XianShiActivity.class.getName(), more.getComponent().getClassName());
        // The "more" link always passes position 1000.
        assertEquals(1000, more.getIntExtra("position", 0));

        List<String> hot = new ArrayList<>();
        JsonArray got;
        // Pages from 1 with a page size of 20 until a page comes back empty, and gathers every
        // title in order: the full hot list the screen must end up with.
        for (int p = 1; (got = result("/api/home/hot", "page=" + p + "&page_size=20")).size() > 0; p++) {
            got.forEach(e -> hot.add(e.getAsJsonObject().get("title").getAsString()));
        }
        final RecyclerView list = listIn(first.firstFragmentBinding.recyleView);
        // Position 1 is the first hot row, so it is scrolled into view and bound before it is
        // clicked.
        list.scrollToPosition(1);
        waitUntil("the first hot row", () -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(ProductActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Each poll scrolls to the current last row, which makes the list ask for its next page,
        // until the last row is the text view that marks the end of the list.
        waitUntil("the end of the hot list", () -> {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
            return row != null && row.itemView instanceof TextView && "没有更多了".equals(((TextView) row.itemView).getText().toString());
        });
        // After paging to the end the adapter must hold every title from every page, in server
        // order, with no gaps or repeats.
        assertEquals(hot, ((List<?>) first.adapter.getAllData()).stream().map(p -> ((ProductBean) p).getTitle()).collect(Collectors.toList()));
    }

    @Test
    public void aHotPageThatFailsIsToldAndAskedForAgain() throws Exception {
        openHome();
        final FirstFragment first = page(0);
        waitUntil("the hot list's first page", () -> first.adapter.getAllData().size() == 20);
        // From here the hot endpoint fails, so scrolling to the end asks for page 2 and gets an
        // error, which must be shown as the toast below.
        StandInServer.outage("/api/home/hot");
        final RecyclerView list = listIn(first.firstFragmentBinding.recyleView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        toast("网络异常,请稍后再试");
        // After the reset the same scrolling must retry the page and reach the end. The size check
        // shows the retried request added no rows.
        StandInServer.reset(); // the server is back
        waitUntil("the end of the hot list", () -> {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
            return row != null && row.itemView instanceof TextView && "没有更多了".equals(((TextView) row.itemView).getText().toString());
        });
        assertEquals(20, first.adapter.getAllData().size());
    }

    @Test
    public void aClosedHomePageIgnoresRefreshBroadcasts() throws Exception {
        // Hosted in a plain FragmentActivity with a no-op listener, so this test needs no
        // MainActivity.
        final FirstFragment first = new FirstFragment();
        first.setOnFragmentInteractionListener(text -> { });
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        waitUntil("the hot list", () -> first.adapter.getAllData().size() == 20);
        // The host is destroyed before the broadcast, and draining the looper lets any queued work
        // run. If the fragment still reloaded or appended on the refresh, the size would move off
        // 20.
        host.pause().stop().destroy();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("UPDATE_USER_INFO").putExtra("refresh", "true"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, first.adapter.getAllData().size());
    }

    private static List<String> flashIds(FirstFragment first) {
        // Each flash adapter entry is cast to FlashSaleData.
        return ((List<?>) first.flashAdapter.getAllData()).stream().map(d -> ((FlashSaleData) d).getItem_id()).collect(Collectors.toList());
    }

    @Test
    public void categoryListSortsAndGuessYouLikeHasNoSortBar() throws Exception {
        openHome();
        final SecondFragment guess = page(1);
        waitUntil("guess you like", () -> guess.adapter.getAllData().size() > 0);
        // Tab 1 is "guess you like": its sort bar is hidden, and its items match guesslike for
        // this device's Imei.getimei value.
        assertEquals(View.GONE, guess.fragmentSecondBinding.top.getVisibility());
        assertEquals(ids(result("/api/home/guesslike", "page=1&page_size=20&device_value=" + Imei.getimei(main))), ids(guess.adapter));

        // Selecting tab 2 lets its fragment start loading. category.adapter may still be null at
        // first, so the wait checks for that.
        home.myviewPager.setCurrentItem(2);
        final SecondFragment category = page(2);
        final List<String> plain = ids(result("/api/items/itemlist", "page=1&page_size=20&category_id=" + category.categoryId));
        waitUntil("the category's list", () -> category.adapter != null && ids(category.adapter).equals(plain));
        assertEquals(View.VISIBLE, category.fragmentSecondBinding.top.getVisibility());
        final List<String> bySales = ids(result("/api/items/itemlist", "page=1&page_size=20&order=month_sales_des&category_id=" + category.categoryId));
        // The "second" button re-sorts by month_sales_des, and the list must match that query's
        // order.
        click(category.fragmentSecondBinding.second);
        waitUntil("the list by sales", () -> ids(category.adapter).equals(bySales));
        click(listIn(category.fragmentSecondBinding.recyle).findViewHolderForAdapterPosition(0).itemView);
        Intent product = nextStarted();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // The opened product is the first item of the sorted list, not of the plain one.
        assertEquals(bySales.get(0), product.getStringExtra("id"));
    }

    @Test
    public void twoSlotsOnSaleSelectTheLaterOne() throws Exception {
        // Takes the first two slots, marks both as on sale and serves only them, so two live slots
        // exist whatever the real statuses are.
        JsonArray slots = result("/api/items/timelist", "");
        JsonArray two = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject slot = slots.get(i).getAsJsonObject();
            slot.addProperty("status", 1);
            two.add(slot);
        }
        StandInServer.fixed("/api/items/timelist", two.toString());
        XianShiActivity screen = launch(XianShiActivity.class, new Intent(RuntimeEnvironment.getApplication(), XianShiActivity.class).putExtra("position", 1000));
        final TabLayout tabs = screen.findViewById(R.id.xian_shi_tablayout);
        waitUntil("both slots drawn", () -> tabs.getTabCount() == 2 && tabs.getTabAt(1).getCustomView() != null);
        // With two live slots the later one, index 1, must be selected.
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void flashSalesBySlot() throws Exception {
        XianShiActivity screen = launch(XianShiActivity.class, new Intent(RuntimeEnvironment.getApplication(), XianShiActivity.class).putExtra("position", 1000));
        final ViewPager pager = screen.findViewById(R.id.xian_shi_viewpager);
        TabLayout tabs = screen.findViewById(R.id.xian_shi_tablayout);
        JsonArray slots = result("/api/items/timelist", "");
        waitUntil("the time slots", () -> pager.getAdapter() != null);
        assertEquals(slots.size(), tabs.getTabCount());
        int selected = 0;
        // The expected tab is the last slot with status 1, or 0 if none is live. For statuses [1,
        // 1, 0] it is 1.
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).getAsJsonObject().get("status").getAsInt() == 1) {
                selected = i;
            }
        }
        assertEquals(selected, tabs.getSelectedTabPosition());

        for (int i = 0; i < slots.size(); i++) {
            JsonObject slot = slots.get(i).getAsJsonObject();
            pager.setCurrentItem(i);
            final XianShiFragment fragment = (XianShiFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            // Each slot's expected items come from tqglist for that slot's time.
            final List<String> items = ids(post("/api/items/tqglist", "time=" + slot.get("time").getAsString()).getAsJsonObject("result").getAsJsonArray("data"));
            waitUntil("slot " + i, () -> fragment.flashSaleAdapter.getAllData().stream()
                    .map(f -> ((FlashSaleList) f).getItem_id()).collect(Collectors.toList()).equals(items));
            click(listIn(fragment.binding.xianShiItemRecycler).findViewHolderForAdapterPosition(0).itemView);
            Intent product = nextStarted();
            // A slot with status 0 starts nothing when its first item is clicked and shows the
            // toast asserted below. A live slot opens the product with that item's id.
            if (slot.get("status").getAsInt() == 0) {
                assertNull(product);
                assertEquals("未开始，请稍后再来", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(items.get(0), product.getStringExtra("id"));
            }
        }
    }
}
