/*
 * Handler tied to an activity only through a WeakReference, so the handler alone does not keep the
 * activity from being collected.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class MyHandler<T extends FragmentActivity> extends Handler {

    private WeakReference<T> mActivity;

    public MyHandler(T activity) {
        this.mActivity = new WeakReference<T>(activity);
    }

}
