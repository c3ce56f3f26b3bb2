/*
 * Shows the signed-in user's profile on a screen and lets them change it. Each time the screen
 * resumes, it fetches the user from the info endpoint and fills in the avatar, name, phone, Alipay
 * and WeChat labels. Edits come back through onActivityResult and are posted to the update
 * endpoint. The sq flag and the issq checkbox mirror the AlibcLogin session, and the tianmao row
 * toggles that session. Logging out clears the stored user, sends local broadcasts and opens
 * LoginActivity.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.user.SuperUserBean;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityPersonDataBinding;
import cn.zalvalia.cms.xiangli.utils.LoginPreference;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

/**
 * 我的信息界面
 */

public class PersonDataActivity extends BaseActivity<ActivityPersonDataBinding> {

    /**
     * Whether an AlibcLogin session is active. It decides whether a tap on tianmao logs out or
     * shows the login, and it changes only in onCreate and in the login or logout success
     * callbacks.
     */
    boolean sq = false;
    /**
     * The last user loaded by userinfo. It stays null until a fetch succeeds with a non-null
     * result.
     */
    UserBean userBean = null;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_person_data;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        mHeadView.setTitle("我的信息");
        binding.setEvents(this);
        // Set once from the SDK's current state so the first tap picks the right action. onResume
        // does not re-sync it.
        if (!AlibcLogin.getInstance().isLogin()) {
            binding.issq.setChecked(false);
            sq = false;
        } else {
            binding.issq.setChecked(true);
            sq = true;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.wx:
                // The edit screen opens only when Utils.isGoLoginActivity returns false.
                if (!Utils.isGoLoginActivity(ctx, 1)) {
                    Intent intent = new Intent(ctx, UpdateActivity.class);
                    // The current WeChat text is prefilled. Request code 10005 makes
                    // onActivityResult send the returned "result" as wx_account.
                    intent.putExtra("content", binding.wxnum.getText().toString());
                    startActivityForResult(intent, 10005);
                }
                break;

            case R.id.zhifubao:
                if (!Utils.isGoLoginActivity(ctx, 1)) {
                    startActivity(new Intent(ctx, BindAlipayActivity.class));
                }
                break;

            case R.id.tianmao:
                if (!Utils.isGoLoginActivity(ctx, 1)) {
                    if (sq) {
                        AlibcLogin alibcLogin = AlibcLogin.getInstance();
                        // Only a successful logout clears the flag and the checkbox. A failure
                        // leaves both unchanged and shows nothing.
                        alibcLogin.logout(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int i, String s, String s1) {
                                sq = false;
                                binding.issq.setChecked(sq);
                            }

                            @Override
                            public void onFailure(int i, String s) {

                            }
                        });
                    } else {
                        AlibcLogin alibcLogin = AlibcLogin.getInstance();
                        MobclickAgent.onEvent(this, "taobao_oauth");
                        // The login result reaches this callback through
                        // CallbackContext.onActivityResult in the default branch below.
                        alibcLogin.showLogin(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int i, String s, String s1) {
                                sq = true;
                                binding.issq.setChecked(sq);
                                Toast.makeText(ctx, "登录成功 ", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Toast.makeText(ctx, "登录失败 ", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
                break;

            case R.id.exit:
                // The stored user is cleared before update(1) so the refresh broadcast sees the
                // logged-out state. This screen is finished before LoginActivity is opened.
                LoginPreference.getInstance(ctx).setUserInfo(null);
                update(1);
                finish();
                startActivity(new Intent(ctx, LoginActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10004 maps the returned "result" to ali_account and 10005 maps it to wx_account. A null
        // intent or an empty result is ignored. Any other code is handed to CallbackContext so the
        // AlibcLogin flow can finish.
        switch (requestCode) {
            case 10004:
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result")))
                    updateUserInfo(null,data.getStringExtra("result"),null);
                break;
            case 10005:
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result")))
                    updateUserInfo(data.getStringExtra("result"),null,null);
                break;
            default:
                CallbackContext.onActivityResult(this, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume keeps the labels in line with the server, for example after
        // coming back from BindAlipayActivity.
        userinfo();
    }

    /***
     * 获取用户信息
     */
    private void userinfo() {
        // With no token, LoginActivity is started without a request, and this screen stays open
        // underneath.
        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
            startActivity(new Intent(ctx, LoginActivity.class));
        } else {
            // The dialog is dismissed in both onSuccess and onError.
            showDialog(null);
            Map<String, String> map = new HashMap<String, String>();
            ApiManager.Get("https://api.shop.example/api/user/info", map, new MyCallBack<CommonBeanBase<SuperUserBean>>() {
                @Override
                public void onSuccess(CommonBeanBase<SuperUserBean> result) {
                    dismissDialog();
                    // If the result or its inner result is null, the old labels stay. Empty
                    // avatar, name, Alipay or WeChat values keep the current text, but the phone
                    // is always overwritten, even with null.
                    if (result != null && result.getResult() != null) {
                        userBean = result.getResult().getUser();
                        if (!TextUtils.isEmpty(userBean.getAvatar())) {
                            ImageLoader.getInstance().displayImage(userBean.getAvatar(), binding.headImage);
                        }
                        if (!TextUtils.isEmpty(userBean.getName())) {
                            binding.name.setText(userBean.getName());
                        }
                        binding.phone.setText(userBean.getPhone());

                        if (!TextUtils.isEmpty(userBean.getAli_account())) {
                            binding.zfbtext.setText(userBean.getAli_account());
                        }

                        if (!TextUtils.isEmpty(userBean.getWx_account())) {
                            binding.wxnum.setText(userBean.getWx_account());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(ctx, message);
                    dismissDialog();
                }

                @Override
                protected void relogin(String token) {
                    // A non-empty token is stored for later requests and the fetch is not retried.
                    // An empty token finishes this screen and sends the user to login.
                    if (!TextUtils.isEmpty(token)) {
                        MyApplication.getInstance().setToken(ctx, token);
                    } else {
                        finish();
                        startActivity(new Intent(ctx, LoginActivity.class));
                    }
                }
            }, MyApplication.getInstance().getToken());
        }
    }


    /**
     * Only non-empty arguments go into the request body. For example, code 10005 returning "abc"
     * posts {wx_account: "abc"}, and if all three are empty the map is posted empty. Both callers
     * here pass null for taobao.
     */
    private void updateUserInfo(final String wxaccount, final String aliaccount, final String taobao) {
        showDialog(null);
        Map<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(wxaccount)) {
            map.put("wx_account", wxaccount);
        }
        if (!TextUtils.isEmpty(aliaccount)) {
            map.put("ali_account", aliaccount);
        }
        if (!TextUtils.isEmpty(taobao)) {
            map.put("taobao_token", taobao);
        }
        // On success, only the labels whose values were sent are updated locally, with no
        // re-fetch. On error, the labels stay as they were.
        ApiManager.Post("https://api.shop.example/api/user/update", map, new MyCallBack<CommonListBeanBase<String>>() {
            @Override
            public void onSuccess(CommonListBeanBase<String> result) {
                dismissDialog();
                ToastUtils.showToast(ctx, "修改成功");
                if (!TextUtils.isEmpty(wxaccount)) {
                    binding.wxnum.setText(wxaccount);
                }
                if (!TextUtils.isEmpty(aliaccount)) {
                    binding.zfbtext.setText(aliaccount);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }
        }, MyApplication.getInstance().getToken());
    }

    /**
     * Sends two local broadcasts in order. UPDATE_USER_INFO carries status "success" and adds
     * refresh "true" only when refresh is 1; go_home follows and has no extras.
     */
    public void update(int refresh){
        Intent intent = new Intent();
        intent.setAction("UPDATE_USER_INFO");
        intent.putExtra("status", "success");
        if (refresh == 1)
            intent.putExtra("refresh", "true");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        Intent goHomeIntent = new Intent();
        goHomeIntent.setAction("go_home");
        LocalBroadcastManager.getInstance(this).sendBroadcast(goHomeIntent);
    }
}
