// Stand-in for Umeng push's vendor-channel click screen (com.umeng.message.UmengNotifyClickActivity):
// hands the intent it is started with (extra "body": the push JSON) to onMessage, posted so that it
// runs after the screen has resumed, as a phone maker's push click does.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(final Intent intent) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                onMessage(intent);
            }
        });
    }

    public void onMessage(Intent intent) {
    }
}
