/*
 * Checks the search history kept by SearchPreference: after eight short keywords and one long one
 * the test expects exactly six entries, the newest short keyword among them, and an empty list
 * after clean().
 */
package cn.zalvalia.cms.xiangli.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SearchPreferenceTest {

    /**
     * Nulls the private static mInstance by reflection before calling getInstance, so each test
     * gets an instance built for the Robolectric application rather than one left in that field
     * earlier.
     */
    private SearchPreference fresh() throws Exception {
        Field instance = SearchPreference.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        return SearchPreference.getInstance(context);
    }

    @Test
    public void historyKeepsAtMostSixShortKeywordsAndCleans() throws Exception {
        SearchPreference preference = fresh();
        for (int i = 0; i < 8; i++) {
            preference.setKey("word" + i);
        }
        preference.setKey("a keyword that is far too long to keep");
        assertEquals(6, preference.getKeys().size());
        assertTrue(preference.getKeys().contains("word7"));

        preference.clean();
        assertTrue(preference.getKeys().isEmpty());
    }
}
