/*
 * Drives the favourites screen (MyCollectionActivity) and the viewing-history screen
 * (MyZuJiActivity) under Robolectric, checking paging, opening a row, multi-select deletion and
 * clearing. setUp runs before each test and logs in RICH_PHONE, so every TestSupport.api call acts
 * for that user. collection() seeds favourites through the API before it launches the screen.
 * adapter() reads each screen's private adapter by reflection, so the tests can wait on its data
 * and then compare it with what the backend reports.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.api;
import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.row;
import static cn.zalvalia.cms.xiangli.TestSupport.rows;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static cn.zalvalia.cms.xiangli.activity.ProductTest.shown;
import static cn.zalvalia.cms.xiangli.activity.SearchTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.bean.MyShouCangItemBean;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * There are twelve ids. The screen lists the last one, 1014, first. With pages of ten, the
     * first load holds ten rows and the second load adds the remaining two.
     */
    private static final String[] IDS = {"1001", "1002", "1004", "1005", "1006", "1007", "1008", "1010", "1011", "1012", "1013", "1014"};

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
        TestSupport.login(TestSupport.RICH_PHONE);
    }

    /** The stand-in's result for the stored user. */
    private static int collected() throws Exception {
        // Asks for one page of up to 50 favourites. This is enough for all twelve seeded ids, so a
        // deletion can be confirmed on the backend and not only in the list.
        return api("/api/user/collects?page=1&page_size=50", null).getAsJsonObject().getAsJsonArray("data").size();
    }

    private static RecyclerArrayAdapter<?> adapter(Object screen) {
        // Both activities tested here must keep a field named exactly "adapter". Otherwise every
        // wait in this class fails.
        return ReflectionHelpers.getField(screen, "adapter");
    }

    private static MyCollectionActivity collection() throws Exception {
        // Seeding must finish before launch, because the screen fetches its first page when it
        // starts.
        for (String id : IDS) {
            api("/api/user/collect?item_id=" + id, null);
        }
        final MyCollectionActivity screen = launch(MyCollectionActivity.class);
        waitUntil("the first page", () -> adapter(screen).getAllData().size() == 10);
        return screen;
    }

    @Test
    public void collectionPagesOpensEditsAndDeletes() throws Exception {
        final MyCollectionActivity screen = collection();
        List<?> data = adapter(screen).getAllData();
        assertEquals("1014", ((MyShouCangItemBean) data.get(0)).getItem_id());
        assertEquals("男士莫代尔睡衣", ((TextView) row(screen.binding.mySCRecycler, 0).findViewById(R.id.my_shou_cang_item_title)).getText().toString());
        // Reaching row 10, just past the first page of ten, brings in the next page. The wait then
        // expects all 12 items.
        row(screen.binding.mySCRecycler, 10);
        waitUntil("the last page", () -> adapter(screen).getAllData().size() == 12);
        // The list has 13 rows, one more than the 12 items in the adapter's data.
        assertEquals(13, rows(screen.binding.mySCRecycler));
        // This is still normal mode, so a click opens the product. Row 1 holds 1013, the second id
        // from the end of IDS.
        clickRow(screen.binding.mySCRecycler, 1);
        assertEquals("1013", nextStarted().getStringExtra("id"));

        // The mySCRight button switches to edit mode. In this mode, row clicks select rows and
        // start nothing, which the null check below proves.
        click(screen.binding.mySCRight);
        assertEquals("完成", screen.binding.mySCRight.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.mySCBtnLayout.getVisibility());
        clickRow(screen.binding.mySCRecycler, 0);
        clickRow(screen.binding.mySCRecycler, 2);
        assertTrue(nextStarted() == null);
        // This deletes rows 0 and 2 (1014 and 1012). That leaves 12 - 2 = 10 both in the list and
        // on the backend, with 1013 now at the top.
        click(screen.binding.mySCShanchu);
        waitUntil("two removed", () -> adapter(screen).getAllData().size() == 10);
        assertEquals("1013", ((MyShouCangItemBean) adapter(screen).getItem(0)).getItem_id());
        assertEquals(10, collected());

        // Select-all followed by delete must empty the adapter and the backend together.
        click(screen.binding.mySCQuanxuan);
        click(screen.binding.mySCShanchu);
        waitUntil("all removed", () -> adapter(screen).getAllData().isEmpty());
        assertEquals(0, collected());
    }

    @Test
    public void loadingMoreAfterADeletionSkipsNoRow() throws Exception {
        // Deleting 1014 leaves nine rows loaded, while the backend holds eleven. The final wait
        // passes only once all eleven are listed, so the later load must bring both remaining
        // rows.
        final MyCollectionActivity screen = collection();
        click(screen.binding.mySCRight);
        clickRow(screen.binding.mySCRecycler, 0);
        click(screen.binding.mySCShanchu);
        waitUntil("the row removed", () -> "1013".equals(((MyShouCangItemBean) adapter(screen).getItem(0)).getItem_id()));
        // A second tap leaves edit mode before the list is scrolled.
        click(screen.binding.mySCRight);
        // scrolled to the end until no more comes
        waitUntil("every remaining row", () -> row(screen.binding.mySCRecycler, rows(screen.binding.mySCRecycler) - 1) != null
                && adapter(screen).getAllData().size() == 11);
    }

    @Test
    public void deletingWithNothingSelectedKeepsAll() throws Exception {
        MyCollectionActivity screen = collection();
        click(screen.binding.mySCRight);
        // Delete is tapped with nothing selected, so the list must stay at 10 rows and the backend
        // at 12.
        click(screen.binding.mySCShanchu);
        // This runs the main looper's delayed work, then sleeps for background requests, then
        // drains any callbacks they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, adapter(screen).getAllData().size());
        assertEquals(12, collected());
    }

    @Test
    public void historyShowsViewedProductsAndClears() throws Exception {
        // Fetching item details records each item in the history: 1005, 1018 and 1001.
        for (String id : new String[]{"1005", "1018", "1001"}) {
            api("/api/items/detail?id=" + id, null);
        }
        final MyZuJiActivity screen = launch(MyZuJiActivity.class);
        waitUntil("the history", () -> adapter(screen).getAllData().size() == 3);
        assertEquals("20元券", ((TextView) row(screen.binding.zujiRecycler, 0).findViewById(R.id.zu_ji_item_quan)).getText().toString());
        // Row 1 holds 1018, the middle of the three items viewed.
        clickRow(screen.binding.zujiRecycler, 1);
        assertEquals("1018", nextStarted().getStringExtra("id"));

        // The header's right button opens a confirm dialog. Cancel keeps all three rows. Confirm
        // empties the list and the trace list on the backend.
        click(screen.binding.zujiHead.findViewById(R.id.commont_head_right));
        click(shown(R.id.clear_dialog_cancel));
        assertEquals(3, adapter(screen).getAllData().size());
        click(screen.binding.zujiHead.findViewById(R.id.commont_head_right));
        assertEquals("是否清空足迹", ((TextView) shown(R.id.clear_dialog_message)).getText().toString());
        click(shown(R.id.clear_dialog_confirm));
        waitUntil("the history cleared", () -> adapter(screen).getAllData().isEmpty());
        assertEquals(0, api("/api/user/trace", null).getAsJsonArray().size());
    }
}
