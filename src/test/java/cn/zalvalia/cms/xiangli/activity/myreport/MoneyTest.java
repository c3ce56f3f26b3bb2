/*
 * Robolectric tests cover the income report, the account flows, the withdrawal history and the two
 * withdraw screens, each run as RICH_PHONE after setUp logs in. Expected values are read back from
 * the same API with TestSupport.api, so list contents are compared with what it returns. Balance
 * checks after a withdrawal also ask the API. fromMeTab opens the home screen's me tab, waits for
 * the user's info, taps a view and returns the intent that tap starts. type and toastAfter fill a
 * field, or tap a button and expect a toast.
 */
package cn.zalvalia.cms.xiangli.activity.myreport;

import static cn.zalvalia.cms.xiangli.TestSupport.RICH_PHONE;
import static cn.zalvalia.cms.xiangli.TestSupport.api;
import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.listIn;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.row;
import static cn.zalvalia.cms.xiangli.TestSupport.rows;
import static cn.zalvalia.cms.xiangli.TestSupport.text;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.MainActivity;
import cn.zalvalia.cms.xiangli.backend.StandInServer;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
        TestSupport.login(RICH_PHONE);
    }

    /** The me tab of the home screen, once the user's info has loaded, after a tap on one of its views. */
    public static Intent fromMeTab(int id) throws Exception {
        final MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_gerenzhongxin));
        // A non-empty balance field, wodeyue, marks the user's info as loaded; the taps below pass
        // that balance along, for example as 21.3.
        waitUntil("the user's info", () -> ((TextView) main.findViewById(R.id.wodeyue)).getText().length() > 0);
        click(main.findViewById(id));
        return nextStarted();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void toastAfter(View button, String toast) {
        click(button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomeReportShowsTheBalanceAndFourPeriodsThenOpensTheFlows() throws Exception {
        Intent intent = fromMeTab(R.id.sr);
        assertEquals(MyReportActivity.class.getName(), intent.getComponent().getClassName());
        final MyReportActivity report = launch(MyReportActivity.class, intent);
        // The report JSON is fetched directly to serve as the expected values for all four period
        // grids.
        JsonObject expected = api("/api/user/my_report", null).getAsJsonObject();
        waitUntil("the report", () -> text(report, R.id.money).equals("21.30"));
        // The content view must begin exactly at the title bar's bottom edge and have some height,
        // so nothing sits under the bar.
        View head = report.findViewById(R.id.headView), below = ((ViewGroup) head.getParent()).getChildAt(1);
        assertEquals("the content starts below the title bar", head.getBottom(), below.getTop());
        assertTrue("the content has room below the title bar", below.getHeight() > 0);
        // Grids and period keys are paired by index, and each grid shows one cell per entry with
        // that entry's text and amount.
        int[] grids = {R.id.report_recycler_toay, R.id.report_recycler_yesterday, R.id.report_recycler_thismonth, R.id.report_recycler_lastmonth};
        String[] periods = {"today", "yesterday", "this_month", "last_month"};
        for (int i = 0; i < grids.length; i++) {
            JsonArray period = expected.getAsJsonArray(periods[i]);
            assertEquals(period.size(), rows(report.findViewById(grids[i])));
            for (int j = 0; j < period.size(); j++) {
                View cell = row(report.findViewById(grids[i]), j);
                assertEquals(period.get(j).getAsJsonObject().get("text").getAsString(), text(cell, R.id.report_xiaofe_title));
                assertEquals(period.get(j).getAsJsonObject().get("amount").getAsString(), text(cell, R.id.report_xiaofe));
            }
        }
        click(report.findViewById(R.id.commont_head_right));
        assertEquals(ShouRuDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        // From the report the withdraw intent carries the balance as 21.30 together with the
        // account.
        click(report.findViewById(R.id.report_tixian));
        intent = nextStarted();
        assertEquals(NewTiXianActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("21.30", intent.getStringExtra("balance_amount"));
        assertEquals("zhangsan@example.com", intent.getStringExtra("ali_account"));
    }

    @Test
    public void accountFlowsListIncomeNewestFirst() throws Exception {
        final ShouRuDetailActivity flows = launch(ShouRuDetailActivity.class);
        // Page 1 with a page size of 20; the list shows one row more than the data, the extra row
        // being a footer.
        JsonArray expected = api("/api/user/account_flows", "page=1&page_size=20").getAsJsonObject().getAsJsonArray("data");
        View list = flows.findViewById(R.id.shouru_detail_recycler);
        waitUntil("the flows", () -> rows(list) == expected.size() + 1);
        View first = row(list, 0);
        JsonObject flow = expected.get(0).getAsJsonObject();
        assertEquals("收入", text(first, R.id.tixian_title));
        assertEquals(flow.get("chg_amount").getAsString(), text(first, R.id.tixian_juti));
        assertEquals(flow.get("remark").getAsString(), text(first, R.id.tixian_type));
        assertEquals(flow.get("created_at").getAsString(), text(first, R.id.tixian_time));
    }

    @Test
    public void withdrawAllToAlipayFromTheMeTab() throws Exception {
        Intent intent = fromMeTab(R.id.tixian_text);
        // From the me tab the balance extra reads 21.3, not 21.30; the withdraw screen still shows
        // 21.30 from its own report fetch.
        assertEquals("21.3", intent.getStringExtra("balance_amount"));
        final NewTiXianActivity screen = launch(NewTiXianActivity.class, intent);
        waitUntil("the report", () -> text(screen, R.id.tixian_ketixian).equals("21.30"));
        assertEquals("zhangsan@example.com", text(screen, R.id.ti_xian_zhifubao));
        assertEquals("张三", text(screen, R.id.ti_xian_name));
        // quanbutixian fills in the whole balance. Sending closes the screen, and the API then
        // reports a balance of 0.00.
        click(screen.findViewById(R.id.tixian_quanbutixian));
        click(screen.findViewById(R.id.tixian_button));
        waitUntil("the withdrawal", screen::isFinishing);
        assertEquals("提现成功，可在提现记录中查看进度", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", api("/api/user/my_report", null).getAsJsonObject().get("balance_amount").getAsString());
    }

    @Test
    public void withdrawalHistoryFromTheWithdrawScreen() throws Exception {
        // A withdrawal of 5 is made through the API first, so the history has one entry plus its
        // footer.
        api("/api/user/tixian", "type=1&real_name=" + TestSupport.encode("张三") + "&ali_account=zhangsan@example.com&amount=5");
        NewTiXianActivity screen = launch(NewTiXianActivity.class);
        click(screen.findViewById(R.id.ti_xian_title_right));
        Intent intent = nextStarted();
        assertEquals(TiXianDetailActivity.class.getName(), intent.getComponent().getClassName());
        final TiXianDetailActivity history = launch(TiXianDetailActivity.class, intent);
        View list = history.findViewById(R.id.tixian_detail_recycler);
        waitUntil("the history", () -> rows(list) == 2);
        View first = row(list, 0);
        assertEquals("审核中", text(first, R.id.tixian_type));
        assertEquals("-5.00", text(first, R.id.tixian_juti));
        assertEquals("支付宝 zhangsan@example.com（张三）", text(first, R.id.tixian_remark));
    }

    @Test
    public void withdrawChecksRunInOrderAndSendNothing() throws Exception {
        final NewTiXianActivity screen = launch(NewTiXianActivity.class);
        waitUntil("the report", () -> text(screen, R.id.tixian_ketixian).equals("21.30"));
        View send = screen.findViewById(R.id.tixian_button);
        toastAfter(send, "提现金额不能为空");
        type(screen, R.id.ti_xian_jine, "21.31");
        toastAfter(send, "余额不足无法提现");
        type(screen, R.id.ti_xian_jine, "0");
        toastAfter(send, "余额不足无法提现");
        type(screen, R.id.ti_xian_jine, "2");
        type(screen, R.id.ti_xian_name, "");
        toastAfter(send, "姓名不能为空");
        type(screen, R.id.ti_xian_name, "张三");
        type(screen, R.id.ti_xian_zhifubao, "");
        toastAfter(send, "支付宝账号不能为空");
        assertEquals("21.30", api("/api/user/my_report", null).getAsJsonObject().get("balance_amount").getAsString());
    }

    @Test
    public void olderWithdrawScreenNeedsAStoredAccountAndTheMinimum() throws Exception {
        // The older screen refuses when no account is stored; once one is saved on the user it
        // shows the available 21.30. Then 0.5 falls below the minimum of 1.00.
        toastAfter(olderScreen().findViewById(R.id.tixian_button), "支付宝账号为空");
        UserBean user = MyApplication.getInstance().getUser(RuntimeEnvironment.getApplication());
        user.setAli_account("zhangsan@example.com");
        MyApplication.getInstance().setUser(RuntimeEnvironment.getApplication(), user);
        TiXianActivity screen = olderScreen();
        assertEquals("可用余额21.30元", text(screen, R.id.tixian_keyong));
        View send = screen.findViewById(R.id.tixian_button);
        toastAfter(send, "提现金额不能为空");
        type(screen, R.id.tixian_jine, "0.5");
        toastAfter(send, "实际提现金额不能小于最低提现金额");

        // a report without the minimum: the stored user's minimum holds
        JsonObject report = api("/api/user/my_report", null).getAsJsonObject();
        // With min_tixian_amount removed from the report the label reads 0.0, so an amount of 2
        // goes through and the screen finishes.
        report.remove("min_tixian_amount");
        StandInServer.fixed("/api/user/my_report", report.toString());
        final TiXianActivity noMinimum = launch(TiXianActivity.class);
        waitUntil("the report", () -> text(noMinimum, R.id.tixian_zuidi).equals("最低提现金额0.0元"));
        type(noMinimum, R.id.tixian_jine, "2");
        click(noMinimum.findViewById(R.id.tixian_button));
        waitUntil("the withdrawal", noMinimum::isFinishing);
    }

    @Test
    public void withdrawScreensWithTheReportDown() throws Exception {
        // With the report path failing, the new screen still checks locally and stops at the empty
        // name, and the older one at the missing account.
        StandInServer.outage("/api/user/my_report");
        NewTiXianActivity screen = launch(NewTiXianActivity.class);
        type(screen, R.id.ti_xian_jine, "2");
        toastAfter(screen.findViewById(R.id.tixian_button), "姓名不能为空");
        toastAfter(launch(TiXianActivity.class).findViewById(R.id.tixian_button), "支付宝账号为空");
    }

    /**
     * Waits for the minimum label of 1.00, which comes from the report.
     */
    private static TiXianActivity olderScreen() throws Exception {
        final TiXianActivity screen = launch(TiXianActivity.class);
        waitUntil("the report", () -> text(screen, R.id.tixian_zuidi).equals("最低提现金额1.00元"));
        return screen;
    }

    @Test
    public void flowAndHistoryListsWithAnExpiredTokenCloseTheirDialog() throws Exception {
        // With an expired token, each list ends on LoginActivity and its loading dialog is no
        // longer showing.
        MyApplication.getInstance().setToken(RuntimeEnvironment.getApplication(), "expired");
        for (Class<? extends Activity> list : Arrays.asList(ShouRuDetailActivity.class, TiXianDetailActivity.class)) {
            launch(list);
            waitUntil("the log-in screen", () -> {
                Intent next = nextStarted();
                return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
            });
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void withdrawalHistoryStopsAtItsLastPage() throws Exception {
        // 21 withdrawals of 1 give more than the 20 rows of the first page plus its footer.
        for (int i = 0; i < 21; i++) {
            api("/api/user/tixian", "type=1&real_name=x&ali_account=a&amount=1");
        }
        final TiXianDetailActivity history = launch(TiXianDetailActivity.class);
        View list = history.findViewById(R.id.tixian_detail_recycler);
        waitUntil("the first page", () -> rows(list) == 21);
        // row(list, 20) reaches the footer. The adapter then grows to all 21 entries, and the list
        // to 22 rows with a single footer, so no further page is added.
        row(list, 20);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) listIn(list).getAdapter();
        waitUntil("the last page", () -> adapter.getAllData().size() == 21);
        assertEquals(22, rows(list));
    }
}
