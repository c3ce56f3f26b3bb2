/*
 * Edits a single text value and hands it back to the calling screen. The "title" extra only picks
 * the heading: any non-empty title gives the first fixed heading, otherwise the second. The
 * "content" extra, when present, pre-fills the field. Clicking the exit view returns the current
 * text under "result".
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.databinding.ActivityUpdateDataBinding;

import uwant.com.mylibrary.utils.ToastUtils;

public class UpdateActivity extends BaseActivity<ActivityUpdateDataBinding> {

    private String title;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_update_data;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();

        // Layout click bindings call this activity's onClick.
        binding.setEvents(this);
        String content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mHeadView.setTitle("填写邀请码");
        } else {
            mHeadView.setTitle("填写微信号");
        }
        if (!TextUtils.isEmpty(content)) {
            binding.content.setText(content);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class's click handling runs before the exit check.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.exit:
                if (TextUtils.isEmpty(binding.content.getText().toString())) {
                    ToastUtils.showToast(ctx, "请输入内容");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", binding.content.getText().toString());
                    // RESULT_OK is returned only for non-empty input, and
                    // otherwise the screen stays open.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
