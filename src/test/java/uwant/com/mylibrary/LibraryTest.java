package uwant.com.mylibrary;

import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.TestSupport;
import cn.zalvalia.cms.xiangli.activity.UserActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.Category;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.JsonResponseParser;
import uwant.com.mylibrary.permission.PermissionEnum;
import uwant.com.mylibrary.permission.PermissionManager;
import uwant.com.mylibrary.permission.SimpleCallback;

/** The response envelope through the library's parser and the app's MyCallBack, and the permission manager. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private Application app;
    /**
     * Holds the last outcome from any callback: a Category on success, a "relogin ..." or "error
     * ..." string, or a Boolean from the permission callback. It is an AtomicReference so that a
     * value written off the test thread is visible to the polling.
     */
    private final AtomicReference<Object> seen = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        app = TestSupport.prepare();
    }

    private MyCallBack<CommonBeanBase<List<Category>>> callback() {
        return new MyCallBack<CommonBeanBase<List<Category>>>() {
            @Override
            public void onSuccess(CommonBeanBase<List<Category>> result) {
                seen.set(result.getResult().get(0));
            }

            @Override
            protected void relogin(String msg) {
                seen.set("relogin " + msg);
            }

            @Override
            protected void onError(String msg) {
                // Runs the default handling first, which the toast check at the end of
                // errorStatusesRouteToReloginOrToast relies on, and only then records the message.
                super.onError(msg);
                seen.set("error " + msg);
            }
        };
    }

    @Test
    public void successReachesOnSuccessTyped() throws Exception {
        ApiManager.Get("https://api.shop.example/api/home/categories", null, callback(), null);
        waitUntil("categories", () -> seen.get() != null);
        assertTrue(seen.get() instanceof Category);
        assertEquals("精选", ((Category) seen.get()).getName());
    }

    @Test
    public void errorStatusesRouteToReloginOrToast() throws Exception {
        // 7777 from the stand-in for a token it does not know: the user is cleared, relogin gets null.
        storeUser("expired");
        ApiManager.Get("https://api.backend.example/api/user/info", null, callback(), "expired");
        waitUntil("7777", () -> seen.get() != null);
        assertEquals("relogin null", seen.get());
        assertNull(MyApplication.getInstance().getToken());

        // 1001 through the parser: the user is cleared and relogin gets the message.
        storeUser("other");
        // Cleared so that the assertion below reads only what this step's onError writes.
        seen.set(null);
        Throwable thrown = parse("{\"status\":\"1001\",\"msg\":\"账号已在别处登录\",\"result\":null}");
        callback().onError(thrown, false);
        assertEquals("relogin 账号已在别处登录", seen.get());
        assertNull(MyApplication.getInstance().getToken());

        // Any other status toasts its message.
        seen.set(null);
        Map<String, Object> form = new HashMap<>();
        form.put("phone", "123");
        ApiManager.Post("https://api.backend.example/api/auth/send_sms", form, callback(), null);
        waitUntil("an error", () -> seen.get() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // substring(6) drops the six characters of "error ", so the toast must show exactly the
        // message the server sent.
        assertEquals(((String) seen.get()).substring(6), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionClosesTheScreenGrantedAnswersTrue() throws Exception {
        UserActivity screen = TestSupport.launch(UserActivity.class);
        PermissionManager.with(screen).key(600).permission(PermissionEnum.CAMERA).callback(new SimpleCallback() {
            @Override
            public void result(boolean allPermissionsGranted) {
                seen.set(allPermissionsGranted);
            }
        }).ask();
        // Read without waiting: with the permission held, the callback is expected to run before
        // ask() returns.
        assertEquals(true, seen.get());
        assertFalse(screen.isFinishing());

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        UserActivity refused = TestSupport.launch(UserActivity.class);
        // The denial is handed straight to the screen's permission fragment for request code 600,
        // with no system dialog involved.
        android.app.Fragment asking = refused.getFragmentManager().findFragmentByTag("uwant.com.mylibrary.permission");
        asking.onRequestPermissionsResult(600, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.isFinishing());
        assertEquals("需要对应权限才能进行操作", ShadowToast.getTextOfLatestToast());
    }

    private void storeUser(String token) {
        UserBean user = new UserBean();
        user.setToken(token);
        MyApplication.getInstance().setUser(app, user);
    }

    /**
     * Returns whatever the parser throws for this body, or null when parsing succeeds, so the
     * caller can pass it to onError.
     */
    private static Throwable parse(String body) {
        try {
            new JsonResponseParser().parse(new TypeToken<CommonBeanBase<List<Category>>>() {
            }.getType(), CommonBeanBase.class, body);
            return null;
        } catch (Throwable t) {
            return t;
        }
    }
}
