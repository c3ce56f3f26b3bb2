/*
 * Tests the screens that home-page entries lead to: channel lists, an album index and an album
 * page. open reads an entry from the server's home payload, routes it through the app's
 * Utils.handleBean and launches whatever screen that started, so each test also checks the
 * routing. List contents are compared by product id in order, using helpers from SearchTest.
 * StandInServer.fixed replaces an endpoint's answer to test empty or missing data.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.items;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.rows;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static cn.zalvalia.cms.xiangli.activity.SearchTest.clickRow;
import static cn.zalvalia.cms.xiangli.activity.SearchTest.ids;
import static cn.zalvalia.cms.xiangli.activity.SearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.backend.StandInServer;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.bean.main.TargetBean;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
    }

    /** Opens the screen a home-page entry of the stand-in routes to, as the home page does through Utils.handleBean. */
    private static <T extends Activity> T open(Class<T> screen, String list, int index) throws Exception {
        JsonObject home = TestSupport.post("/api/home/main_v3", "").getAsJsonObject("result");
        TargetBean target = new Gson().fromJson(home.getAsJsonArray(list).get(index).getAsJsonObject().get("target"), TargetBean.class);
        // handleBean needs an Activity to start from, so a throwaway one is built. The intent it
        // starts is then read by nextStarted.
        Utils.handleBean(Robolectric.buildActivity(Activity.class).setup().get(), target);
        Intent intent = nextStarted();
        // Fails early if the entry routes to a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void channelListsItsProductsWithHeaderSortAndCategories() throws Exception {
        final ModuleActivity c1 = open(ModuleActivity.class, "channels", 0);
        // The first channel's initial order. The flash-sale header then holds three of these ids.
        waitFor(c1.adapter, "1004", "1011", "1013", "1019");
        assertEquals(View.VISIBLE, c1.binding.moduleShowShart.getVisibility());
        assertEquals(View.VISIBLE, c1.binding.moduleLogoChannel.getVisibility());
        assertEquals(Arrays.asList("1004", "1013", "1019"), ids(c1.flashSaleAdapter));
        // The header row is laid out and rebound with a coupon of 2.5 to check the label format,
        // which turns 2.5 into 2.5元劵.
        View head = TestSupport.row(c1.binding.moduleHeaderItems, 0);
        ((BaseViewHolder<ProductBean>) TestSupport.listIn(c1.binding.moduleHeaderItems).getChildViewHolder(head))
                .setData(new Gson().fromJson("{\"title\":\"半价券\",\"coupon_money\":\"2.5\"}", ProductBean.class));
        assertEquals("2.5元劵", ((TextView) head.findViewById(R.id.j_x_flash_sale_item_juan)).getText().toString());
        // Each click on the sales sort flips its direction, so the second click gives exactly the
        // reverse of the first order. The price sort then yields 1013, 1019, 1004, 1011.
        click(c1.binding.moduleXiaoliangLayout);
        waitFor(c1.adapter, "1013", "1019", "1004", "1011");
        click(c1.binding.moduleXiaoliangLayout);
        waitFor(c1.adapter, "1011", "1004", "1019", "1013");
        click(c1.binding.moduleJiageLayout);
        waitFor(c1.adapter, "1013", "1019", "1004", "1011");
        clickRow(c1.binding.moduleRecycler, 0);
        // Tapping row 0 after the price sort opens product 1013, so taps follow the sorted list.
        assertEquals("1013", nextStarted().getStringExtra("id"));

        final ModuleActivity c2 = open(ModuleActivity.class, "channels", 1);
        waitFor(c2.adapter, "1001");
        // The second channel has six category tabs. Selecting one reloads the list with that
        // category's items.
        assertEquals(6, c2.binding.moduleHeaderMytab.getTabCount());
        c2.binding.moduleHeaderMytab.getTabAt(1).select();
        waitFor(c2.adapter, "1005");
        // a tab left before its page came keeps that page out of the next tab
        c2.binding.moduleHeaderMytab.getTabAt(0).select();
        c2.binding.moduleHeaderMytab.getTabAt(1).select();
        // Simulated time plus a real pause let any late answer for the abandoned tab arrive before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        waitFor(c2.adapter, "1005");
    }

    @Test
    public void channelLoadsWithNoCategoriesAndReadsAnEmptyFirstPage() throws Exception {
        // This endpoint answers null instead of a list. The test passes if the loading dialog
        // closes and no API callback logged an exception.
        StandInServer.fixed("/api/items/new_itemlist", "null");
        open(ModuleActivity.class, "channels", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil("the empty first page", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue("no callback threw", ShadowLog.getLogsForTag("API").stream().noneMatch(l -> l.throwable != null));

        StandInServer.reset();
        // An empty category list must still let the second channel load its items.
        StandInServer.fixed("/api/home/categories", "[]");
        final ModuleActivity c2 = open(ModuleActivity.class, "channels", 1);
        waitUntil("the channel's items", () -> items(c2.binding.moduleRecycler) > 0);
    }

    @Test
    public void albumIndexOpensAnAlbumPage() throws Exception {
        final DRTJActivity screen = open(DRTJActivity.class, "channels", 5);
        // rows counts every adapter row, so 4 is the whole item count, headers and footers
        // included.
        waitUntil("the albums", () -> rows(screen.binding.recyle) == 4);
        assertEquals("精致女孩的化妆包", ((TextView) TestSupport.row(screen.binding.recyle, 1).findViewById(R.id.title)).getText().toString());
        clickRow(screen.binding.recyle, 1);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The album row opens the web screen with that album's URL and the entry's title.
        assertEquals("https://www.backend.example/p/album?id=a2", web.getStringExtra("url"));
        assertEquals("达人推荐", web.getStringExtra("title"));
    }

    @Test
    public void albumShowsItsHeaderItemsAndShares() throws Exception {
        final AlbumActivity screen = open(AlbumActivity.class, "banners", 2);
        // A share tap before the album has loaded gives an error toast instead of a share dialog.
        click(screen.binding.albumHeadView.findViewById(R.id.commont_head_left));
        assertEquals("分享信息有误", ShadowToast.getTextOfLatestToast());
        waitFor(screen.adapter, "1001", "1008", "1011", "1021", "1004");
        ((PullListener) ReflectionHelpers.getField(screen.adapter, "moreListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil("the refreshed first page", () -> !ShadowDialog.getLatestDialog().isShowing());
        waitFor(screen.adapter, "1001", "1008", "1011", "1021", "1004");
        final View header = ReflectionHelpers.getField(screen, "header");
        waitUntil("the album text", () -> ((TextView) header.findViewById(R.id.album_top_content)).getText().toString().contains("炎炎夏日"));
        assertEquals(View.VISIBLE, header.findViewById(R.id.album_top_image).getVisibility());
        // rows counts all adapter rows, so these 7 exceed the five products by rows that are not
        // data. Row 1 is the first product, 1001.
        assertEquals(7, rows(screen.binding.alibumRecycler));
        clickRow(screen.binding.alibumRecycler, 1);
        assertEquals("1001", nextStarted().getStringExtra("id"));
        click(screen.binding.albumHeadView.findViewById(R.id.commont_head_left));
        // Once the album has loaded, the share tap opens a list dialog with five entries.
        assertEquals(5, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
