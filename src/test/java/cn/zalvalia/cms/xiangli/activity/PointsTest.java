/*
 * Covers daily sign-in on QianDaoActivity, exchanging points for balance on DuiHuanActivity, and
 * the exchange log. The seeded user holds 1500 points; signing in adds 10, and each exchange
 * subtracts the number entered. signInScreen waits for the status text, so every later read sees
 * loaded data. signIn and exchange are built on top of it.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.items;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.row;
import static cn.zalvalia.cms.xiangli.TestSupport.text;
import static cn.zalvalia.cms.xiangli.TestSupport.toast;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.backend.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
        TestSupport.login(TestSupport.RICH_PHONE);
    }

    static QianDaoActivity signInScreen() throws Exception {
        final QianDaoActivity screen = launch(QianDaoActivity.class);
        // A non-empty hint means the sign-in status request has answered.
        waitUntil("the sign-in status", () -> text(screen, R.id.qianao_tishi).length() > 0);
        return screen;
    }

    static QianDaoActivity signIn() throws Exception {
        final QianDaoActivity screen = signInScreen();
        click(screen.findViewById(R.id.qian_dao_issuccess));
        // The sign-in button turning GONE is the cue that the request succeeded.
        waitUntil("the signed state", () -> screen.findViewById(R.id.qian_dao_issuccess).getVisibility() == View.GONE);
        return screen;
    }

    static DuiHuanActivity exchange(String points) {
        DuiHuanActivity screen = launch(DuiHuanActivity.class);
        ((EditText) screen.findViewById(R.id.dui_huan_number)).setText(points);
        click(screen.findViewById(R.id.dui_huan_button));
        return screen;
    }

    @Test
    public void signInDailyFromTheHomePage() throws Exception {
        final MainActivity main = launch(MainActivity.class);
        // The home page's sign-in entry may not exist yet, so it is checked for null before its
        // visibility.
        waitUntil("the sign-in entry", () -> main.findViewById(R.id.first_image) != null
                && main.findViewById(R.id.first_image).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.first_image));
        assertEquals(QianDaoActivity.class.getName(), nextStarted().getComponent().getClassName());
        QianDaoActivity screen = signInScreen();
        assertEquals("今日签到可得10积分，连续签到积分更多", text(screen, R.id.qianao_tishi));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qiandao_first_issuccess).getVisibility());
        screen = signIn();
        // 1500 + 10 = 1510. The first day shows as done and the second day as the next one.
        assertEquals("用户总积分：1510", text(screen, R.id.qiandao_zong));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qiandao_first_success).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qiandao_second_issuccess).getVisibility());
    }

    @Test
    public void signInStatusWithoutAResult() throws Exception {
        // With the status endpoint answering null, the screen must close its progress dialog and
        // show no toast.
        StandInServer.fixed("/api/points/tasks/info", "null");
        launch(QianDaoActivity.class);
        waitUntil("the status answered", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull("no error shown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingInTwiceOnOneDay() throws Exception {
        signIn();
        QianDaoActivity again = signInScreen();
        assertEquals("今日已签到，明天再来", text(again, R.id.qianao_tishi));
        assertEquals(View.GONE, again.findViewById(R.id.qian_dao_issuccess).getVisibility());
        // The count of consecutive days signed in is 1.
        assertEquals("1", text(again, R.id.qian_dao_success_text));
        // The hidden button is still clicked, so a second sign-in is refused by toast and the
        // total stays at 1510.
        click(again.findViewById(R.id.qian_dao_issuccess));
        toast("今天已经签到过了");
        assertEquals("用户总积分：1510", text(again, R.id.qiandao_zong));
    }

    @Test
    public void exchangePointsForMoney() throws Exception {
        click(signInScreen().findViewById(R.id.qiandao_jifenduihuan));
        assertEquals(DuiHuanActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Exchanging 500 takes 1500 down to 1000. It shows a toast, opens the report and finishes
        // the screen.
        final DuiHuanActivity screen = exchange("500");
        toast("兑换成功");
        assertEquals(DuiHuanReportActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        QianDaoActivity points = signInScreen();
        waitUntil("the new total", () -> text(points, R.id.qiandao_zong).equals("用户总积分：1000"));
    }

    @Test
    public void exchangeLog() throws Exception {
        // Two exchanges, 300 then 200, produce two log rows.
        exchange("300");
        toast("兑换成功");
        exchange("200");
        toast("兑换成功");
        DuiHuanActivity screen = launch(DuiHuanActivity.class);
        click(screen.findViewById(R.id.commont_head_right));
        Intent open = nextStarted();
        assertEquals(DuiHuanReportActivity.class.getName(), open.getComponent().getClassName());
        final DuiHuanReportActivity log = launch(DuiHuanReportActivity.class, open);
        View list = log.findViewById(R.id.duihuan_report_recycler);
        waitUntil("the exchange log", () -> items(list) == 2);
        View newest = row(list, 0);
        // The newest entry is first. -200 points shows as 2.00 of balance, so 100 points make one
        // unit.
        assertEquals("-200", text(newest, R.id.tixian_juti));
        assertEquals("兑换2.00元余额", text(newest, R.id.tixian_remark));
        assertTrue(text(newest, R.id.tixian_type).startsWith("业务码：DH"));
        assertEquals("-300", text(row(list, 1), R.id.tixian_juti));
    }

    @Test
    public void exchangeRejectsAnEmptyFieldAndMorePointsThanHeld() throws Exception {
        // An empty field gives a prompt toast. 99999 exceeds the 1500 held, so the screen stays
        // open and starts nothing.
        DuiHuanActivity screen = exchange("");
        assertEquals("请输入您要兑换的积分数", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.dui_huan_number)).setText("99999");
        click(screen.findViewById(R.id.dui_huan_button));
        toast("积分不足，当前可用1500积分");
        assertFalse(screen.isFinishing());
        assertNull(nextStarted());
    }
}
