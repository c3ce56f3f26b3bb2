/*
 * Runs the account page. On each resume with a token it fetches the user from the user/info
 * endpoint and fills in the name, invite code, avatar, income figures and contact texts; without a
 * token it clears them and opens the login page. Taps on its views open other pages, copy texts or
 * check for an update. userBean holds the last fetched user, and the actions that need it do
 * nothing or show a toast while it is null. checkVersion posts the app version to check_version
 * and, when an update is needed, asks before opening the download url through openBrowser.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.InviteActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.MyCollectionActivity;
import cn.zalvalia.cms.xiangli.activity.MyZuJiActivity;
import cn.zalvalia.cms.xiangli.activity.OrderActivity;
import cn.zalvalia.cms.xiangli.activity.PersonDataActivity;
import cn.zalvalia.cms.xiangli.activity.TuanDuiActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.activity.myreport.MyReportActivity;
import cn.zalvalia.cms.xiangli.activity.myreport.NewTiXianActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.Version;
import cn.zalvalia.cms.xiangli.bean.user.SuperUserBean;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;
import cn.zalvalia.cms.xiangli.databinding.MeFragmentBinding;
import cn.zalvalia.cms.xiangli.dialog.ClearDialog;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    View rootView;
    MeFragmentBinding fragmentMeBinding;
    /**
     * Extra key put on the login intent when this page sends a logged-out user there.
     */
    public static final String GO_HOME = "go_home";
    /**
     * Last user fetched by userinfo and read by onClick. It is null until a fetch succeeds and is
     * set back to null when the token is found empty.
     */
    UserBean userBean;

    @Override
    public View initView() {
        // The view and binding are made once, and later calls return the cached view.
        if (rootView != null) {
            return rootView;
        } else {
            rootView = View.inflate(getActivity(), R.layout.me_fragment, null);
            fragmentMeBinding = DataBindingUtil.bind(rootView);
            // Gives this fragment to the binding's events variable; onClick below dispatches on
            // the view id.
            fragmentMeBinding.setEvents(this);
            // Fake bold makes the paint draw thick text without a bold typeface.
            fragmentMeBinding.headTitle.getPaint().setFakeBoldText(true);
            fragmentMeBinding.name.getPaint().setFakeBoldText(true);
            fragmentMeBinding.shiyonggongju.getPaint().setFakeBoldText(true);
            return rootView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is fetched on every resume while a token exists. Without one, userinfo clears
        // what the previous user left here.
        userinfo();
    }

    private void userinfo() {
        // The version text is set before the token check, so it shows even when the user is logged
        // out.
        fragmentMeBinding.banben.setText(Utils.getVersion());
        // With no token, the shown data and userBean are cleared, and a page on screen goes on to
        // the login page. The GO_HOME extra tells that page it was opened from here.
        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
            userBean = null;
            fragmentMeBinding.name.setText("");
            fragmentMeBinding.invateCode.setText("邀请码：");
            // Resource id 0 removes the avatar image.
            fragmentMeBinding.real.setImageResource(0);
            fragmentMeBinding.leijishouyi.setText("");
            fragmentMeBinding.wodeyue.setText("");
            fragmentMeBinding.benyuyugu.setText("");
            fragmentMeBinding.shangyueyugu.setText("");
            //未登录状态去登录页
            if (!isHidden())
                startActivity(new Intent(getContext(), LoginActivity.class).putExtra(GO_HOME, "home"));
        } else {
            //获取用户信息
            showDialog(null);
            // The map stays empty: the user is identified by the token passed as the last
            // argument.
            Map<String, String> map = new HashMap<>();
            ApiManager.Get("https://api.backend.example/api/user/info", map, new MyCallBack<CommonBeanBase<SuperUserBean>>() {
                @Override
                public void onSuccess(CommonBeanBase<SuperUserBean> result) {
                    dismissDialog();
                    // If the result or its user is missing, userBean and the views keep their
                    // earlier values.
                    if (result != null && result.getResult() != null && result.getResult().getUser() != null) {
                        userBean = result.getResult().getUser();

                        fragmentMeBinding.name.setText(userBean.getName());
                        // A null invite code shows just the label.
                        fragmentMeBinding.invateCode.setText("邀请码：" + (userBean.getRecommend_code() == null ? "" : userBean.getRecommend_code()));

                        // With no avatar url, the image view keeps whatever it showed before.
                        if (!TextUtils.isEmpty(userBean.getAvatar()))
                            ImageLoader.getInstance().displayImage(userBean.getAvatar(), fragmentMeBinding.real);

                        // Concatenating with "" turns each amount into text, whatever type the
                        // getter returns.
                        fragmentMeBinding.leijishouyi.setText(userBean.getTotal_pre_income() + "");
                        fragmentMeBinding.wodeyue.setText(userBean.getBalance_amount() + "");
                        fragmentMeBinding.benyuyugu.setText(userBean.getThis_month_pre_income() + "");
                        fragmentMeBinding.shangyueyugu.setText(userBean.getLastmonth_income() + "");

                        // Empty service, recommender and type texts leave the text already in
                        // these views in place.
                        if (!TextUtils.isEmpty(userBean.getCustomer_service())) {
                            fragmentMeBinding.kftext.setText(userBean.getCustomer_service());
                        }
                        if (!TextUtils.isEmpty(userBean.getRecommender())) {
                            fragmentMeBinding.yqrtext.setText(userBean.getRecommender());
                        }

                        if (!TextUtils.isEmpty(userBean.getType_txt())) {
                            fragmentMeBinding.desc.setText(userBean.getType_txt());

                        }


                    }

                }

                @Override
                public void onError(String message) {
                    // Errors show the server message and close the dialog that was opened before
                    // the request.
                    ToastUtils.showToast(MyApplication.getInstance(), message);
                    dismissDialog();
                }

                @Override
                protected void relogin(String token) {
                    // A non-empty token is stored for later calls, and this fetch is not repeated.
                    // An empty one opens the login page without the GO_HOME extra.
                    if (!TextUtils.isEmpty(token)) {
                        MyApplication.getInstance().setToken(getContext(), token);
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }
            }, MyApplication.getInstance().getToken());
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.head://点击头像调转个人信息页面
                startActivity(new Intent(getContext(), PersonDataActivity.class));
                break;
            case R.id.copy:
                // Copying only happens once a user with an invite code has been fetched.
                if (userBean != null && !TextUtils.isEmpty(userBean.getRecommend_code()))
                    Utils.copy(getContext(), userBean.getRecommend_code());
                break;
            case R.id.tixian_text://调到提现页面
                // Withdrawal needs the fetched user, so before the first successful fetch only a
                // toast is shown.
                if (userBean == null) {
                    ToastUtils.showToast(getContext(), "未获得个人信息，请刷新界面或者联系客服");
                } else {
                    Intent intent_tixian = new Intent(getContext(), NewTiXianActivity.class);
                    // The phone number is sent under the ali_account key, and both amounts are
                    // sent as strings through String.valueOf.
                    intent_tixian.putExtra("ali_account", userBean.getPhone());
                    intent_tixian.putExtra("real_name", userBean.getReal_name());
                    intent_tixian.putExtra("min_tixian_amount", String.valueOf(userBean.getMin_tixian_amount()));
                    intent_tixian.putExtra("balance_amount", String.valueOf(userBean.getBalance_amount()));
                    startActivity(intent_tixian);
                }

                break;
            case R.id.sr://点击收入报表跳转到收入报表
                startActivity(new Intent(getContext(), MyReportActivity.class));
                break;
            case R.id.order:
                // Both order entries open OrderActivity; isTeam is the string "0" here and "1" for
                // the tuandui entry below.
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("isTeam", "0"));
                break;
            case R.id.tuandui:
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("isTeam", "1"));
                break;
            case R.id.mytuandui:
                //带有人数和微信号
                if (userBean != null) {
                    Intent tuanduiintent = new Intent(getContext(), TuanDuiActivity.class);
                    Bundle bundle = new Bundle();
                    // The team count is sent as text under renshu, and the recommender under
                    // weixin.
                    bundle.putString("renshu", userBean.getTeam_num() + "");
                    bundle.putString("weixin", userBean.getRecommender());
                    tuanduiintent.putExtras(bundle);
                    startActivity(tuanduiintent);
                }
                break;
            case R.id.shoucang:
                startActivity(new Intent(getContext(), MyCollectionActivity.class));
                break;
            case R.id.zuji://跳转到我的足迹
                startActivity(new Intent(getContext(), MyZuJiActivity.class));
                break;
            case R.id.xinrenbikan:
                // WebActivity opens only when the fetched user has this url; the page title is
                // fixed here.
                if (userBean != null && userBean.getNew_user_url() != null) {
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", userBean.getNew_user_url()).putExtra("title", "新人上路"));
                }
                break;
            case R.id.yanqinghaoyou://邀请好友
                startActivity(new Intent(getContext(), InviteActivity.class));
                break;
            case R.id.user://会员信息跳转
                if (userBean != null && userBean.getUser_center_url() != null) {
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", userBean.getUser_center_url()).putExtra("title", "会员信息"));
                }
                break;
            case R.id.kefu:
                if (userBean != null && !TextUtils.isEmpty(userBean.getCustomer_service())) {
                    Utils.copy(getContext(), userBean.getCustomer_service());

                }
                break;
            case R.id.yaoqingren:
                if (userBean != null && !TextUtils.isEmpty(userBean.getRecommender())) {
                    Utils.copy(getContext(), userBean.getRecommender());
                }
                break;
            case R.id.version:
                //点击检查版本更新
                if (Utils.lacksPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showToast(getContext(), "需要开启文件存储权限");
                } else {
                    checkVersion();
                }
                break;

        }
    }

    private void checkVersion() {
        // With no token the check is skipped and the login page opens.
        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {

            //未登录状态去登录页
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            showDialog(null);
            Map<String, Object> map = new HashMap<>();
            map.put("phone_type", "1");//android是1
            // The version sent is the same string that userinfo shows in the banben view.
            map.put("version", Utils.getVersion());
            ApiManager.Post("https://api.backend.example/api/check_version", map, new MyCallBack<CommonBeanBase<Version>>() {
                @Override
                public void onSuccess(CommonBeanBase<Version> result) {
                    dismissDialog();
                    if (result != null && result.getResult() != null) {
                        // The server decides whether an update is needed; a response without a
                        // result shows nothing.
                        if (result.getResult().isNeed_update()) {
                            //比较版本，需要更新时跳出弹窗
                            new ClearDialog(getActivity(), "下载最新版本？", "提示", new ClearDialog.IsConfirm() {
                                @Override
                                public void isConfirm(boolean isConfirm) {
                                    if (isConfirm) {
                                        //如果确定更新就打开网页更新
                                        openBrowser(getContext(), result.getResult().getDownload_url());
                                    }
                                }
                            }).showAtLocation(fragmentMeBinding.version, Gravity.CENTER, 0, 0);
                        } else {
                            ToastUtils.showToast(getContext(), "未检测到新版本");
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(MyApplication.getInstance(), message);
                    dismissDialog();
                }

                @Override
                protected void relogin(String token) {
                    if (!TextUtils.isEmpty(token)) {
                        MyApplication.getInstance().setToken(getContext(), token);
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }
            }, MyApplication.getInstance().getToken());
        }


    }

    /**
     * 打开浏览器
     *
     * @param context 上下文
     * @param url     要打开的链接
     */

    public static void openBrowser(Context context, String url) {
        // 创建隐式意图

        Intent intent = new Intent();

        // 设置意图的意图行为为打开浏览器
        intent.setAction(Intent.ACTION_VIEW);
        // 设置需要打开的网址Uri---也就是Url
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this uri; in
        // that case only a toast is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 获取系统默认浏览器的包名和完整的类名
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            // The resolved class name is only logged. The chooser below lets the user pick the
            // app, so this component is not used to start it.
            LogUtil.d("componentName = " + componentName.getClassName());
            // 打开浏览器
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
