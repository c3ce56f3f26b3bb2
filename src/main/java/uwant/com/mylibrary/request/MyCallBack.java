/*
 * Base callback for xUtils requests whose empty hooks subclasses override; onError(Throwable)
 * sorts each failure into silence, relogin or onError(String).
 */
package uwant.com.mylibrary.request;

import android.util.Log;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.x;

import uwant.com.mylibrary.utils.ToastUtils;

/**
 * Routes a ServiceException: 1001-1003 relogin with the message, 7777 or "请登录后查看" relogin
 * with null, any other code onError(msg). Other failures but HTTP and network ones show a fixed text.
 */
public class MyCallBack<ResultType> implements Callback.CommonCallback<ResultType> {

    @Override
    public void onSuccess(ResultType result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // HTTP and network failures end here, and no message is shown.
        if (ex instanceof HttpException || ex instanceof NetworkException) {
            return;
        }
        if (ex instanceof ServiceException) {
            String code = ((ServiceException) ex).getCode();
            if ("1001".equals(code) || "1002".equals(code) || "1003".equals(code)) {
                relogin(ex.getMessage());
            } else if ("7777".equals(code) || "请登录后查看".equals(ex.getMessage())) {
                relogin(null);
            } else {
                // Any other code shows the server's message through onError(String), which
                // subclasses can override.
                onError(ex.getMessage());
            }
        } else {
            Log.i("API", String.valueOf(ex), ex);
            onError("网络异常,请稍后再试");
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

    /**
     * Does nothing by default; a subclass decides what re-login does with the token.
     */
    protected void relogin(String token) {
    }

    public void onError(String message) {
        // Uses the application context from x.app(), so no activity is needed to show the toast.
        ToastUtils.showToast(x.app(), message);
    }
}
