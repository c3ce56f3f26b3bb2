/*
 * Lets the user bind an Alipay account by entering the account and the real name and posting both
 * to the user update endpoint. The screen closes after a successful save or when the back view is
 * tapped.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.text.TextUtils;
import android.view.View;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.databinding.ActivityBindAlipayBinding;

import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class BindAlipayActivity extends BaseActivity<ActivityBindAlipayBinding> {

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_bind_alipay;

    }

    @Override
    protected void onCreate() {
        setbarfull();

        binding.bindAlipayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindingAlipay();
            }
        });
        binding.bindAlipayTitle.getPaint().setFakeBoldText(true);
        binding.bindAlipayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Stops with a toast when either field is empty, checking the account first; otherwise it
     * shows the loading dialog and posts the update with the stored token.
     */
    public void bindingAlipay() {
        if (TextUtils.isEmpty(binding.bindAlipayZhifubao.getText().toString())) {
            ToastUtils.showToast(ctx,"请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(binding.bindAlipayName.getText().toString())) {
            ToastUtils.showToast(ctx,"请输入真是姓名");
            return;
        }
        showDialog(null);
        Map<String, Object> map = new HashMap<String, Object>();

        // Both fields passed the checks above, so both ali_account and real_name are sent.
        if (!TextUtils.isEmpty(binding.bindAlipayZhifubao.getText().toString())) {
            map.put("ali_account", binding.bindAlipayZhifubao.getText().toString());
        }
        if (!TextUtils.isEmpty(binding.bindAlipayName.getText().toString())) {
            map.put("real_name", binding.bindAlipayName.getText().toString());
        }

        // The response body is not read: any success shows a toast and closes the screen, and an
        // error shows the server message and keeps the screen open for another try.
        ApiManager.Post("https://api.shop.example/api/user/update", map, new MyCallBack<CommonListBeanBase<String>>() {
            @Override
            public void onSuccess(CommonListBeanBase<String> result) {
                dismissDialog();
                ToastUtils.showToast(ctx, "修改成功");
                finish();

            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(ctx, error);
                dismissDialog();
            }


        }, MyApplication.getInstance().getToken());

    }


}
