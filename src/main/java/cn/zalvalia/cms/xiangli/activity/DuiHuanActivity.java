/*
 * Lets the user exchange a typed number of points and then view the exchange history. The confirm
 * button runs duihuan, which rejects an empty entry with a toast and otherwise posts the entered
 * text as points, with the stored token. If the result reports success, it opens
 * DuiHuanReportActivity and closes itself; otherwise it shows the server's message.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.qiandao.QianDaoSuccessBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityDuiHuanBinding;

import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class DuiHuanActivity extends BaseActivity<ActivityDuiHuanBinding> {
    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_dui_huan;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.duiHuanHead.setTitle("积分兑换");
        binding.duiHuanHead.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.duiHuanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                duihuan();
            }
        });
        // The header's right-hand action opens the same history screen without making an exchange.
        binding.duiHuanHead.setFuncRightListener("兑换记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, DuiHuanReportActivity.class);
                startActivity(intent);
            }
        });


    }

    private void duihuan() {
        // Only emptiness is checked here. The text is sent exactly as entered, as a string value
        // in the map.
        if (TextUtils.isEmpty(binding.duiHuanNumber.getText().toString())) {
            ToastUtils.showToast(ctx,"请输入您要兑换的积分数");
            return;
        }
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        map.put("points", binding.duiHuanNumber.getText().toString());
        ApiManager.Post("https://api.shop.example/api/points/money_exchange", map, new MyCallBack<CommonBeanBase<QianDaoSuccessBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<QianDaoSuccessBean> result) {
                super.onSuccess(result);
                dismissDialog();
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtils.showToast(ctx, "兑换成功");
                        Intent intent = new Intent(ctx, DuiHuanReportActivity.class);
                        startActivity(intent);
                        // Finishing here takes this form off the back stack, so pressing back on
                        // the history screen does not return to it.
                        finish();
                    } else {
                        ToastUtils.showToast(ctx, result.getMsg());
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is dismissed here as well as in onSuccess; this callback defines no
                // onError of its own.
                dismissDialog();
            }
        }, MyApplication.getInstance().getToken());
    }
}
