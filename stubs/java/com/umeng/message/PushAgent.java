// Stand-in for Umeng push's agent (com.umeng.message.PushAgent): registration answers with a device
// token made and kept on this device; tags and alias are logged; it holds the app's handlers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final TagManager tagManager = new TagManager();
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        // one agent per Application, as one per process on a device
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * The mode is ignored here; the SDK applies it to its notifications.
     */
    public void setNotificationPlaySound(int mode) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("umeng_push", 0);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        // Success comes at once on the caller's thread; the SDK answers later, once its server has
        // registered the device.
        callback.onSuccess(token);
    }

    public void onAppStart() {
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        Log.i("PushAgent", "alias " + type + "=" + alias);
        if (callback != null) {
            callback.onMessage(true, alias);
        }
    }
}
