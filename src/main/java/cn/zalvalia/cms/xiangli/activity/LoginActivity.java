/*
 * Runs a login screen that signs a user in with a phone number and SMS code, or through WeChat
 * authorization. The SMS request records in isExist whether the number already has an account, and
 * that flag decides whether login sends a referral code. A WeChat login that returns no token
 * keeps wx_user_id in userId and sets weixin, so the next register tap binds the phone through
 * bindPhone instead of calling login. A phone login that returns no token and is_bind 0 keeps
 * user_id in userId, and closing the popup then starts WeChat authorization in bind mode through
 * bindWx. On a successful login or binding, the callback stores the token on the application's
 * user, broadcasts a user-info refresh and finishes.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.login.LoginBean;
import cn.zalvalia.cms.xiangli.bean.recommend.RecommendBean;
import cn.zalvalia.cms.xiangli.bean.sms.SmsBean;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityLoginBinding;
import cn.zalvalia.cms.xiangli.dialog.LoginPopWindow;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {


    /**
     * Value of the "go_home" extra; when it is non-empty, leaving through back1 or the back key
     * first sends the go_home broadcast.
     */
    String go = null;
    /**
     * Set to true only when WeChat authorization starts a plain wx_login; from then on the
     * register button calls bindPhone instead of login.
     */
    boolean weixin = false;
    /**
     * Filled from has_user in the send_sms reply; when false, login adds recommend_code and the
     * referral row is shown.
     */
    boolean isExist = false;
    /**
     * Referrer returned by the recommender lookup; reset to null when the reply has no result or
     * the call fails.
     */
    RecommendBean recommendBean = null;
    /**
     * Shared id for the two binding paths: login stores user_id here for bindWx, wxlogin stores
     * wx_user_id here for bindPhone; it stays 0 if neither ran.
     */
    long userId = 0;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_login;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        getIntent();
        binding.setEvents(this);
        go = getIntent().getStringExtra("go_home");


        // A lookup fires after every edit once the text is longer than 4 characters, so typing
        // "ABCDEFG" sends three requests, for 5, 6 and 7 characters.
        binding.recommendtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or 1 to 4 character code sends nothing, which also stops the clearing
                // in recommend's empty-result branch from starting a new request.
                if (!TextUtils.isEmpty(binding.recommendtext.getText().toString()) && binding.recommendtext.getText().toString().length() > 4) {

                    recommend(binding.recommendtext.getText().toString());
                }
            }
        });

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = binding.phone.getText().toString();
                // Both buttons turn red only when the text is exactly 11 characters; this watcher
                // sets no other background.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    binding.countDownButton.setBackgroundResource(R.drawable.background_login_red);
                    binding.registerTv.setBackgroundResource(R.drawable.background_login_red);
                }
            }
        });

        // The WeChat login row is shown only if the share SDK reports WeChat as installed.
        if (!inInstallWx()) {
            binding.weixinLayout.setVisibility(View.GONE);
        } else {
            binding.weixinLayout.setVisibility(View.VISIBLE);
        }
        binding.activityLoginAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("url", "http://www.site.example/articles/7").putExtra("title", "服务协议"));
            }
        });
        binding.activityLoginPrivocy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("url", "http://www.site.example/articles/8").putExtra("title", "隐私政策"));
            }
        });
    }

    /**
     * Created lazily on the first login that needs WeChat binding and reused after that; its
     * dismiss listener starts weixinLogin(true).
     */
    LoginPopWindow loginPopWindow;

    /**
     * Local broadcast, delivered only to receivers registered with LocalBroadcastManager in this
     * process.
     */
    public void sendHome() {
        Intent intent = new Intent();
        //action与接收器相同
        intent.setAction("go_home");
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.sendBroadcast(intent);
    }

    /**
     * Sent after every successful login or binding, just before finish, with refresh set to
     * "true".
     */
    public void sendBR() {
        Intent intent = new Intent();
        //action与接收器相同
        intent.setAction("UPDATE_USER_INFO");
        intent.putExtra("refresh", "true");
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.sendBroadcast(intent);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.count_down_button:
                // The code is requested only while the button shows its normal text, so taps
                // during a running countdown do nothing.
                if (binding.countDownButton.getText().equals(binding.countDownButton.getNormalText())) {
                    if (isPhone(binding.phone.getText().toString())) {
                        sendSms(binding.phone.getText().toString());
                    } else {
                        ToastUtils.showToast(ctx, "请输入手机号");
                    }
                }
                break;
            case R.id.register_tv:
                if (isPhone(binding.phone.getText().toString())) {
                    if (TextUtils.isEmpty(binding.validate.getText().toString())) {
                        ToastUtils.showToast(ctx, "验证码不能为空");
                    } else {
                        // If weixin is true, bindPhone runs; every other combination of weixin and
                        // isExist ends in login.
                        if (weixin || !isExist) {
                            if (weixin) {
                                bindPhone();

                            } else {
                                if (isExist) {
                                    login();
                                } else {
                                    login();
                                }
                            }
                        } else {
                            login();
                        }
                    }
                } else {
                    ToastUtils.showToast(ctx, "手机号不正确");

                }
                break;
            case R.id.weixin:
                weixinLogin(false);
                break;
            // Same exit as the hardware back key in onKeyDown.
            case R.id.back1:
                if (!TextUtils.isEmpty(go)) {
                    sendHome();
                }
                finish();
                break;
        }
    }

    /**
     * Checks only that the text is non-empty and exactly 11 characters long; the characters
     * themselves are not checked.
     */
    private boolean isPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Also read by login to send has_wx as "1" or "0".
     */
    private boolean inInstallWx() {
        boolean haveWX = false;
        if (UMShareAPI.get(ctx).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            //安装了微信
            haveWX = true;
            Log.e("API", "wx success");
        }
        return haveWX;
    }

    /**
     * Posts phone, validate_code and has_wx; recommend_code is added only when isExist is false,
     * even if the field is empty. Because isExist starts false, a login without a prior SMS reply
     * also sends it.
     */
    private void login() {
        showDialog(null);
        Map<String, Object> map = new HashMap<>();

        map.put("phone", binding.phone.getText().toString());
        map.put("validate_code", binding.validate.getText().toString());
        if(inInstallWx()){
            map.put("has_wx", "1");
        }else{
            map.put("has_wx", "0");
        }
        if(!isExist){
            map.put("recommend_code", binding.recommendtext.getText().toString());
        }

        ApiManager.Post("https://api.backend.example/api/auth/login", map, new MyCallBack<CommonBeanBase<LoginBean>>() {

            @Override
            public void onSuccess(CommonBeanBase<LoginBean> result) {

                dismissDialog();
                // A null result or null payload only closes the dialog; the screen stays open with
                // no message.
                if (result != null && result.getResult() != null) {
                    UserBean userBean = MyApplication.getInstance().getUser(ctx);
                    if (userBean == null) {
                        userBean = new UserBean();
                    }
                    if (!TextUtils.isEmpty(result.getResult().getToken()))
                        userBean.setToken(result.getResult().getToken());

                    userBean.setId(result.getResult().getUser_id());
                    userBean.setToken(result.getResult().getToken());
                    // The user is saved before the token check below, so an empty token is stored
                    // as well when the reply carries one.
                    MyApplication.getInstance().setUser(ctx, userBean);


                    // An empty token with is_bind 0 means the account still needs WeChat: the
                    // popup is anchored at the bottom of the screen, and closing it starts WeChat
                    // authorization with bind set to true. An empty token with any other is_bind
                    // value is treated as a finished login.
                    if (TextUtils.isEmpty(result.getResult().getToken())) {
                        //需要绑定微信

                        if (result.getResult().getIs_bind() == 0) {
                            userId = result.getResult().getUser_id();
                            if (loginPopWindow == null) {
                                loginPopWindow = new LoginPopWindow(LoginActivity.this);
                                loginPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {

                                        weixinLogin(true);
                                    }
                                });

                            }
                            loginPopWindow.showAtLocation(binding.registerTv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            sendBR();
                            finish();
                        }

                    } else {
                        sendBR();
                        finish();
                    }
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                // Stopping the countdown lets the user request a fresh code straight away after a
                // failed login.
                binding.countDownButton.stopCountDown();
                ToastUtils.showToast(ctx, message);

            }
        }, MyApplication.getInstance().getToken());
    }

    /**
     * 发送短信
     *
     * @param phone
     */
    private void sendSms(String phone) {
        // Shows the loading dialog; the countdown starts only after a reply with a non-null
        // result.
        showDialog(null);
        Map<String, Object> map = new HashMap<>();


        map.put("phone", phone);
        ApiManager.Post("https://api.backend.example/api/auth/send_sms", map, new MyCallBack<CommonBeanBase<SmsBean>>() {

            @Override
            public void onSuccess(CommonBeanBase<SmsBean> result) {
                dismissDialog();
                if (result != null && result.getResult() != null) {
                    // Later read by login and by the register-button branch.
                    isExist = result.getResult().isHas_user();
                    ToastUtils.showToast(ctx, "短信发送成功");
                    binding.countDownButton.startCountDown();

                    // The referral row is always hidden when the web environment is ks1 to ks5. In
                    // other environments it is shown only for a number with no account.
                    if (!Utils.getWebEnv().equals("ks1") && !Utils.getWebEnv().equals("ks2") && !Utils.getWebEnv().equals("ks3") && !Utils.getWebEnv().equals("ks4") && !Utils.getWebEnv().equals("ks5")) {

                        if (!isExist) {
                            binding.recommend.setVisibility(View.VISIBLE);
                            binding.line1.setVisibility(View.VISIBLE);
                        } else {
                            //如果存在则不需要走推荐流程
                            binding.recommend.setVisibility(View.GONE);
                            binding.line1.setVisibility(View.GONE);
                        }
                    } else {

                        binding.recommend.setVisibility(View.GONE);
                        binding.line1.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx, "短信发送失败，请稍后再试");
                // A failed request stops any countdown, so the button goes back to its normal text
                // and can be tapped again.
                binding.countDownButton.stopCountDown();
                ToastUtils.showToast(ctx, message);
            }
        }, MyApplication.getInstance().getToken());
    }


    /**
     * 查询推荐人
     */
    private void recommend(String key) {

        // No loading dialog is shown here, because this runs on each keystroke of the referral
        // field.
        Map<String, Object> map = new HashMap<>();
        map.put("code", key);

        ApiManager.Post("https://api.backend.example/api/auth/recommender", map, new MyCallBack<CommonBeanBase<RecommendBean>>() {

            @Override
            public void onSuccess(CommonBeanBase<RecommendBean> result) {

                // On success, the referrer's avatar is loaded into the head view. An empty reply
                // clears the field, which runs the watcher again with empty text.
                if (result != null && result.getResult() != null) {

                    recommendBean = result.getResult();
                    ImageLoader.getInstance().displayImage(result.getResult().getAvatar(), binding.head);

                } else {
                    recommendBean = null;
                    binding.recommendtext.setText("");
                }


            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(ctx, message);
                recommendBean = null;
            }
        }, MyApplication.getInstance().getToken());
    }


    /**
     * Binds the phone to the WeChat account that wxlogin found without a token. The wx_user_id
     * value comes from userId and is sent as "0" if wxlogin never set it.
     */
    private void bindPhone() {
        showDialog(null);
        Map<String, Object> map = new HashMap<>();

        map.put("wx_user_id", userId + "");
        map.put("phone", binding.phone.getText().toString());
        map.put("validate_code", binding.validate.getText().toString());


        // The referral code is sent only when the field is non-empty, unlike login, which depends
        // on isExist.
        if (!TextUtils.isEmpty(binding.recommendtext.getText().toString())) {
            map.put("recommend_code", binding.recommendtext.getText().toString());
        }

        ApiManager.Post("https://api.backend.example/api/auth/bind_phone", map, new MyCallBack<CommonBeanBase<LoginBean>>() {

            @Override
            public void onSuccess(CommonBeanBase<LoginBean> result) {
                dismissDialog();

                if (result != null && result.getResult() != null) {
                    UserBean userBean = MyApplication.getInstance().getUser(ctx);
                    if (userBean == null) {
                        userBean = new UserBean();
                    }
                    // Only the token is updated here; the stored user id is kept as it was.
                    userBean.setToken(result.getResult().getToken());

                    MyApplication.getInstance().setUser(ctx, userBean);
                    sendBR();
                    finish();
                } else {
                    ToastUtils.showToast(ctx, "绑定异常，请稍后重试");
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx, message);
            }
        }, MyApplication.getInstance().getToken());
    }

    /**
     * The map comes from weixinLogin in bind mode and already holds the WeChat profile plus
     * user_id from the earlier phone login.
     */
    private void bindWx(Map<String, Object> map) {
        showDialog(null);


        ApiManager.Post("https://api.backend.example/api/auth/bind_wx", map, new MyCallBack<CommonBeanBase<LoginBean>>() {

            @Override
            public void onSuccess(CommonBeanBase<LoginBean> result) {
                dismissDialog();

                // A null result only closes the dialog, with no message and no finish.
                if (result != null && result.getResult() != null) {
                    UserBean userBean = MyApplication.getInstance().getUser(ctx);
                    if (userBean == null) {
                        userBean = new UserBean();
                    }
                    userBean.setToken(result.getResult().getToken());

                    MyApplication.getInstance().setUser(ctx, userBean);
                    sendBR();
                    finish();

                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx, message);
            }
        }, MyApplication.getInstance().getToken());
    }


    /**
     * Signs in with the WeChat profile; a reply without a token starts the phone-binding path.
     */
    private void wxlogin(Map<String, Object> map) {
        showDialog(null);


        ApiManager.Post("https://api.backend.example/api/auth/wx_login", map, new MyCallBack<CommonBeanBase<LoginBean>>() {

            @Override
            public void onSuccess(CommonBeanBase<LoginBean> result) {
                dismissDialog();

                if (result != null && result.getResult() != null) {
                    // A non-empty token completes the login and stores both user_id and token.
                    if (!TextUtils.isEmpty(result.getResult().getToken())) {
                        UserBean userBean = MyApplication.getInstance().getUser(ctx);
                        if (userBean == null) {
                            userBean = new UserBean();
                        }
                        userBean.setId(result.getResult().getUser_id());
                        userBean.setToken(result.getResult().getToken());
                        MyApplication.getInstance().setUser(ctx, userBean);
                        sendBR();
                        finish();
                    } else {
                        // With no token, wx_user_id is kept for bindPhone and the WeChat row is
                        // hidden so the user goes on with the phone form; weixin was already set
                        // by weixinLogin.
                        userId = result.getResult().getWx_user_id();
                        binding.weixinLayout.setVisibility(View.GONE);
                        ToastUtils.showToast(ctx, "请绑定手机号");
                    }
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx, message);
            }
        }, MyApplication.getInstance().getToken());
    }


    /**
     * 微信登录
     *
     * @param bind
     */
    private void weixinLogin(final boolean bind) {
        // Asks the share SDK for the WeChat profile. bind picks the next step: true sends the
        // profile to bindWx with userId attached, false marks the screen as a WeChat login and
        // calls wxlogin.
        UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtil.i("start");
            }

            @Override
            public void onComplete(final SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.i("API", map.get("openid") + ";" + map.get("name") + ";" + map.get("province") + ";" + map.get("country"));
                if (share_media == SHARE_MEDIA.WEIXIN) {


                    final Map<String, Object> rmap = new HashMap<>();
                    // SDK keys are renamed for the server: name becomes nickname, iconurl becomes
                    // avatar_url and unionid becomes union_id. Missing keys are put as null
                    // values.
                    rmap.put("openid", map.get("openid"));
                    rmap.put("nickname", map.get("name"));
                    rmap.put("gender", map.get("gender"));
                    rmap.put("city", map.get("city"));
                    rmap.put("province", map.get("province"));
                    rmap.put("country", map.get("country"));
                    rmap.put("avatar_url", map.get("iconurl"));
                    rmap.put("union_id", map.get("unionid"));

                    if (bind) {
                        rmap.put("user_id", userId + "");
                        bindWx(rmap);
                    } else {
                        // Set before the request is sent, so the register button switches to
                        // bindPhone even if wx_login then fails.
                        weixin = true;
                        wxlogin(rmap);
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                dismissDialog();
                Log.e("API", "errror ------ >  " + t.getMessage());
                // Failure to fetch the profile shows a toast and sends no request to the server.
                ToastUtils.showToast(ctx, "获取用户信息失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // A cancelled authorization only closes any loading dialog; weixin and userId are
                // left unchanged.
                dismissDialog();
                LogUtil.i("start");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and never reaches the default handling; other keys pass to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(go)) {
                sendHome();

            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
