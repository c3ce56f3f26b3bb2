/*
 * Exercises the log-in, profile and account-editing screens against the test server, which prepare
 * resets before each test so no user is stored at the start. Tests drive views through each
 * screen's binding and chain screens by reading started intents. They wait on the main looper for
 * network results, mostly signalled by a toast or by the screen finishing. The stored token stands
 * for being logged in, and tests check that each flow sets or clears it.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.RICH_PHONE;
import static cn.zalvalia.cms.xiangli.TestSupport.click;
import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.toast;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.activity.myreport.AddAlipayActivity;
import cn.zalvalia.cms.xiangli.backend.StandInServer;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
    }

    /**
     * Returns the stored user's token. It is empty or null when nobody is logged in, and
     * unknownTokenSendsBackToLogIn expects null once the app clears it.
     */
    static String token() {
        return MyApplication.getInstance().getToken();
    }

    /**
     * Registers a package under WeChat's package name with the shadow package manager, so the
     * log-in screen treats WeChat as installed and shows its option.
     */
    private static void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** Asks for a code on the log-in screen and types the one the phone received. */
    private static void enterPhoneAndCode(LoginActivity login, String phone) throws Exception {
        login.binding.phone.setText(phone);
        click(login.binding.countDownButton);
        // Waiting for the success toast makes sure the server has issued the code before smsCode
        // reads it.
        toast("短信发送成功");
        login.binding.validate.setText(StandInServer.smsCode(phone));
    }

    /** The profile screen as the stand-in fills it for the stored token. */
    private static PersonDataActivity profile() throws Exception {
        final PersonDataActivity p = launch(PersonDataActivity.class);
        // Polls until the phone field has text, since the profile fills in only after the server
        // answers.
        waitUntil("the profile", () -> p.binding.phone.getText().length() > 0);
        return p;
    }

    @Test
    public void newPhoneLogsInWithSmsCodeAndInviteCode() throws Exception {
        final LoginActivity login = launch(LoginActivity.class);
        enterPhoneAndCode(login, "13900000008");
        // For a phone the server does not know yet, the invite-code field is visible once the code
        // has been sent.
        assertEquals(View.VISIBLE, login.binding.recommend.getVisibility());
        login.binding.recommendtext.setText("XL8888");
        // Typing the invite code makes the screen look up the inviter. Log-in is pressed only
        // after that lookup has set recommendBean.
        waitUntil("the inviter's avatar", () -> login.recommendBean != null);
        click(login.binding.registerTv);
        // The screen finishing signals a successful log-in. The profile check then ties the stored
        // token to the new phone.
        waitUntil("log-in", login::isFinishing);
        assertFalse(TextUtils.isEmpty(token()));
        assertEquals("13900000008", profile().binding.phone.getText().toString());
    }

    @Test
    public void weChatLogInThenPhoneBinding() throws Exception {
        installWeChat();
        final LoginActivity login = launch(LoginActivity.class);
        assertEquals(View.VISIBLE, login.binding.weixinLayout.getVisibility());
        // The WeChat log-in ends in a request to bind a phone. The toast appears and the WeChat
        // option is hidden, so the same phone fields complete the binding.
        click(login.binding.weixin);
        toast("请绑定手机号");
        assertEquals(View.GONE, login.binding.weixinLayout.getVisibility());
        enterPhoneAndCode(login, "13900000009");
        click(login.binding.registerTv);
        waitUntil("binding", login::isFinishing);
        PersonDataActivity p = profile();
        assertEquals("13900000009", p.binding.phone.getText().toString());
        // A profile name starting with 微信 is what these tests take as the account being tied to
        // WeChat.
        assertTrue(p.binding.name.getText().toString().startsWith("微信"));
    }

    @Test
    public void phoneLogInThenWeChatBinding() throws Exception {
        installWeChat();
        final LoginActivity login = launch(LoginActivity.class);
        enterPhoneAndCode(login, "13900000010");
        click(login.binding.registerTv);
        // With WeChat installed, a phone log-in stops at a binding offer instead of finishing, and
        // no token is stored yet.
        waitUntil("the binding offer", () -> login.loginPopWindow != null && login.loginPopWindow.isShowing());
        assertTrue(TextUtils.isEmpty(token()));
        // Closing the offer still completes the log-in, and the 微信 name below shows the account
        // was bound.
        click(login.loginPopWindow.getContentView().findViewById(R.id.close));
        waitUntil("binding", login::isFinishing);
        assertFalse(TextUtils.isEmpty(token()));
        assertTrue(profile().binding.name.getText().toString().startsWith("微信"));
    }

    @Test
    public void profileShowsTheAccount() throws Exception {
        TestSupport.login(RICH_PHONE);
        PersonDataActivity p = profile();
        assertEquals("示例达人", p.binding.name.getText().toString());
        assertEquals(RICH_PHONE, p.binding.phone.getText().toString());
        // These are the seeded values of the RICH_PHONE user on the test server.
        assertEquals("zhangsan@example.com", p.binding.zfbtext.getText().toString());
        assertEquals("xl_daren", p.binding.wxnum.getText().toString());
    }

    @Test
    public void weChatIdThroughTheEditScreen() throws Exception {
        TestSupport.login(RICH_PHONE);
        final PersonDataActivity p = profile();
        click(p.binding.wx);
        // The profile starts the edit screen for a result. The test launches that screen itself
        // from the intent and later hands its result back, as the system would on return.
        Intent edit = shadowOf(p).getNextStartedActivityForResult().intent;
        UpdateActivity u = launch(UpdateActivity.class, edit);
        assertEquals("xl_daren", u.binding.content.getText().toString());
        u.binding.content.setText("xl_new");
        click(u.binding.exit);
        assertTrue(u.isFinishing());
        // Feeds UpdateActivity's result intent into the profile, which saves the value through the
        // server and toasts on success.
        shadowOf(p).receiveResult(edit, Activity.RESULT_OK, shadowOf(u).getResultIntent());
        toast("修改成功");
        assertEquals("xl_new", p.binding.wxnum.getText().toString());
        // A freshly launched profile showing the new id proves the server stored it, not just the
        // screen.
        assertEquals("xl_new", profile().binding.wxnum.getText().toString());
    }

    @Test
    public void alipayAccountAndName() throws Exception {
        // A seeded user other than RICH_PHONE is used, so this Alipay change lands on a separate
        // account.
        TestSupport.login("13800000003");
        PersonDataActivity p = profile();
        click(p.binding.zhifubao);
        final BindAlipayActivity b = launch(BindAlipayActivity.class, nextStarted());
        b.binding.bindAlipayZhifubao.setText("axiang@example.com");
        b.binding.bindAlipayName.setText("阿香");
        click(b.binding.bindAlipayButton);
        waitUntil("saved", b::isFinishing);
        // The toast is read directly, not awaited, because the screen has already finished and so
        // must have shown it.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("axiang@example.com", profile().binding.zfbtext.getText().toString());
    }

    @Test
    public void taobaoAuthorisationSwitch() throws Exception {
        TestSupport.login(RICH_PHONE);
        PersonDataActivity p = profile();
        // The switch mirrors the Taobao SDK's own login state. Two clicks return both the switch
        // and the SDK state to where they began.
        boolean before = AlibcLogin.getInstance().isLogin();
        assertEquals(before, p.binding.issq.isChecked());
        click(p.binding.tianmao);
        assertEquals(!before, p.binding.issq.isChecked());
        click(p.binding.tianmao);
        assertEquals(before, p.binding.issq.isChecked());
        assertEquals(before, AlibcLogin.getInstance().isLogin());
    }

    @Test
    public void logOut() throws Exception {
        TestSupport.login(RICH_PHONE);
        PersonDataActivity p = profile();
        click(p.binding.exit);
        // Log-out needs no network wait. Right after the click the screen is finishing, the token
        // is cleared and the log-in screen has been started.
        assertTrue(p.isFinishing());
        assertTrue(TextUtils.isEmpty(token()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void inputChecks() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // An empty phone and a seven-digit one get the same prompt from the code button, while the
        // log-in button calls the short one incorrect. These checks answer at once.
        click(login.binding.countDownButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login.binding.phone.setText("1380000");
        click(login.binding.countDownButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(login.binding.registerTv);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        login.binding.phone.setText(RICH_PHONE);
        click(login.binding.registerTv);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        login.binding.validate.setText("000000");
        click(login.binding.registerTv);
        // The wrong code is judged by the server, so unlike the local checks this toast is
        // awaited.
        toast("验证码错误");
        assertFalse(login.isFinishing());

        // Launched with no extras, the edit screen refuses an empty value and stays open.
        UpdateActivity u = launch(UpdateActivity.class);
        click(u.binding.exit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(u.isFinishing());

        BindAlipayActivity b = launch(BindAlipayActivity.class);
        click(b.binding.bindAlipayButton);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        b.binding.bindAlipayZhifubao.setText("a@example.com");
        click(b.binding.bindAlipayButton);
        assertEquals("请输入真是姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isFinishing());
    }

    @Test
    public void unknownTokenSendsBackToLogIn() throws Exception {
        // The server does not recognise this token. Loading the profile with it makes the app
        // clear the user and go to log-in.
        UserBean stale = new UserBean();
        stale.setToken("expired");
        MyApplication.getInstance().setUser(RuntimeEnvironment.getApplication(), stale);
        final PersonDataActivity p = launch(PersonDataActivity.class);
        waitUntil("the log-in screen", p::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(token());
    }

    @Test
    public void layoutOnlyScreensOpen() {
        // Neither screen is expected to finish during setup. Creating them is all this test
        // checks.
        assertFalse(launch(AddAlipayActivity.class).isFinishing() || launch(UserActivity.class).isFinishing());
    }
}
