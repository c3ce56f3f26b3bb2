/*
 * Runs a withdrawal screen that shows the payout account, the available balance and the minimum
 * amount, and posts a withdrawal request. Intent extras and the stored user are read in onCreate;
 * every onResume then reloads the report, copies four values from it into the fields and calls
 * createView, so the title, header action and labels are only set once a report has loaded.
 * Clicking the button runs tixian, which validates the entered amount before posting it, and a
 * successful result closes the screen. Both requests handle relogin the same way: a non-empty
 * token is stored, and an empty one opens LoginActivity.
 */
package cn.zalvalia.cms.xiangli.activity.myreport;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.BaseActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.tixian.ReportBean;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityTiXianBinding;

import java.util.HashMap;

import uwant.com.mylibrary.bean.request.BaseResult;
import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class TiXianActivity extends BaseActivity<ActivityTiXianBinding> {
    /**
     * Stored user; the fallback whenever one of the four strings below is empty. The click
     * handlers and tixian dereference it.
     */
    private UserBean user;
    /**
     * These four strings start as intent extras and are overwritten by every successful report
     * load. An empty value makes createView and tixian use the matching field of user instead.
     */
    private String ali_account;
    private String real_name;
    private String min_tixian_amount;
    private String balance_amount;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_ti_xian;
    }

    @Override
    protected void onCreate() {
        // Passes this activity to the layout binding as its variable.
        binding.setTixian(this);
        Intent intent = getIntent();
        ali_account = intent.getStringExtra("ali_account");
        real_name = intent.getStringExtra("real_name");
        min_tixian_amount = intent.getStringExtra("min_tixian_amount");
        balance_amount = intent.getStringExtra("balance_amount");
        // The stored user, for the buttons before the report has loaded; createView reads it again.
        user = MyApplication.getInstance().getUser(ctx);
    }

    /**
     * Called only from the report callback, so it runs again on every resume. It re-reads the
     * stored user, sets the title and the right-side action that opens the detail list, then fills
     * each label from the field first and the user second.
     */
    private void createView() {
        user = MyApplication.getInstance().getUser(ctx);
        mHeadView.setTitle("提现");
        mHeadView.setFuncRightListener("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ctx, TiXianDetailActivity.class));
            }
        });

        // Account label: if ali_account is empty and the user has no stored account, the user's
        // phone is shown instead.
        if (!TextUtils.isEmpty(ali_account)) {
            binding.tixianZhanghao.setText(ali_account);
        } else {
            if (!TextUtils.isEmpty(user.getAli_account())) {
                binding.tixianZhanghao.setText(user.getAli_account());
            } else {
                binding.tixianZhanghao.setText(user.getPhone());
            }
        }

        // Example: balance_amount "12.5" gives the text 可用余额12.5元. When the field is empty, the
        // user's stored balance is used.
        if (!TextUtils.isEmpty(balance_amount)) {
            binding.tixianKeyong.setText("可用余额" + balance_amount + "元");
        } else {
            if (!TextUtils.isEmpty(String.valueOf(user.getBalance_amount()))) {
                binding.tixianKeyong.setText("可用余额" + user.getBalance_amount() + "元");
            } else {
                binding.tixianKeyong.setText("可用余额0元");
            }
        }

        if (!TextUtils.isEmpty(min_tixian_amount)) {
            binding.tixianZuidi.setText("最低提现金额" + min_tixian_amount + "元");
        } else {
            if (!TextUtils.isEmpty(String.valueOf(user.getMin_tixian_amount()))) {
                binding.tixianZuidi.setText("最低提现金额" + user.getMin_tixian_amount() + "元");
            } else {
                binding.tixianZuidi.setText("最低提现金额0元");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; the switch then handles only these three view
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tixian_button:
                tixian();
                break;
            case R.id.tixian_zhifibao:
                startActivity(new Intent(ctx, WebActivity.class)
                        .putExtra("url", "https://www.shop.example/p/alipay").putExtra("title", "绑定支付宝"));
                break;
            // Fills the amount field from the stored user's balance, not from the balance_amount
            // field loaded with the report.
            case R.id.tixian_all:
                if (!TextUtils.isEmpty(String.valueOf(user.getBalance_amount()))) {
                    binding.tixianJine.setText(user.getBalance_amount() + "");
                } else {
                    binding.tixianJine.setText("0");
                }
                break;
        }
    }

    /**
     * The checks run in order and the first that fails shows a toast and returns without a
     * request. Only the account check reads the user alone; the other checks prefer the fields.
     */
    private void tixian() {
        if (TextUtils.isEmpty(user.getAli_account())) {
            ToastUtils.showToast(ctx, "支付宝账号为空");
        } else if (TextUtils.isEmpty(real_name) && TextUtils.isEmpty(user.getReal_name())) {
            ToastUtils.showToast(ctx, "支付宝信息不完整");
        } else if (TextUtils.isEmpty(binding.tixianJine.getText().toString())) {
            ToastUtils.showToast(ctx, "提现金额不能为空");
        } else if (Float.valueOf(binding.tixianJine.getText().toString()) <= 0) {
            ToastUtils.showToast(ctx, "提现金额不能为空");
        } else if (Float.valueOf(binding.tixianJine.getText().toString()) < Float.valueOf(TextUtils.isEmpty(min_tixian_amount)
                ? String.valueOf(user.getMin_tixian_amount()) : min_tixian_amount)) {
            ToastUtils.showToast(ctx, "实际提现金额不能小于最低提现金额");
        } else {
            showDialog("正在提现");
            // Request body: type is always 1, real name and account prefer the fields over the
            // user, and amount is the raw text typed in the field.
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 1);
            map.put("real_name", TextUtils.isEmpty(real_name) ? user.getReal_name() : real_name);
            map.put("ali_account", TextUtils.isEmpty(ali_account) ? user.getAli_account() : ali_account);
            map.put("amount", binding.tixianJine.getText().toString());
            ApiManager.Post("https://api.shop.example/api/user/tixian", map, new MyCallBack<BaseResult>() {
                @Override
                public void onSuccess(BaseResult result) {
                    super.onSuccess(result);
                    dismissDialog();
                    // The dialog is already gone; on a non-success result the screen stays open
                    // and nothing further happens here.
                    if (result.isSuccess()) {
                        finish();
                    }
                }

                @Override
                protected void onError(String message) {
                    super.onError(message);
                    ToastUtils.showToast(ctx, message);
                    dismissDialog();
                }

                @Override
                protected void relogin(String token) {
                    dismissDialog();
                    if (!TextUtils.isEmpty(token)){
                        MyApplication.getInstance().setToken(ctx,token);
                    }else {
                        startActivity(new Intent(ctx, LoginActivity.class));
                    }
                }
            }, MyApplication.getInstance().getToken());
        }
    }

    @Override
    protected void onResume() {
        // Reloads on each return to the screen, for example after the bind page or the detail
        // list, so the labels reflect the latest report.
        super.onResume();
        getData();
    }

    private void getData() {
        showDialog(null);
        // The report request sends no parameters; only the token identifies the user.
        HashMap<String, String> map = new HashMap<>();
        ApiManager.Get("https://api.shop.example/api/user/my_report", map, new MyCallBack<CommonBeanBase<ReportBean>>() {

            @Override
            public void onSuccess(CommonBeanBase<ReportBean> result) {
                dismissDialog();
                // From here the report values replace the intent extras. createView runs only
                // after all four are copied, because the labels read them.
                balance_amount = result.getResult().getBalance_amount();
                ali_account = result.getResult().getAli_account();
                real_name = result.getResult().getReal_name();
                min_tixian_amount = result.getResult().getMin_tixian_amount();
                createView();
            }

            @Override
            protected void onError(String message) {
                // On error the fields keep their earlier values and createView is not called, so
                // the labels are not set.
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }
            @Override
            protected void relogin(String token) {
                dismissDialog();
                if (!TextUtils.isEmpty(token)){
                    MyApplication.getInstance().setToken(ctx,token);
                }else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }
}
