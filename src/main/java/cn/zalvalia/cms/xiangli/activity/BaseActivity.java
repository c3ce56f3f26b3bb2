/*
 * Holds the shared setup that every screen of the app inherits: inflating the layout, optionally
 * through data binding, wiring the header back button, asking for runtime permissions, registering
 * with the application and sending a recycled process back to a restart screen. Subclasses must
 * implement two hooks: setContentLayout sets layoutId and onCreate() runs their own setup.
 * onCreate(Bundle) calls these hooks in a fixed order, so the binding and ctx are ready when the
 * subclass runs. It also provides a shared loading dialog and a keyboard-hiding helper.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.restart.AppStatus;
import cn.zalvalia.cms.xiangli.restart.AppStatusManager;
import cn.zalvalia.cms.xiangli.utils.StatusBarUtil;

import com.umeng.message.PushAgent;

import uwant.com.mylibrary.permission.AskAgainCallback;
import uwant.com.mylibrary.permission.PermissionEnum;
import uwant.com.mylibrary.permission.PermissionManager;
import uwant.com.mylibrary.permission.SimpleCallback;
import uwant.com.mylibrary.utils.ToastUtils;
import uwant.com.mylibrary.view.HeadView;
import uwant.com.mylibrary.view.MyProgressDialog;

public abstract class BaseActivity<T extends ViewDataBinding> extends FragmentActivity implements View.OnClickListener {
    public HeadView mHeadView = null;
    /**
     * Created on the first showDialog call and dropped on dismiss, so each show after a dismiss
     * builds a new dialog.
     */
    private MyProgressDialog progressDialog;
    protected T binding;
    protected InputMethodManager inputMethodManager;
    /**
     * Must be set by setContentLayout before setView inflates it.
     */
    protected int layoutId;
    protected Context ctx;
    protected WindowManager wm;
    private MyApplication application;
    /**
     * When false, setView inflates without data binding and binding stays null.
     */
    protected boolean needBind = true;

    protected abstract void setContentLayout();

    protected abstract void onCreate();


    protected boolean isNeedBound() {
        return needBind;
    }

    public void hookHeadView() {

    }

    public void changebarColor(int color) {
        StatusBarUtil.setStatusBarColor(this, color);
    }

    public void statusBarLightMode() {
        StatusBarUtil.statusBarLightMode(this);
    }

    public void setbarfull() {
        StatusBarUtil.setStatusBarFullTransparent(BaseActivity.this);
    }


    /**
     * The order matters: layoutId is set, the view is inflated, then ctx is set in init before the
     * permission request casts it, and the subclass hook runs last so that binding and ctx are
     * usable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        setContentLayout();
        setView();
        init();
        verifyStoragePermissions();
        PushAgent.getInstance(this).onAppStart();//umeng推送
        if (application == null) {
            application = MyApplication.getInstance();
        }
        MyApplication.getInstance().addAct(this);
        onCreate();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 应用进程已被回收
        if (AppStatusManager.getInstance().getAppStatus() == AppStatus.STATUS_RECYCLE) {
            // If the app status reports a recycled process, the screen is replaced by
            // MipushActivity right after the subclass setup has run.
            Intent intent = new Intent(this, MipushActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Decided by isNeedBound, which subclasses can override.
     */
    protected void setView() {
        if (isNeedBound()) {
            binding = DataBindingUtil.setContentView(this, layoutId);
        } else {
            setContentView(layoutId);
        }

    }

    /**
     * The header's back action calls this activity's onClick, which does nothing unless a subclass
     * overrides it; hookHeadView runs only when a headView exists in the layout.
     */
    public void init() {
        ctx = this;
        mHeadView = findViewById(R.id.headView);
        if (mHeadView != null) {
            mHeadView.setBackFunc(this);
            hookHeadView();
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * A null message becomes 加载中; nothing is shown once the activity is finishing.
     */
    public void showDialog(CharSequence msg) {
        if (msg == null) {
            msg = "加载中";
        }
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new MyProgressDialog(this);
            }
            progressDialog.show();
            progressDialog.setMessage(msg);
        }
    }

    /**
     * Skipped once the activity is destroyed; otherwise the dialog is dismissed and released.
     */
    public void dismissDialog() {
        if (!isDestroyed() && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // Hides the keyboard only when a focused view exists to supply a window token and the
        // window's soft input mode is not already the hidden state.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    //权限处理
    public void verifyStoragePermissions() {
        // Requests the listed permissions at once under request key 600 and asks again after a
        // refusal.
        PermissionManager.with((Activity) ctx)
                .key(600)
                .permission(    //多权限
                        PermissionEnum.ACCESS_FINE_LOCATION,
                        PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE,
                        PermissionEnum.RECORD_AUDIO,
                        PermissionEnum.CALL_PHONE,
                        PermissionEnum.READ_PHONE_STATE
                )
                .askAgain(true)  //设置再次请求权限
                .askAgainCallback(new AskAgainCallback() {
                    @Override
                    public void showRequestPermission(final AskAgainCallback.UserResponse response) {
                    }
                })
                .callback(new SimpleCallback() {
                    @Override
                    public void result(boolean allPermissionsGranted) {
                        // If any listed permission is refused, a toast is shown and the screen is
                        // closed.
                        if (!allPermissionsGranted) {
                            ToastUtils.showToast(ctx, "需要对应权限才能进行操作");
                            finish();
                        }
                    }
                })
                .ask();
    }
}
