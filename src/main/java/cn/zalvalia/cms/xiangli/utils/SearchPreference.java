package cn.zalvalia.cms.xiangli.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * Search history stored under "key" in the same "user_login" file that LoginPreference uses.
 */
public class SearchPreference {

    public final static String TAG = SearchPreference.class.getSimpleName();
    public final static String USER_LOGIN = "user_login";
    Gson gson = new Gson();
    private SharedPreferences mPreferences;
    private static SearchPreference mInstance;

    private SearchPreference(Context context) {
        mPreferences = context.getSharedPreferences(USER_LOGIN,
                Context.MODE_PRIVATE);
    }

    public static synchronized SearchPreference getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SearchPreference(context);
        }
        return mInstance;
    }

    public void setKey(String keyword) {
        // Empty keywords and keywords longer than 20 characters are not stored.
        if (!TextUtils.isEmpty(keyword) && keyword.length() <= 20) {
            Set<String> keys = mPreferences.getStringSet("key", new HashSet<String>());
            // Copied because the set returned by getStringSet must not be modified in place.
            Set<String> newKeys = new HashSet<>(keys);
            // With 6 or more entries, one is dropped before adding a new keyword, so the history
            // never exceeds 6. HashSet order is arbitrary, so the dropped entry is not necessarily
            // the oldest.
            if (newKeys.size() > 5 && !newKeys.contains(keyword)) {
                // drop one stored keyword to keep the history small
                newKeys.remove(newKeys.iterator().next());
            }
            // Re-adding an existing keyword leaves the set size unchanged.
            newKeys.add(keyword);
            mPreferences.edit().putStringSet("key", newKeys).commit();
        }
    }

    public Set<String> getKeys() {
        return mPreferences.getStringSet("key", new HashSet<String>());
    }

    public void clean() {
        mPreferences.edit().remove("key").commit();
    }

}
