/*
 * Robolectric tests of the moment screens (ProductFragment, DaRenFragment, HuoDongFragment,
 * HaiBaoFragment, HBFragment, ActivityFragment, NewFXFragment and CJRKFragment), reached through
 * MainActivity's moments tab or hosted alone in a bare FragmentActivity. Static helpers find
 * fragments by type, host them, wait for an exact row count, tap share and return the text handed
 * on. Another helper rebinds row 0 with the next post, which checks that recycled rows keep
 * nothing of their last post. Expected texts and ids are fixed values of the answers these screens
 * load, and clicks are checked through the clipboard, toasts or the next started Intent.
 */
package cn.zalvalia.cms.xiangli.fragment;

import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.items;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.listIn;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.row;
import static cn.zalvalia.cms.xiangli.TestSupport.text;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.activity.AlbumActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.MainActivity;
import cn.zalvalia.cms.xiangli.activity.NewSearchActivity;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.activity.ShowRealPhotoActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.bean.cjrk.CJRKBean;
import cn.zalvalia.cms.xiangli.bean.fx.FXList;
import cn.zalvalia.cms.xiangli.model.CJRKFragmentHolder;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
        // Makes the package manager report a package named com.tencent.mm as installed before
        // every test.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
    }

    /**
     * Searches only the activity's top-level support fragments, not child managers, and returns
     * the first instance of c, or null when there is none.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        return null;
    }

    /**
     * commitNow adds f at once, so its view exists when host returns; the activity is a fresh
     * FragmentActivity with nothing else in it.
     */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /**
     * The count must match n exactly; fewer or more rows keep the wait going.
     */
    static void loaded(final Fragment f, final int n) throws Exception {
        waitUntil(n + " rows in " + f, () -> items(f.getView()) == n);
    }

    /**
     * The fragment is looked up anew on each check, since it may not be added yet when the wait
     * starts; the instance found is returned.
     */
    static <T extends Fragment> T loaded(final FragmentActivity a, final Class<T> c, final int n) throws Exception {
        waitUntil(n + " rows in " + c, () -> fragment(a, c) != null && items(fragment(a, c).getView()) == n);
        return fragment(a, c);
    }

    static String copied() {
        return Utils.getCopy(RuntimeEnvironment.getApplication());
    }

    /** Taps the share button, then WeChat on the share panel: the text handed to WeChat. */
    static String share(View button) throws Exception {
        // Resetting first makes the wait below see only a panel opened by this click.
        ShadowAlertDialog.reset();
        click(button);
        waitUntil("the share panel", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog panel = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The last item is at getCount() - 1; the Intent it starts carries the shared text as
        // EXTRA_TEXT.
        shadowOf(panel).clickOnItem(panel.getListView().getCount() - 1);
        return nextStarted().getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Clicks view and returns the class name of the Intent that click started.
     */
    static String started(View view) {
        click(view);
        return nextStarted().getComponent().getClassName();
    }

    /**
     * The first child of s_q_tablayout holds the tab views, so getChildAt(0).getChildAt(page) is
     * the tab at index page: 0, 1 or 2 in these tests.
     */
    static MainActivity momentsTab(int page) {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_rexiaoyiqi));
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.s_q_tablayout)).getChildAt(0)).getChildAt(page));
        return main;
    }

    /** Binds row 0's holder again, as a recycled row, with the next post, its pictures taken away. */
    @SuppressWarnings("unchecked")
    static View rebindWithoutPictures(Fragment screen) {
        RecyclerView list = listIn(screen.getView());
        View first = row(list, 0);
        // Item 1 goes through a Gson round trip into a separate object, so clearing its pictures
        // leaves the adapter's own item untouched; the list needs at least two items.
        FXList next = new Gson().fromJson(new Gson().toJson(((RecyclerArrayAdapter<?>) list.getAdapter()).getItem(1)), FXList.class);
        next.getPics().clear();
        ((BaseViewHolder<FXList>) list.getChildViewHolder(first)).setData(next);
        return first;
    }

    @Test
    public void dailyPicksCopyShareAndBuy() throws Exception {
        ProductFragment picks = fragment(momentsTab(0), ProductFragment.class);
        loaded(picks, 4);
        View first = row(picks.getView(), 0);
        assertEquals("冰丝面料，轻薄透气，夏天必备！", text(first, R.id.content));
        assertEquals("示例小助手", text(first, R.id.name));
        // copy puts one text on the clipboard; sharing then replaces it with the post's content
        // text, as the check after share shows.
        click(first.findViewById(R.id.copy));
        assertEquals("领券立减20元，到手69元", copied());
        assertTrue(share(first.findViewById(R.id.share)).startsWith("https://api.backend.example/img/poster-"));
        assertEquals("冰丝面料，轻薄透气，夏天必备！", copied());
        click(first.findViewById(R.id.buy));
        Intent buy = nextStarted();
        assertEquals(ProductActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1001", buy.getStringExtra("id"));
        AdapterView<?> grid = first.findViewById(R.id.gird);
        // Position 1 in the grid must open the photo viewer at index 1, with a picture list as
        // long as the grid.
        grid.performItemClick(null, 1, 1);
        Intent photos = nextStarted();
        assertEquals(ShowRealPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("position", 0));
        assertEquals(grid.getCount(), photos.getStringArrayListExtra("picList").size());
    }

    @Test
    public void expertAlbumsShareAndOpen() throws Exception {
        DaRenFragment albums = fragment(momentsTab(1), DaRenFragment.class);
        loaded(albums, 3);
        View first = row(albums.getView(), 0);
        assertEquals("炎炎夏日，这些清凉好物帮你轻松度夏。", text(first, R.id.da_ren_zhuan_ji_title));
        // The album's share text ends with its page address for id a1, and opening the row passes
        // the same id; AlbumActivity then lists five items.
        assertTrue(share(first.findViewById(R.id.da_ren_zhuan_ji_user_share)).endsWith("https://www.backend.example/p/album?id=a1"));
        click(first);
        Intent open = nextStarted();
        assertEquals("a1", open.getStringExtra("id"));
        final AlbumActivity album = launch(AlbumActivity.class, open);
        waitUntil("the album's items", () -> items(album.findViewById(R.id.alibum_recycler)) == 5);
    }

    @Test
    public void albumsAnsweredAfterTheUserLeftDoNotCrash() throws Exception {
        final DaRenFragment albums = new DaRenFragment();
        final FragmentActivity a = host(albums);
        // The user leaves right after the first page is asked for, before its answer.
        new Handler(Looper.getMainLooper()).postDelayed(() -> a.getSupportFragmentManager().beginTransaction().remove(albums).commitNow(), 100);
        // Passes only if the late answer still fills daren with all three albums after the
        // fragment was removed.
        waitUntil("the late answer", () -> albums.daren.getAllData().size() == 3);
    }

    @Test
    public void hotActivitiesCopyTheirPassword() throws Exception {
        // Logged in first; activityPasswordNeedsLogInAndOne checks the same button while logged
        // out.
        TestSupport.login(TestSupport.RICH_PHONE);
        HuoDongFragment hot = fragment(momentsTab(2), HuoDongFragment.class);
        loaded(hot, 3);
        View first = row(hot.getView(), 0);
        assertEquals(0xFFFFF3E0, ((ColorDrawable) first.findViewById(R.id.huo_dong_all_view).getBackground()).getColor());
        assertEquals("评论：复制口令打开手淘领取", text(first, R.id.huo_dong_comment_content));
        click(first.findViewById(R.id.huo_dong_copy));
        // The copy is awaited, so the clipboard may be filled some time after the click.
        waitUntil("the password", () -> copied().equals("￥Hd01Act￥ 天猫超市满199减100"));
        assertTrue(share(first.findViewById(R.id.huo_dong_user_share)).endsWith("/img/act1.png"));
    }

    @Test
    public void activityPasswordNeedsLogInAndOne() throws Exception {
        HuoDongFragment hot = fragment(momentsTab(2), HuoDongFragment.class);
        loaded(hot, 3);
        // Logged out, the copy button starts LoginActivity; after login, row 2's copy must end in
        // the error toast instead.
        assertEquals(LoginActivity.class.getName(), started(row(hot.getView(), 0).findViewById(R.id.huo_dong_copy)));
        TestSupport.login(TestSupport.RICH_PHONE);
        click(row(hot.getView(), 2).findViewById(R.id.huo_dong_copy));
        waitUntil("the copy error", () -> "复制错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void postersAndActivitiesInTheirHosts() throws Exception {
        NewFXFragment tabs = new NewFXFragment();
        host(tabs);
        // productFragment, on NewFXFragment's first tab, is loaded with four rows before the
        // poster tab is clicked.
        loaded(tabs.productFragment, 4);
        click(tabs.getView().findViewById(R.id.fx_tab_haibao));
        // haiBaoFragment is read after the click on fx_tab_haibao and must then show five rows.
        HaiBaoFragment posters = tabs.haiBaoFragment;
        loaded(posters, 5);
        View first = row(posters.getView(), 0);
        assertTrue(text(first, R.id.hai_bao_title).contains(" 券后¥"));
        assertTrue(share(first.findViewById(R.id.hai_bao_user_share)).contains("/img/poster-"));
        assertEquals(ShowRealPhotoActivity.class.getName(), started(first.findViewById(R.id.hai_bao_image)));

        HBFragment hb = new HBFragment();
        host(hb);
        loaded(hb, 5);
        // HBFragment's first row content must equal the first poster title from HaiBaoFragment,
        // the one that contains " 券后¥".
        assertEquals(text(first, R.id.hai_bao_title), text(row(hb.getView(), 0), R.id.content));
        ActivityFragment activities = new ActivityFragment();
        host(activities);
        loaded(activities, 3);
        assertEquals("超市囤货季，满199减100，速来！", text(row(activities.getView(), 0), R.id.content));
    }

    @Test
    public void recycledRowsKeepNoPictureOfTheirLastPost() throws Exception {
        ProductFragment picks = fragment(momentsTab(0), ProductFragment.class);
        loaded(picks, 4);
        // Rebinding row 0 with a post that has no pictures must hide the grid with GONE, not leave
        // the old pictures showing.
        assertEquals(View.GONE, rebindWithoutPictures(picks).findViewById(R.id.gird).getVisibility());

        DaRenFragment albums = fragment(momentsTab(1), DaRenFragment.class);
        loaded(albums, 3);
        View album = rebindWithoutPictures(albums);
        // The shared address must follow the rebound post, ending in album?id=a2, not in the first
        // album's a1.
        assertTrue(share(album.findViewById(R.id.da_ren_zhuan_ji_user_share)).endsWith("album?id=a2"));

        HaiBaoFragment posters = new HaiBaoFragment();
        host(posters);
        loaded(posters, 5);
        // The ImageView is kept across the rebind: it must hold a drawable first and none after
        // the post without pictures.
        final ImageView poster = row(posters.getView(), 0).findViewById(R.id.hai_bao_image);
        waitUntil("the poster", () -> poster.getDrawable() != null);
        rebindWithoutPictures(posters);
        assertNull(poster.getDrawable());

        HuoDongFragment hot = fragment(momentsTab(2), HuoDongFragment.class);
        loaded(hot, 3);
        final ImageView cover = row(hot.getView(), 0).findViewById(R.id.huodong_imageview);
        // Waiting until ImageLoader has no pending load for the cover makes the captured drawable
        // the finished one; after the rebind the view must hold a different drawable object.
        waitUntil("the cover", () -> ImageLoader.getInstance().getLoadingUriForView(cover) == null);
        Drawable picture = cover.getDrawable();
        rebindWithoutPictures(hot);
        assertNotSame(picture, cover.getDrawable());
    }

    @Test
    public void momentTabsComeBackOnceAfterTheScreenIsRecreated() throws Exception {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewFXFragment()).commitNow();
        // After recreate, the restored NewFXFragment is fetched again from the new activity.
        c.recreate();
        NewFXFragment tabs = fragment(c.get(), NewFXFragment.class);
        List<Fragment> all = new ArrayList<>(c.get().getSupportFragmentManager().getFragments());
        all.addAll(tabs.getChildFragmentManager().getFragments());
        // Counting ProductFragment across the activity's manager and the tabs' child manager must
        // give one, so recreation adds no second copy beside the restored one.
        assertEquals(1, all.stream().filter(f -> f instanceof ProductFragment).count());
        loaded(tabs.productFragment, 4);
    }

    @Test
    public void brandEntrance() throws Exception {
        CJRKFragment brands = new CJRKFragment();
        host(brands);
        // Two sections are expected; row 0 has two tabs, and its grid shows two items for tab 0
        // and one after tab 1 is selected.
        loaded(brands, 2);
        View hot = row(brands.getView(), 0);
        assertEquals("热门品牌", text(hot, R.id.c_j_r_k_title));
        TabLayout tabs = hot.findViewById(R.id.c_j_r_k_holder_mytab);
        assertEquals(2, tabs.getTabCount());
        View grid = hot.findViewById(R.id.c_j_r_k_holder_recycler);
        assertEquals(2, items(grid));
        tabs.getTabAt(1).select();
        assertEquals(1, items(grid));
        View brand = row(grid, 0);
        assertEquals("水润美妆", text(brand, R.id.j_x_channels_item_text));
        click(brand.findViewById(R.id.j_x_channels_item_layout));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.backend.example/p/brand?id=3", web.getStringExtra("url"));
        // getBooleanExtra defaults to true here, so false proves the extra was set to false.
        assertFalse(web.getBooleanExtra("schemeAble", true));
        assertEquals(NewSearchActivity.class.getName(), started(brands.getView().findViewById(R.id.search_key)));
    }

    @Test
    public void recycledBrandSectionShowsOnlyItsOwnTabs() throws Exception {
        CJRKFragment brands = new CJRKFragment();
        host(brands);
        loaded(brands, 2);
        RecyclerView list = listIn(brands.getView());
        View section = row(list, 0);
        ((CJRKFragmentHolder) list.getChildViewHolder(section)).setData(new Gson().fromJson("{\"title\":\"鞋包\",\"children\":["
                + "{\"title\":\"运动\",\"children\":[{\"title\":\"跑鞋\"}]},{\"title\":\"休闲\",\"children\":[{\"title\":\"板鞋\"}]},"
                + "{\"title\":\"箱包\",\"children\":[{\"title\":\"双肩包\"},{\"title\":\"旅行箱\"}]}]}", CJRKBean.class));
        // After the rebind with a three-tab bean, only its tabs may remain, with 运动 first; tab 2's
        // grid must show its own first child, and the grid must have exactly one item decoration,
        // so rebinding adds none.
        TabLayout tabs = section.findViewById(R.id.c_j_r_k_holder_mytab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("运动", tabs.getTabAt(0).getText());
        tabs.getTabAt(2).select();
        View grid = section.findViewById(R.id.c_j_r_k_holder_recycler);
        assertEquals("双肩包", text(row(grid, 0), R.id.j_x_channels_item_text));
        assertEquals(1, listIn(grid).getItemDecorationCount());
    }
}
