/*
 * Base xUtils callback that turns request failures into toasts and login handling; subclasses
 * override onSuccess and the protected hooks. onError sorts the throwable. HTTP, network and
 * unrecognized errors all end in onError(String) with one fixed message. ServiceException codes
 * 1001 to 1003 and 7777 clear the stored user info and call relogin. Other service errors call
 * onError(msg, code) and then onError(msg), with needPhone first for code 1007.
 */
package cn.zalvalia.cms.xiangli.api;

import android.util.Log;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.utils.LoginPreference;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

import uwant.com.mylibrary.request.NetworkException;
import uwant.com.mylibrary.request.ServiceException;
import uwant.com.mylibrary.utils.ToastUtils;
import uwant.com.mylibrary.utils.Utils;

public class MyCallBack<ResultType> implements Callback.CommonCallback<ResultType> {


    @Override
    public void onCancelled(CancelledException cex) {
        Log.i("API", "----onCancelled");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (ex != null && (!Utils.stringIsNull(ex.getMessage()))) {
        }
        // HttpException and NetworkException reach onError with the same fixed message as other
        // failures.
        if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            httpEx.getCode();
            httpEx.getMessage();
            httpEx.getResult();
            onError("网络异常,请稍后再试");
        } else if (ex instanceof NetworkException) {
            onError("网络异常,请稍后再试");
        } else if (ex instanceof ServiceException) {
            //机主未登录状态返回
            if ("1002".equals(((ServiceException) ex).getCode()) || "1003".equals(((ServiceException) ex).getCode()) || "1001".equals(((ServiceException) ex).getCode())) {

                // User info is cleared before relogin, so the hook runs with no stored user; these
                // codes pass the server message on, while the 7777 branch passes null.
                LoginPreference.getInstance(MyApplication.getInstance()).setUserInfo(null);
                relogin(ex.getMessage());
            }

            //需登录后查看状态返回
            else if ("7777".equals(((ServiceException) ex).getCode()) || ex.getMessage().equals("请登录后查看")) {
                LoginPreference.getInstance(MyApplication.getInstance()).setUserInfo(null);
                relogin(null);
            } else {
                // Code 1007 triggers needPhone but, unlike the login codes, still falls through to
                // both error hooks.
                if ("1007".equals(((ServiceException) ex).getCode())) {
                    needPhone();
                }

                onError(ex.getMessage(), ((ServiceException) ex).getCode());
                onError(ex.getMessage());
            }

        } else { // 其他错误
            // The throwable is logged with its stack trace, while the user sees only the fixed
            // message.
            Log.i("API", ex.getMessage(), ex);
            onError("网络异常,请稍后再试");
        }


    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(ResultType buffer) {
        Log.i("API", "----relogin");
    }

    protected void relogin(String msg) {
        Log.i("API", "----relogin");
    }

    protected void needPhone() {
    }

    protected void onError(String msg) {
        // One specific message is suppressed, neither toasted nor logged. msg must be non-null
        // because equals is called on it.
        if (!msg.equals("淘口令反解析失败")) {
            // Uses the application's base context, so showing the toast needs no Activity.
            ToastUtils.showToast(MyApplication.getInstance().getBaseContext(), msg);
            Log.i("API", "----MESSAGE");
        }

    }

    protected void onError(String msg, String status) {
        // No toast here: onError(String) runs right after this one and shows the message, so a
        // service error is toasted once. Subclasses override this one to react to the status.
        Log.i("API", "----MESSAGE STATUS " + status);
    }
}
