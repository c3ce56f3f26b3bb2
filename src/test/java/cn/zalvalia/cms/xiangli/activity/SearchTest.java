/*
 * Robolectric tests cover the search screens: NewSearchActivity with its hot words, typed keys and
 * history, SearchResultActivity with its sorting, filters and paging, and the older
 * SearchActivity. The static helpers turn adapter entries into item ids, so waitFor can poll until
 * an adapter holds exactly the expected ids in order. clickRow is shared with ProductTest. Fields
 * inside the filter popup are reached with ProductTest.shown because the popup has its own window.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.row;
import static cn.zalvalia.cms.xiangli.TestSupport.rows;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static cn.zalvalia.cms.xiangli.activity.ProductTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.backend.StandInServer;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.utils.SearchPreference;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
    }

    static void clickRow(View list, int position) {
        click(row(list, position));
    }

    /**
     * Each adapter entry is cast to ProductBean; an adapter holding another type throws
     * ClassCastException.
     */
    static List<String> ids(RecyclerArrayAdapter<?> adapter) {
        List<String> ids = new ArrayList<>();
        for (Object p : adapter.getAllData()) {
            ids.add(((ProductBean) p).getItem_id());
        }
        return ids;
    }

    static void waitFor(final RecyclerArrayAdapter<?> adapter, String... expected) throws Exception {
        // The match is List.equals against the expected ids, so order counts: a sort check fails
        // if the same ids arrive in another order.
        waitUntil("items " + Arrays.toString(expected), () -> ids(adapter).equals(Arrays.asList(expected)));
    }

    static SearchResultActivity results(String key) {
        // The key goes in the "key" extra; SearchResultActivity starts its query from it.
        return launch(SearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("key", key));
    }

    @Test
    public void hotWordsTypedKeysHistoryAndClean() throws Exception {
        final NewSearchActivity screen = launch(NewSearchActivity.class);
        // Eight hot-word rows are expected; row 2 holds 面膜, which becomes the "key" extra of the
        // result screen.
        waitUntil("hot words", () -> rows(screen.binding.recycle2) == 8);
        assertEquals("防晒衣", screen.hotWordAdapter.getItem(0));
        clickRow(screen.binding.recycle2, 2);
        Intent result = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("面膜", result.getStringExtra("key"));
        // A typed key is passed on as it stands.
        screen.binding.searchKey.setText("男");
        click(screen.binding.searchButton);
        assertEquals("男", nextStarted().getStringExtra("key"));

        // A fresh screen shows the two keys searched above as history tags; tapping one searches
        // for its own text.
        NewSearchActivity again = launch(NewSearchActivity.class);
        assertEquals(2, again.binding.favinfo.getChildCount());
        TextView tag = (TextView) again.binding.favinfo.getChildAt(0);
        click(tag);
        assertEquals(tag.getText().toString(), nextStarted().getStringExtra("key"));
        // cleanCache empties both the tag view and the stored keys.
        click(again.binding.cleanCache);
        assertEquals(0, again.binding.favinfo.getChildCount());
        assertTrue(SearchPreference.getInstance(again).getKeys().isEmpty());

        // An empty key is refused with a toast and starts nothing.
        again.binding.searchKey.setText("");
        click(again.binding.searchButton);
        assertEquals("请输入合法字符", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void resultsSortFilterToggleAndOpenAProduct() throws Exception {
        SearchResultActivity screen = results("男");
        RecyclerArrayAdapter<?> a = screen.adapter;
        // The default zonghe order comes first, then xiaoliang and jiage, then zonghe again. Each
        // tap re-queries, so waitFor polls for the new order.
        waitFor(a, "1010", "1011", "1014");
        assertEquals(View.VISIBLE, screen.binding.searchResultPresell.getVisibility());
        click(screen.binding.searchXiaoliang);
        waitFor(a, "1011", "1010", "1014");
        click(screen.binding.searchJiage);
        waitFor(a, "1014", "1010", "1011");
        click(screen.binding.searchZonghe);
        waitFor(a, "1010", "1011", "1014");
        // The youhui switch drops 1011.
        screen.binding.searchYouhui.setChecked(true);
        waitFor(a, "1010", "1014");
        // The presell button toggles. Its first tap keeps only 1014 and relabels itself, and its
        // second tap restores the list from before.
        click(screen.binding.searchResultPresell);
        waitFor(a, "1014");
        assertEquals("查看所有商品", screen.binding.searchResultPresell.getText().toString());
        click(screen.binding.searchResultPresell);
        waitFor(a, "1010", "1014");

        // A price range of 10 to 60 leaves only 1010. On reopening, chongzhi resets the range and
        // tianmao then narrows the list to 1014.
        click(screen.binding.searchShaixuan);
        ((EditText) shown(R.id.search_shangpin_popup_zuidi)).setText("10");
        ((EditText) shown(R.id.search_shangpin_popup_zuigao)).setText("60");
        click(shown(R.id.search_shangpin_popup_queding));
        waitFor(a, "1010");
        click(screen.binding.searchShaixuan);
        click(shown(R.id.search_shangpin_popup_chongzhi));
        click(shown(R.id.search_shangpin_popup_tianmao));
        click(shown(R.id.search_shangpin_popup_queding));
        waitFor(a, "1014");

        // The first row is now 1014, and tapping it opens that product.
        clickRow(screen.binding.recyle, 0);
        assertEquals("1014", nextStarted().getStringExtra("id"));
    }

    @Test
    public void nothingFoundAndTheLastPage() throws Exception {
        // With no matches, both the inner list and the presell button are hidden and the adapter
        // stays empty.
        final SearchResultActivity none = results("不存在的商品");
        waitUntil("the empty result", () -> TestSupport.listIn(none.binding.recyle).getVisibility() == View.GONE
                && none.binding.searchResultPresell.getVisibility() == View.GONE);
        assertEquals(0, none.adapter.getAllData().size());

        SearchResultActivity few = results("女");
        waitFor(few.adapter, "1001", "1002", "1004", "1013");
        // Four items plus one footer row reading 没有更多了: rows counts the footer, and row 4 is that
        // footer.
        assertEquals(5, rows(few.binding.recyle));
        assertEquals("没有更多了", ((TextView) row(few.binding.recyle, 4)).getText().toString());
    }

    @Test
    public void clipboardLookupWithoutAResultShowsNothing() throws Exception {
        // The clipboard lookup path is fixed to the body null while both search screens start with
        // a ￥-wrapped code on the clipboard.
        StandInServer.fixed("/api/query_tkl", "null");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "￥Xl1005Te￥"));
        launch(NewSearchActivity.class);
        launch(SearchActivity.class);
        // The main looper is idled, background threads get half a second, and the looper is idled
        // again so any result posted back runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Passes only if no "API" log entry carries a throwable.
        assertTrue("no callback threw", ShadowLog.getLogsForTag("API").stream().noneMatch(l -> l.throwable != null));
    }

    @Test
    public void olderSearchScreen() throws Exception {
        final SearchActivity screen = launch(SearchActivity.class);
        waitUntil("hot words", () -> rows(screen.binding.recycle2) == 8);
        // Two empty-key paths give two different toasts: the search button and the keyboard's
        // search action.
        click(screen.binding.search);
        assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
        screen.binding.searchKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("查询内容为空", ShadowToast.getTextOfLatestToast());

        screen.binding.searchKey.setText("男");
        click(screen.binding.search);
        // A search shows the result container, and second, third and switch1 then reorder or
        // filter the same three items.
        assertEquals(View.VISIBLE, screen.binding.result.getVisibility());
        waitFor(screen.adapter, "1010", "1011", "1014");
        click(screen.binding.second);
        waitFor(screen.adapter, "1011", "1010", "1014");
        click(screen.binding.third);
        waitFor(screen.adapter, "1014", "1010", "1011");
        screen.binding.switch1.setChecked(true);
        waitFor(screen.adapter, "1014", "1010");

        // A "key" extra makes the screen search on launch.
        SearchActivity byIntent = launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("key", "女"));
        waitFor(byIntent.adapter, "1001", "1002", "1004", "1013");
    }
}
