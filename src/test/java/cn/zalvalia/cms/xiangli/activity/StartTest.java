/*
 * Robolectric tests follow the first run. After three seconds of looper time the splash starts the
 * StartupPopup consent screen, agreeing starts MainActivity, and its home list must load more than
 * three rows. The second test taps each link span in the consent text and checks that declining
 * closes the popup without starting anything.
 */
package cn.zalvalia.cms.xiangli.activity;

import static cn.zalvalia.cms.xiangli.TestSupport.launch;
import static cn.zalvalia.cms.xiangli.TestSupport.nextStarted;
import static cn.zalvalia.cms.xiangli.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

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
        // Three seconds of main-looper time let the splash's delayed start fire.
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

    @Test
    public void consentLinksOpenTheTermsAndDeclineCloses() throws Exception {
        StartupPopup popup = launch(StartupPopup.class);
        TextView text = popup.findViewById(R.id.startup_dialog_content);
        Spanned content = (Spanned) text.getText();
        // Each pair holds a link label from the consent text and the address its span must open in
        // WebActivity.
        String[][] links = {{"《用户协议》", "http://www.docs-site.example/articles/7"}, {"《隐私政策》", "http://www.docs-site.example/articles/8"}};
        for (String[] link : links) {
            int at = content.toString().indexOf(link[0]);
            // The span is found at the first character of the label and clicked directly rather
            // than through a touch.
            content.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
            Intent web = nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(link[1], web.getStringExtra("url"));
        }

        // Declining finishes the popup and starts no other screen.
        TestSupport.click(popup.findViewById(R.id.startup_dialog_unagree));
        assertTrue(popup.isFinishing());
        assertNull(nextStarted());
    }
}
