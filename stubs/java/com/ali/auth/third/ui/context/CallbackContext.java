// Stand-in for Alibaba's login result forwarding (com.ali.auth.third.ui.context.CallbackContext); the
// stand-in login opens no screen, so there is no result to take.
package com.ali.auth.third.ui.context;

import android.app.Activity;
import android.content.Intent;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
