/*
 * Shows one team member: the title, the avatar and one multi-line text block all come from the
 * launching intent's extras. Missing string extras appear as the text "null" in the details.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.BaseActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One team member's details, from the extras TuanDuiActivity and TuanDuiSearchActivity put.
 */
public class TeamItamActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected void setContentLayout() {
        // The screen's views are read with findViewById below.
        layoutId = R.layout.activity_team_item;
        needBind = false;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        // The launching intent must carry extras; otherwise getExtras returns null and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        mHeadView.setTitle(bundle.getString("name"));
        // The avatar URL is loaded asynchronously by Universal Image Loader into the avatar view.
        ImageLoader.getInstance().displayImage(bundle.getString("avatar"), (ImageView) findViewById(R.id.team_item_avatar));
        ((TextView) findViewById(R.id.team_item_details)).setText("昵称：" + bundle.getString("name")
                + "\n邀请码：" + bundle.getString("recommend_code")
                + "\n注册时间：" + bundle.getString("register_time")
                + "\n微信号：" + bundle.getString("wx_account")
                + "\n上月预估收入：" + bundle.getString("last_month_pre_income")
                + "\n累计预估收入：" + bundle.getString("total_pre_income"));
    }
}
