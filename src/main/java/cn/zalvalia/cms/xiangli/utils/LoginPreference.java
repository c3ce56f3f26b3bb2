/*
 * Stores the logged-in user as Gson JSON under key dto in the private user_login preferences file.
 * A single lazily created instance handles saving, reading and logging out.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zalvalia.cms.xiangli.bean.user.UserBean;

import com.google.gson.Gson;

public class LoginPreference {

    public final static String TAG = LoginPreference.class.getSimpleName();
    public final static String USER_LOGIN = "user_login";
    Gson gson = new Gson();
    private SharedPreferences mPreferences;
    private static LoginPreference mInstance;

    private LoginPreference(Context context) {
        mPreferences = context.getSharedPreferences(USER_LOGIN,
                Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls ignore
     * their context and return the existing one.
     */
    public static synchronized LoginPreference getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LoginPreference(context);
        }
        return mInstance;
    }

    public void setUserInfo(UserBean dto) {
        if (dto == null) {
            mPreferences.edit().putString("dto", "").commit();
        } else {
            mPreferences.edit().putString("dto", gson.toJson(dto)).commit();
        }
    }

    /**
     * A missing key yields a fresh empty UserBean rather than null. After setUserInfo(null),
     * though, the stored empty string is not null and is handed to Gson for parsing.
     */
    public UserBean getLoginUserInfo() {
        String dto = mPreferences.getString("dto", null);
        if (dto != null) {
            return gson.fromJson(dto, UserBean.class);
        }

        return new UserBean();
    }

    public void onLogout() {
        mPreferences.edit().putString("dto", "").commit();
        // clear() removes every key in user_login, so the earlier dto write has no lasting effect.
        // SearchPreference uses the same file name, so logging out also wipes the saved search
        // keywords.
        mPreferences.edit().clear().commit();
    }

}
