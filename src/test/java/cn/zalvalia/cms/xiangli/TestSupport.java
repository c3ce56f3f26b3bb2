package cn.zalvalia.cms.xiangli;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.backend.StandInServer;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;
import cn.zalvalia.cms.xiangli.restart.AppStatus;
import cn.zalvalia.cms.xiangli.restart.AppStatusManager;
import cn.zalvalia.cms.xiangli.utils.LoginPreference;
import cn.zalvalia.cms.xiangli.utils.SearchPreference;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the screen tests: the backend stand-in started once and reset, what a user would grant
 * granted, a log-in through the stand-in, and waiting on the main looper for a screen's result.
 */
public final class TestSupport {

    /** The seeded user with orders, income, points, a team and an Alipay account. */
    public static final String RICH_PHONE = "13800000001";

    private TestSupport() {
    }

    /** Call first in each test: a fresh stand-in state, no stored user, permissions granted, a normal start. */
    public static Application prepare() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        for (Class<?> c : new Class<?>[]{LoginPreference.class, SearchPreference.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        return app;
    }

    /** Logs the phone in through the stand-in as the log-in screen does and stores the user as the app does. */
    public static String login(String phone) throws Exception {
        post("/api/auth/send_sms", "phone=" + phone);
        JsonObject result = post("/api/auth/login", "phone=" + phone + "&validate_code=" + StandInServer.smsCode(phone))
                .getAsJsonObject("result");
        UserBean user = new UserBean();
        user.setToken(result.get("token").getAsString());
        user.setId(result.get("user_id").getAsInt());
        MyApplication.getInstance().setUser(RuntimeEnvironment.getApplication(), user);
        return user.getToken();
    }

    /** A form POST to the stand-in, answering its envelope. */
    public static JsonObject post(String path, String form) throws Exception {
        return send(path, form, null);
    }

    /** The stand-in's result for the stored user: a form POST, or a GET when form is null. */
    public static JsonElement api(String path, String form) throws Exception {
        return send(path, form, MyApplication.getInstance().getToken()).get("result");
    }

    private static JsonObject send(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.backend.example" + path).openConnection();
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static String encode(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Runs the main looper, its clock moving on with the real one, until the condition holds (HTTP
     * answers arrive there), failing after 20 s.
     */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RuntimeException notYet = null;
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException e) {
                // a view the screen has not built yet
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, notYet);
            }
            Thread.sleep(20);
        }
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The RecyclerView in or under a view (an EasyRecyclerView holds one), or null. */
    public static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many rows the list in or under the view holds, headers and footers included. */
    public static int rows(View view) {
        RecyclerView list = listIn(view);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** How many data rows the adapter of the list in or under the view holds. */
    public static int items(View view) {
        RecyclerView list = view == null ? null : listIn(view);
        return list == null || list.getAdapter() == null ? 0 : ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData().size();
    }

    /** The row's view, the list laid out first so that it has one. */
    public static View row(View list, int position) {
        RecyclerView rv = listIn(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits for the toast, then clears it so that the next wait sees only a new one. */
    public static void toast(final String text) throws Exception {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
