/*
 * Invite-friends screen that fetches the poster for the logged-in user and shows it. onCreate
 * styles the status bar, sets the title, shows a progress dialog and then issues one GET carrying
 * the stored token. Each callback branch dismisses that dialog first. A success loads the returned
 * url into the poster view, an error falls back to the base handling, and a relogin answer opens
 * the login screen and closes this one.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.api.Url;
import cn.zalvalia.cms.xiangli.bean.PromotionBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityInviteBinding;

import com.nostra13.universalimageloader.core.ImageLoader;

import uwant.com.mylibrary.bean.request.CommonBeanBase;

/**
 * Invite-friends screen: shows the user's invitation poster from Url.INVATE.
 */
public class InviteActivity extends BaseActivity<ActivityInviteBinding> {

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_invite;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.headView.setTitle("邀请好友");
        showDialog(null);
        ApiManager.Get(Url.INVATE, null, new MyCallBack<CommonBeanBase<PromotionBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<PromotionBean> result) {
                dismissDialog();
                // A null body or null payload leaves the poster empty; the dialog is already gone
                // either way.
                if (result != null && result.getResult() != null) {
                    ImageLoader.getInstance().displayImage(result.getResult().getUrl(), binding.invitePoster);
                }
            }

            @Override
            protected void onError(String msg) {
                dismissDialog();
                // Runs after the dialog is dismissed, so the base callback's own error handling
                // still applies.
                super.onError(msg);
            }

            @Override
            protected void relogin(String msg) {
                dismissDialog();
                startActivity(new Intent(ctx, LoginActivity.class));
                // Closing this screen after starting login means Back does not return to it.
                finish();
            }
        }, MyApplication.getInstance().getToken());
    }
}
