/*
 * Exercises the order lists and team screens opened from the me tab, for the RICH_PHONE user that
 * setUp logs in. Order expectations come from the same order queries run through TestSupport.api.
 * Team expectations match the seeded team: two A-level members and one B-level member. MoneyTest
 * supplies fromMeTab, which returns the intent a me-tab entry starts, along with typing and toast
 * helpers. team() builds by hand the intent the me tab sends for TuanDuiActivity.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.RICH_PHONE;
import static cn.zalvalia.cms.xiangli.TestSupport.api;
import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.row;
import static cn.zalvalia.cms.xiangli.TestSupport.rows;
import static cn.zalvalia.cms.xiangli.TestSupport.text;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static cn.zalvalia.cms.xiangli.activity.myreport.MoneyTest.fromMeTab;
import static cn.zalvalia.cms.xiangli.activity.myreport.MoneyTest.toastAfter;
import static cn.zalvalia.cms.xiangli.activity.myreport.MoneyTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.utils.TeamItamActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrdersAndTeamTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
        TestSupport.login(RICH_PHONE);
    }

    /** The team screen as the me tab opens it. */
    private static TuanDuiActivity team() throws Exception {
        // Passes renshu "2" and an empty weixin. Waiting for the "A级：2" count ensures the member
        // list has loaded before the screen is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuanDuiActivity.class).putExtra("renshu", "2").putExtra("weixin", "");
        final TuanDuiActivity screen = launch(TuanDuiActivity.class, intent);
        waitUntil("the A level", () -> text(screen, R.id.t_d_fen_lei_ren_shu).equals("A级：2"));
        return screen;
    }

    @Test
    public void myOrdersByStatusThenMyTeamsOrders() throws Exception {
        // The my-orders entry passes isTeam "0"; the team-orders entry further down passes "1".
        Intent intent = fromMeTab(R.id.order);
        assertEquals("0", intent.getStringExtra("isTeam"));
        final OrderActivity mine = launch(OrderActivity.class, intent);
        View list = mine.findViewById(R.id.recycle);
        // Fetches page 1 of all statuses (status=0), up to 20 orders, to get the rows expected on
        // screen.
        JsonArray all = api("/api/user/orders", "status=0&page=1&is_team=0&page_size=20").getAsJsonObject().getAsJsonArray("data");
        // The list shows one row more than the number of orders returned.
        waitUntil("my orders", () -> rows(list) == all.size() + 1);
        JsonObject first = all.get(0).getAsJsonObject();
        assertEquals("订单编号：" + first.get("trade_id").getAsString(), text(row(list, 0), R.id.bianhao));
        assertEquals(first.get("item_title").getAsString(), text(row(list, 0), R.id.title));
        click(mine.findViewById(R.id.fourth));
        // The expired tab has one order, which gives 2 rows with the extra row.
        waitUntil("my expired orders", () -> rows(list) == 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.shixiao).getVisibility());
        // a tab left before its orders came keeps them out of the next tab
        mine.findViewById(R.id.first).performClick();
        mine.findViewById(R.id.fourth).performClick();
        waitUntil("my expired orders again", () -> rows(list) == 2);
        // Idling, a real sleep and a second idle give the abandoned first tab's response time to
        // arrive. The count staying at 2 shows that response was not added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(list));

        intent = fromMeTab(R.id.tuandui);
        assertEquals("1", intent.getStringExtra("isTeam"));
        final OrderActivity teams = launch(OrderActivity.class, intent);
        JsonArray team = api("/api/user/orders", "status=0&page=1&is_team=1&page_size=20").getAsJsonObject().getAsJsonArray("data");
        waitUntil("my team's orders", () -> rows(teams.findViewById(R.id.recycle)) == team.size() + 1);
        assertEquals("订单编号：" + team.get(0).getAsJsonObject().get("trade_id").getAsString(), text(row(teams.findViewById(R.id.recycle), 0), R.id.bianhao));
    }

    @Test
    public void myTeamByLevelOrderAndType() throws Exception {
        Intent intent = fromMeTab(R.id.mytuandui);
        assertEquals(TuanDuiActivity.class.getName(), intent.getComponent().getClassName());
        final TuanDuiActivity screen = launch(TuanDuiActivity.class, intent);
        View list = screen.findViewById(R.id.t_d_recycle);
        waitUntil("the A level", () -> text(screen, R.id.t_d_fen_lei_ren_shu).equals("A级：2"));
        assertEquals("2", text(screen, R.id.t_d_renshu));
        // In the default order 小梨 is first. Sorting by join time puts the newest member, 阿香, on
        // top.
        assertEquals("小梨", text(row(list, 0), R.id.team_item_name));
        click(screen.findViewById(R.id.t_d_jiarushijian_layout));
        waitUntil("the newest first", () -> text(row(list, 0), R.id.team_item_name).equals("阿香"));
        // The putong tab shows the single B-level member, whose inviter is 小梨. tiegan returns to
        // level A.
        click(screen.findViewById(R.id.t_d_putong));
        waitUntil("the B level", () -> text(screen, R.id.t_d_fen_lei_ren_shu).equals("B级：1"));
        assertEquals("梨子", text(row(list, 0), R.id.team_item_name));
        assertEquals("邀请人：小梨", text(row(list, 0), R.id.team_item_daoshi));
        click(screen.findViewById(R.id.t_d_tiegan));
        waitUntil("the A level again", () -> text(screen, R.id.t_d_fen_lei_ren_shu).equals("A级：2"));
        // The filter opens a popup window. Choosing popup_vip narrows level A from two members to
        // one gold member and relabels the filter.
        click(screen.findViewById(R.id.t_d_shaixuan_layout));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_vip));
        waitUntil("the gold members", () -> text(screen, R.id.t_d_fen_lei_ren_shu).equals("A级：1"));
        assertEquals("黄金", text(screen, R.id.t_d_shaixuan));
        assertEquals("黄金会员", text(row(list, 0), R.id.team_item_type));
    }

    @Test
    public void aTeamMembersDetails() throws Exception {
        TuanDuiActivity screen = team();
        // Tapping the first member starts TeamItamActivity. Its details text must contain the
        // nickname, the invite code and the register_time passed in the intent.
        click(row(screen.findViewById(R.id.t_d_recycle), 0));
        Intent intent = nextStarted();
        assertEquals(TeamItamActivity.class.getName(), intent.getComponent().getClassName());
        TeamItamActivity member = launch(TeamItamActivity.class, intent);
        assertEquals("小梨", text(member, R.id.commont_head_title));
        String details = text(member, R.id.team_item_details);
        assertTrue(details, details.contains("昵称：小梨") && details.contains("邀请码：XL0002")
                && details.contains("注册时间：" + intent.getStringExtra("register_time")));
    }

    @Test
    public void searchMyTeamByName() throws Exception {
        // The search field starts TuanDuiSearchActivity, which is launched with the intent just
        // started.
        click(team().findViewById(R.id.t_d_search_key));
        final TuanDuiSearchActivity search = launch(TuanDuiSearchActivity.class, nextStarted());
        type(search, R.id.t_d_search_key_edit, "梨子");
        click(search.findViewById(R.id.t_d_search_search));
        View list = search.findViewById(R.id.t_d_search_recycler);
        // One match plus the extra row gives 2 rows.
        waitUntil("the member found", () -> rows(list) == 2);
        assertEquals("梨子", text(row(list, 0), R.id.team_item_name));
    }

    @Test
    public void emptyTeamSearchAsksForAName() throws Exception {
        TuanDuiSearchActivity search = launch(TuanDuiSearchActivity.class);
        // An empty query must show a toast and load no rows.
        toastAfter(search.findViewById(R.id.t_d_search_search), "请输入您要搜索的用户名");
        assertEquals(0, rows(search.findViewById(R.id.t_d_search_recycler)));
    }
}
