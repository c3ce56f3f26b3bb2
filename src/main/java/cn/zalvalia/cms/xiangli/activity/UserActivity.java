/*
 * Shows the activity_user layout and does nothing else: onCreate adds no listeners and loads no
 * data.
 */
package cn.zalvalia.cms.xiangli.activity;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.databinding.ActivityProductBinding;

public class UserActivity extends BaseActivity<ActivityProductBinding> {

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_user;
    }

    @Override
    protected void onCreate() {

    }
}
