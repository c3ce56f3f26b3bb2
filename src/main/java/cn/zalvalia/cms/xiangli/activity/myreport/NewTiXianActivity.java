/*
 * Withdrawal form that starts from the account, name, minimum and balance passed as extras by the
 * report screen, then refetches the same my_report data on every resume and overwrites them. The
 * amount is checked on the client against the known balance and against zero. Name and account
 * must be non-empty before the tixian request is posted. A successful response closes the screen,
 * the title's right action opens the withdrawal record screen, and the back button finishes.
 */
package cn.zalvalia.cms.xiangli.activity.myreport;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.BaseActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.tixian.ReportBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityNewTiXianBinding;

import java.util.HashMap;

import uwant.com.mylibrary.bean.request.BaseResult;
import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class NewTiXianActivity extends BaseActivity<ActivityNewTiXianBinding> {

    /**
     * These start as the intent extras and are replaced by getData's response; balance_amount
     * feeds both the displayed balance and the over-balance check.
     */
    private String ali_account;
    private String real_name;
    private String min_tixian_amount;
    private String balance_amount;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_new_ti_xian;
    }

    @Override
    protected void onCreate() {
        // Fills the views straight from the extras so the form shows values before the refresh in
        // onResume completes; a missing extra leaves its field null.
        setbarfull();
        Intent intent = getIntent();
        ali_account = intent.getStringExtra("ali_account");
        real_name = intent.getStringExtra("real_name");
        min_tixian_amount = intent.getStringExtra("min_tixian_amount");
        balance_amount = intent.getStringExtra("balance_amount");
        binding.tiXianZhifubao.setText(ali_account);
        binding.tiXianName.setText(real_name);
        // The minimum is only shown as hint text; for example, a minimum of 10 gives the hint
        // 最低提现金额10元.
        binding.tiXianJine.setHint("最低提现金额"+min_tixian_amount+"元");
        binding.tixianKetixian.getPaint().setFakeBoldText(true);
        binding.tixianKetixian.setText(""+balance_amount);
        binding.tiXianTitle.getPaint().setFakeBoldText(true);
        initClick();
    }

    private void initClick() {
        binding.tiXianTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ctx, TiXianDetailActivity.class));
            }
        });
        binding.tiXianBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tixianQuanbutixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the balance into the amount field; for example, a balance of 50.00 fills
                // in 50.00, which passes the over-balance check because equal is not greater.
                binding.tiXianJine.setText(""+balance_amount);
            }
        });
        binding.tixianButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check must come first, because Double.valueOf on an empty string
                // throws NumberFormatException. Example with balance "50.00": an amount of "60" is
                // rejected as insufficient, and "0" or "0.00" is rejected as zero. A balance not
                // known yet (no extra, report not loaded) leaves that check to the server.
                if (TextUtils.isEmpty(binding.tiXianJine.getText().toString())){
                    ToastUtils.showToast(ctx, "提现金额不能为空");
                }else if (!TextUtils.isEmpty(balance_amount) && Double.valueOf(binding.tiXianJine.getText().toString())>Double.valueOf(balance_amount)){
                    ToastUtils.showToast(ctx,"余额不足无法提现");
                }else if (Double.valueOf(binding.tiXianJine.getText().toString())==0){
                    ToastUtils.showToast(ctx,"余额不足无法提现");
                }else if (TextUtils.isEmpty(binding.tiXianName.getText().toString())){
                    ToastUtils.showToast(ctx, "姓名不能为空");
                }else if (TextUtils.isEmpty(binding.tiXianZhifubao.getText().toString())){
                    ToastUtils.showToast(ctx, "支付宝账号不能为空");
                }else {
                    tixian();
                }
            }
        });

    }

    private void tixian() {
        showDialog("正在提现");
        // The type parameter is the Integer 1 and the other values are strings; the amount goes as
        // the typed text, unparsed, so 12.5 is sent as "12.5".
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("real_name", binding.tiXianName.getText().toString());
        map.put("ali_account", binding.tiXianZhifubao.getText().toString());
        map.put("amount", binding.tiXianJine.getText().toString());
        ApiManager.Post("https://api.example/api/user/tixian", map, new MyCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // The dialog is dismissed in either case; when isSuccess is false this override
                // shows no message of its own and the screen stays open for another attempt.
                super.onSuccess(result);
                dismissDialog();
                if (result.isSuccess()){
                    ToastUtils.showToast(ctx, "提现成功，可在提现记录中查看进度");
                    finish();
                }

            }

            @Override
            protected void onError(String message) {
                // The base handling runs before the toast, and the form keeps its input so the
                // user can retry.
                super.onError(message);
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }

            @Override
            protected void relogin(String token) {
                dismissDialog();
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }

    /**
     * Refetching on each resume also resets the name and account views to the server's values,
     * replacing edits made before leaving, for example for the record screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        showDialog(null);
        HashMap<String, String> map = new HashMap<>();
        ApiManager.Get("https://api.example/api/user/my_report", map, new MyCallBack<CommonBeanBase<ReportBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<ReportBean> result) {
                dismissDialog();
                {
                    balance_amount = result.getResult().getBalance_amount();
                    ali_account = result.getResult().getAli_account();
                    real_name = result.getResult().getReal_name();
                    min_tixian_amount = result.getResult().getMin_tixian_amount();
                    binding.tiXianZhifubao.setText(ali_account);
                    binding.tiXianName.setText(real_name);
                    binding.tiXianJine.setHint("最低提现金额"+min_tixian_amount+"元");
                    binding.tiXianTitle.setText("提现");
                    binding.tixianKetixian.setText(""+balance_amount);
                }
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }

            @Override
            protected void relogin(String token) {
                dismissDialog();
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }
}
