/*
 * Robolectric tests of NewFirstFragment hosted in a bare FragmentActivity: its header of banners,
 * channels, zones and albums, and the hot product list that loads page by page. setUp waits until
 * both the module adapter and the hot list adapter hold data, so every test starts after the first
 * answers arrived. The whole hot list is fetched separately by posting page 1 with page_size 100,
 * and the paged list is compared with it item by item.
 */
package cn.zalvalia.cms.xiangli.fragment;

import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.toast;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.activity.DRTJActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.ModuleActivity;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.backend.StandInServer;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewFirstFragmentTest {
    /**
     * setUp makes a new fragment for each test; its adapters and bindings are read directly.
     */
    private NewFirstFragment page;

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new NewFirstFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitUntil("the header and the hot list's first page", () -> page.moduleAdapter.getAllData().size() > 0 && page.adapter.getAllData().size() > 0);
    }

    @Test
    public void loadsTheHeaderAndPagesTheHotListToItsEnd() throws Exception {
        JsonArray hot = TestSupport.post("/api/home/hot", "page=1&page_size=100").getAsJsonArray("result");
        // The first page holds 10 items, while the separate fetch gets all of them at once.
        assertEquals(10, page.adapter.getAllData().size());
        assertEquals(hot.get(0).getAsJsonObject().get("title").getAsString(), page.adapter.getItem(0).getTitle());
        assertEquals(21, page.channelsAdapter.getItemCount()); // ten channels twice and the first once more
        assertEquals(View.VISIBLE, page.headerMainBinding.cycle.getVisibility());
        assertEquals(View.VISIBLE, page.firstFragmentBinding.firstImage.getVisibility()); // no one signed in today

        RecyclerView list = TestSupport.listIn(page.firstFragmentBinding.recyleView);
        // Each check scrolls to the last row to ask for the next page, until the adapter holds as
        // many items as the full list.
        waitUntil("the whole hot list", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return page.adapter.getAllData().size() == hot.size();
        });
        for (int i = 0; i < hot.size(); i++) {
            assertEquals(hot.get(i).getAsJsonObject().get("title").getAsString(), page.adapter.getItem(i).getTitle());
        }
        // After the last page, the final row must be a TextView showing the no-more text.
        waitUntil("the no-more row", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
            return last instanceof TextView && ((TextView) last).getText().toString().equals("没有更多了");
        });
    }

    @Test
    public void aProductPageThatFailsIsToldAndAskedForAgain() throws Exception {
        // With /api/home/hot failing, scrolling to the end asks for page 2, and the network error
        // toast must appear.
        StandInServer.outage("/api/home/hot");
        RecyclerView list = TestSupport.listIn(page.firstFragmentBinding.recyleView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        toast("网络异常,请稍后再试");
        StandInServer.reset(); // the server is back
        // 20 is the first page of 10 plus page 2, so the failed page is asked for again once the
        // server answers.
        waitUntil("the second page", () -> page.adapter.getAllData().size() == 20);
    }

    @Test
    public void bannersChannelsZonesAndAlbumsOpenTheirScreens() throws Exception {
        ViewPager banners = (ViewPager) page.headerMainBinding.cycle.getChildAt(0);
        // Tapping banner view 1 must open ProductActivity with id 1005.
        click(banners.getChildAt(1));
        Intent detail = nextStarted();
        assertEquals(ProductActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("id"));

        RecyclerView channels = page.headerMainBinding.channcelRecycler;
        // Channel position 1 opens ModuleActivity with id c2.
        click(channels.findViewHolderForAdapterPosition(1).itemView);
        Intent module = nextStarted();
        assertEquals(ModuleActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("c2", module.getStringExtra("id"));
        click(channels.findViewHolderForAdapterPosition(4).itemView); // sign-in needs a user
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Taps the first zone, then topLayout, then zhuanjiMore; each must start its own screen.
        click(page.headerMainBinding.jXModuleList.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(ModuleActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(page.headerMainBinding.topLayout);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.backend.example/p/haohuo", web.getStringExtra("url"));

        click(page.headerMainBinding.zhuanjiMore);
        assertEquals(DRTJActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
