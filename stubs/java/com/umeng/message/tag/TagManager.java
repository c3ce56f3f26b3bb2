// Stand-in for Umeng push's tag manager (com.umeng.message.tag.TagManager): tag changes are logged.
package com.umeng.message.tag;

import android.util.Log;

import java.util.Arrays;

public class TagManager {
    public interface TCallBack {
        void onMessage(boolean isSuccess, String result);
    }

    public void addTags(TCallBack callback, String... tags) {
        change("added", callback, tags);
    }

    public void deleteTags(TCallBack callback, String... tags) {
        change("deleted", callback, tags);
    }

    private void change(String what, TCallBack callback, String[] tags) {
        String list = Arrays.toString(tags);
        Log.i("PushAgent", "tags " + what + " " + list);
        if (callback != null) {
            // Success comes at once here; the SDK answers only after a server call.
            callback.onMessage(true, list);
        }
    }
}
