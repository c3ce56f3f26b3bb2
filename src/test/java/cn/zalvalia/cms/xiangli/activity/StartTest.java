package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.TestSupport;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.prepare();
    }

    @Test
    public void splashConsentThenHomePageFromTheStandIn() throws Exception {
        launch(MipushActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent consent = nextStarted();
        assertEquals(StartupPopup.class.getName(), consent.getComponent().getClassName());

        StartupPopup popup = launch(StartupPopup.class, consent);
        TestSupport.click(popup.findViewById(R.id.startup_dialog_agree));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        final MainActivity home = launch(MainActivity.class, main);
        waitUntil("the home page's hot list", () -> TestSupport.rows(home.findViewById(R.id.recyle_view)) > 3);
    }
}
