/*
 * Runs one end-to-end start under Robolectric with native graphics. It launches MipushActivity,
 * advances the main looper's clock, and follows each started intent into the next screen, from
 * consent to home. After each step it saves a PNG of the window. Every wait is a fixed clock
 * advance except the home list, which is polled until it holds more than three rows.
 */
package cn.zalvalia.cms.xiangli;

import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.zalvalia.cms.xiangli.activity.MainActivity;
import cn.zalvalia.cms.xiangli.activity.MipushActivity;
import cn.zalvalia.cms.xiangli.activity.StartupPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -q test -Pstart): the backend stand-in running, the app launched from its launcher
 * as Android would, consent given, the home tab loaded; screenshots under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.prepare();
        launch(MipushActivity.class);
        // Advancing the clock three seconds lets anything the entry screen posted within that time
        // run before its next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StartupPopup consent = launch(StartupPopup.class, nextStarted());
        screenshot(consent, "1-consent");
        TestSupport.click(consent.findViewById(R.id.startup_dialog_agree));
        final MainActivity main = launch(MainActivity.class, nextStarted());
        // More than three rows, headers and footers counted, marks a filled home list. The check
        // is retried until it holds or 20 s pass.
        TestSupport.waitUntil("the home page", () -> TestSupport.rows(main.findViewById(R.id.recyle_view)) > 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screenshot(main, "2-home");
        TestSupport.click(main.findViewById(R.id.tab_rexiaoyiqi));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screenshot(main, "3-moments");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must already be set up.
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png").getAbsolutePath());
    }
}
