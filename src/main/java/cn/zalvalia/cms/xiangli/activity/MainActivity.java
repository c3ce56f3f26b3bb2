package cn.zalvalia.cms.xiangli.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.Version;
import cn.zalvalia.cms.xiangli.bean.tkl.TklBean;
import cn.zalvalia.cms.xiangli.bean.user.SuperUserBean;
import cn.zalvalia.cms.xiangli.dialog.ClearDialog;
import cn.zalvalia.cms.xiangli.dialog.TklWindow;
import cn.zalvalia.cms.xiangli.fragment.HomeFragment;
import cn.zalvalia.cms.xiangli.fragment.MeFragment;
import cn.zalvalia.cms.xiangli.fragment.SHQFragment;
import cn.zalvalia.cms.xiangli.fragment.SQFragment;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.LoginPreference;
import cn.zalvalia.cms.xiangli.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

/**
 * Hosts four bottom tabs, each backed by a fragment that is created on its first selection and
 * afterwards only hidden or shown, so each tab keeps its state while the activity lives.
 */
public class MainActivity extends BaseActivity {
    private HomeFragment homeFragment;
    private SHQFragment shFragment;
    private SQFragment fxFragment;
    private MeFragment mineFragment;
    private RadioButton homeButton, guanli, marketButton, personButton;
    private RadioGroup mainRadio;
    private long exitTime;
    public static final String GO_HOME = "go_home";
    /**
     * Any local broadcast with action GO_HOME switches to the home tab by simulating a click, so
     * the whole tab path runs: highlight, hide the others, show home.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            homeButton.performClick();
        }
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_main;
    }

    /**
     * initView must run before initOnclick and selectStyle, because both use the buttons it looks
     * up. The home fragment is added here as the starting tab, and push binding runs only when a
     * token is stored.
     */
    @Override
    protected void onCreate() {

        initView();
        initOnclick();
        selectStyle(R.id.tab_home);
        if (!TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
            bind();
        }
        checkVersion();
        setbarfull();
    }

    private void initView() {
        homeButton = findViewById(R.id.tab_home);
        guanli = findViewById(R.id.tab_guanli);
        marketButton = findViewById(R.id.tab_rexiaoyiqi);
        personButton = findViewById(R.id.tab_gerenzhongxin);
        mainRadio = findViewById(R.id.RadioG_Bottem);
        // Paired with the unregister in onDestroy; the receiver lives exactly as long as the
        // activity.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(broadcastReceiver, new IntentFilter(GO_HOME));
        verifyStoragePermissions();
    }

    @Override
    public void verifyStoragePermissions() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(broadcastReceiver);
    }

    /**
     * The very first resume only records that the app has been opened and skips the clipboard.
     * Every later resume inspects the clipboard again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //注册一个名字为isFirst的的配置文件
        SharedPreferences isFirst = getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        boolean isDaKai = isFirst.getBoolean("isDaKai", true);
        if (!isDaKai) {
            String content = Utils.getCopy(ctx);
            if (!TextUtils.isEmpty(content)) {
                // Spaces are removed only for the comparison; handle still receives the original
                // text. A clipboard holding only spaces becomes empty and is ignored, and text
                // equal to Contents.JIANTIEBAN apart from spaces is skipped.
                String s = content.replaceAll(" ", "");
                String s1 = Contents.JIANTIEBAN.replaceAll(" ", "");
                if (!TextUtils.isEmpty(s)) {
                    if (!s1.equals(s)) {
                        handle(content);
                    }
                }
            }
        } else {
            // commit writes synchronously, so the flag is stored before the next resume reads it.
            isFirst.edit().putBoolean("isDaKai", false).commit();

        }
    }


    /**
     * At most one popup exists at a time. The field is reused while non-null and cleared by the
     * window's dismiss listener.
     */
    TklWindow tklWindow;

    /**
     * Posts the clipboard text for lookup. On success the popup shows the returned title and
     * picture, and confirming opens ProductActivity with the item id. On error it shows the raw
     * text, and confirming opens SearchResultActivity with that text as the search key.
     */
    private void handle(final String content) {
        if (!TextUtils.isEmpty(content)) {
            Contents.JIANTIEBAN = content;
            Map<String, Object> map = new HashMap<>();
            map.put("tkl", content);
            ApiManager.Post("https://api.coupon-shop.example/api/query_tkl", map, new MyCallBack<CommonBeanBase<TklBean>>() {
                @Override
                public void onSuccess(final CommonBeanBase<TklBean> result) {
                    // A lookup without a result finds no item: no popup.
                    if (result == null || result.getResult() == null) {
                        return;
                    }

                    // While a popup is still open, the existing window is kept and its content is
                    // not replaced by the new result.
                    if (tklWindow == null) {
                        tklWindow = new TklWindow(MainActivity.this, result.getResult().getTitle(), result.getResult().getPic(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.sure:
                                        tklWindow.dismiss();
                                        startActivity(new Intent(ctx, ProductActivity.class).putExtra("id", result.getResult().getItem_id()));
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Clearing the field here lets the next lookup build a fresh
                                // window with its own content.
                                tklWindow = null;

                            }
                        });
                    }
                    // homeButton only supplies the window to attach to; the gravity places the
                    // popup at the bottom centre of the screen.
                    tklWindow.showAtLocation(homeButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }

                @Override
                public void onError(String message, String status) {

                    if (tklWindow == null) {
                        tklWindow = new TklWindow(MainActivity.this, content, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.sure:
                                        tklWindow.dismiss();
                                        startActivity(new Intent(ctx, SearchResultActivity.class).putExtra("key", content));
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                tklWindow = null;

                            }
                        });
                    }
                    tklWindow.showAtLocation(homeButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                }

            }, MyApplication.getInstance().getToken());
        }
    }


    /**
     * The activity itself is the listener, so all four buttons are dispatched in onClick(View).
     */
    private void initOnclick() {
        homeButton.setOnClickListener(this);
        guanli.setOnClickListener(this);
        marketButton.setOnClickListener(this);
        personButton.setOnClickListener(this);
    }

    /**
     * Returns to the home tab directly, without going through a button click: reset highlight,
     * hide all, show home.
     */
    public void onClick() {
        update(0);
        goneFragment();
        selectStyle(R.id.tab_home);


    }

    /**
     * Every tab click refreshes the push binding when logged in. The guanli and gerenzhongxin tabs
     * need a token. Without one, home is selected through performClick, which re-enters this
     * method for tab_home, and login opens with GO_HOME. The return then skips switching to the
     * tapped tab.
     */
    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
            bind();
        }
        switch (v.getId()) {
            case R.id.tab_home:
                update(0);
                break;
            case R.id.tab_guanli:
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                    homeButton.performClick();
                    startActivity(new Intent(ctx, LoginActivity.class).putExtra(GO_HOME, "home"));
                    return;
                }
                update(1);
                break;
            case R.id.tab_rexiaoyiqi:
                update(2);
                break;
            case R.id.tab_gerenzhongxin:
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                    homeButton.performClick();
                    startActivity(new Intent(ctx, LoginActivity.class).putExtra(GO_HOME, "home"));
                    return;
                }
                update(3);
                break;
        }
        // Order matters: everything is hidden first, then selectStyle shows only the chosen tab.
        goneFragment();
        selectStyle(v.getId());
    }

    /**
     * i is 0 to 3 in tab order: home, guanli, market, person. All four get the default color
     * first, so any other value leaves none highlighted.
     */
    private void update(int i) {
        homeButton.setTextColor(Color.parseColor("#323232"));
        guanli.setTextColor(Color.parseColor("#323232"));
        marketButton.setTextColor(Color.parseColor("#323232"));
        personButton.setTextColor(Color.parseColor("#323232"));
        if (i == 0) {
            homeButton.setTextColor(Color.parseColor("#FA2156"));
        } else if (i == 1) {
            guanli.setTextColor(Color.parseColor("#FA2156"));
        } else if (i == 2) {
            marketButton.setTextColor(Color.parseColor("#FA2156"));
        } else if (i == 3) {
            personButton.setTextColor(Color.parseColor("#FA2156"));
        }
    }


    /**
     * Rebinds push tags from fresh user info. The old tag comes from the stored login user's type
     * and stays empty when nothing is stored or the type is 0. For example, stored type 2 and
     * server type 3 give old "user_type_2" and new "user_type_3". The user id is passed as a
     * string.
     */
    private void bind() {
        if (!TextUtils.isEmpty(MyApplication.getInstance().getToken())) {

            Map<String, String> map = new HashMap<>();
            ApiManager.Get("https://api.coupon-shop.example/api/user/info", map, new MyCallBack<CommonBeanBase<SuperUserBean>>() {
                @Override
                public void onSuccess(CommonBeanBase<SuperUserBean> result) {
                    if (result != null && result.getResult() != null) {
                        int newTag = result.getResult().getUser().getType();
                        String oldTag = "";
                        LoginPreference.getInstance(ctx).getLoginUserInfo();
                        if (LoginPreference.getInstance(ctx).getLoginUserInfo() != null && LoginPreference.getInstance(ctx).getLoginUserInfo().getType() != 0) {
                            oldTag = "user_type_" + LoginPreference.getInstance(ctx).getLoginUserInfo().getType();

                        }
                        Log.e("API", "TAG INFO ==> " + oldTag + ";" + newTag + ";userId:" + result.getResult().getUser().getId());
                        Utils.bindPush(ctx, oldTag, "user_type_" + newTag, result.getResult().getUser().getId() + "");
                    }
                }


                @Override
                public void onError(String message) {
                    Log.e("API", "TAG SET FAILED");
                }

                @Override
                protected void relogin(String token) {
                    if (!TextUtils.isEmpty(token)) {
                        MyApplication.getInstance().setToken(ctx, token);
                    } else {
                        startActivity(new Intent(ctx, LoginActivity.class));
                    }
                }

            }, MyApplication.getInstance().getToken());
        }
    }

    /**
     * The first selection adds the fragment, later ones only show it. An unknown id commits an
     * empty transaction. commitAllowingStateLoss lets a switch go through even after state is
     * saved, but such a change may not survive a restore.
     */
    private void selectStyle(int ID) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (ID) {
            case R.id.tab_home:
                update(0);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.FrameAct_FragmentGroup, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case R.id.tab_guanli:
                update(1);
                if (shFragment == null) {
                    shFragment = new SHQFragment();
                    ft.add(R.id.FrameAct_FragmentGroup, shFragment);
                } else {
                    ft.show(shFragment);
                }
                break;
            case R.id.tab_rexiaoyiqi:
                update(2);
                if (fxFragment == null) {
                    fxFragment = new SQFragment();
                    ft.add(R.id.FrameAct_FragmentGroup, fxFragment);
                } else {
                    ft.show(fxFragment);
                }
                break;
            case R.id.tab_gerenzhongxin:
                update(3);
                if (mineFragment == null) {
                    mineFragment = new MeFragment();
                    ft.add(R.id.FrameAct_FragmentGroup, mineFragment);
                } else {
                    ft.show(mineFragment);
                }
                break;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides only fragments that have already been created.
     */
    public void goneFragment() {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (shFragment != null) {
            ft.hide(shFragment);
        }
        if (fxFragment != null) {
            ft.hide(fxFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Double-back to exit. Since exitTime starts at 0, the first press always shows the toast and
     * records the time. A second press within 2000 ms finishes: presses at 0 and 1500 ms exit,
     * while 0 and 2500 ms show the toast again. Other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isReturn = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(ctx, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                isReturn = true;
            }
        }
        return isReturn;
    }

    /**
     * Sends phone_type "1" and the current version. Only when the server reports that an update is
     * needed is a confirm dialog shown, and confirming opens the download URL. The loading dialog
     * is dismissed on both paths.
     */
    private void checkVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone_type", "1");
        map.put("version", Utils.getVersion());
        ApiManager.Post("https://api.coupon-shop.example/api/check_version", map, new uwant.com.mylibrary.request.MyCallBack<CommonBeanBase<Version>>() {
            @Override
            public void onSuccess(final CommonBeanBase<Version> result) {
                dismissDialog();
                if (result != null && result.getResult() != null && result.getResult().isNeed_update()) {
                    new ClearDialog(ctx, "下载最新版本？", "提示", new ClearDialog.IsConfirm() {
                        @Override
                        public void isConfirm(boolean isConfirm) {
                            if (isConfirm) {
                                MainActivity.openBrowser(ctx, result.getResult().getDownload_url());

                            }
                        }
                    }).showAtLocation(homeButton, Gravity.CENTER, 0, 0);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }

            @Override
            protected void relogin(String token) {
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }

        }, MyApplication.getInstance().getToken());
    }

    /**
     * 打开浏览器
     *
     * @param context
     * @param url
     */
    public static void openBrowser(Context context, String url) {

        // The chooser starts only if some app can handle the VIEW intent. Otherwise a toast is
        // shown instead, since starting an unresolvable intent throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
      /* 开启Url视图 */
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            /* 获取系统默认浏览器组件 */
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            LogUtil.d("componentName = " + componentName.getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
