/*
 * Shows the user's report. On every resume it fetches my_report, puts the balance in a text view
 * and fills four grids: today and yesterday in three columns, this month and last month in two.
 * The same response supplies the Alipay account, real name and minimum withdrawal amount. These
 * are kept in fields only so the withdrawal button can pass them, with the balance, to
 * NewTiXianActivity. An expired session either stores a fresh token or opens login.
 */
package cn.zalvalia.cms.xiangli.activity.myreport;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.BaseActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.tixian.ReportBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityMyReportBinding;
import cn.zalvalia.cms.xiangli.model.ReportListHolder;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.List;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class MyReportActivity extends BaseActivity<ActivityMyReportBinding> {

    /**
     * One adapter per period, created once with the activity and reused by every refresh; each
     * builds its rows with ReportListHolder.
     */
    RecyclerArrayAdapter todayAdapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportListHolder(parent);
        }
    };
    RecyclerArrayAdapter yesterAdapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportListHolder(parent);
        }
    };
    RecyclerArrayAdapter thisMonth = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportListHolder(parent);
        }
    };
    RecyclerArrayAdapter lastMonth = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportListHolder(parent);
        }
    };
    /**
     * Copied from the latest report response and read only by onClick; they stay null until a load
     * succeeds, so tapping withdraw earlier sends null extras.
     */
    private String balance_amount;
    private String ali_account;
    private String real_name;
    private String min_tixian_amount;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_my_report;
    }

    /**
     * Sets up the header and status bar, then hands this activity to the data-binding layout as
     * its myreport variable.
     */
    @Override
    protected void onCreate() {
        onCreateView();
        binding.setMyreport(this);
    }

    private void onCreateView() {
        mHeadView.setTitle("我的报表");
        mHeadView.setFuncRightListener("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ctx, ShouRuDetailActivity.class));
            }
        });
        changebarColor(R.color.white);
        statusBarLightMode();
    }

    /**
     * Loading here rather than at creation means the balance and lists are fetched again whenever
     * the user returns, for example after the withdrawal screen finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // The loading dialog stays up until one of the three callbacks below dismisses it; the
        // request sends an empty parameter map plus the stored token.
        showDialog(null);
        HashMap<String, String> map = new HashMap<>();
        ApiManager.Get("https://api.example/api/user/my_report", map, new MyCallBack<CommonBeanBase<ReportBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<ReportBean> result) {
                dismissDialog();
                // All four adapters are cleared first, so a period that now comes back empty shows
                // no rows instead of the previous load's; its list keeps the same, now empty,
                // adapter.
                todayAdapter.clear();
                yesterAdapter.clear();
                thisMonth.clear();
                lastMonth.clear();
                binding.money.setText(result.getResult().getBalance_amount());
                balance_amount = result.getResult().getBalance_amount();
                List<ReportBean.DataBean> today = result.getResult().getToday();
                // The adapter and a grid layout manager are attached only when the list has items,
                // so a period empty on the very first load never gets an adapter. The span lookup
                // comes from the adapter for the same column count.
                if (today != null && today.size() > 0) {
                    todayAdapter.addAll(today);
                    binding.reportRecyclerToay.setAdapter(todayAdapter);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 3);
                    gridLayoutManager.setSpanSizeLookup(todayAdapter.obtainGridSpanSizeLookUp(3));
                    binding.reportRecyclerToay.setLayoutManager(gridLayoutManager);

                }
                List<ReportBean.DataBean> last_month = result.getResult().getLast_month();
                if (last_month != null && last_month.size() > 0) {
                    lastMonth.addAll(last_month);
                    binding.reportRecyclerLastmonth.setAdapter(lastMonth);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 2);
                    gridLayoutManager.setSpanSizeLookup(lastMonth.obtainGridSpanSizeLookUp(2));
                    binding.reportRecyclerLastmonth.setLayoutManager(gridLayoutManager);
                }
                List<ReportBean.DataBean> yesterday = result.getResult().getYesterday();
                if (yesterday != null && yesterday.size() > 0) {
                    yesterAdapter.addAll(yesterday);
                    binding.reportRecyclerYesterday.setAdapter(yesterAdapter);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 3);
                    gridLayoutManager.setSpanSizeLookup(yesterAdapter.obtainGridSpanSizeLookUp(3));
                    binding.reportRecyclerYesterday.setLayoutManager(gridLayoutManager);
                }
                List<ReportBean.DataBean> this_month = result.getResult().getThis_month();
                if (this_month != null && this_month.size() > 0) {
                    thisMonth.addAll(this_month);
                    binding.reportRecyclerThismonth.setAdapter(thisMonth);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 2);
                    gridLayoutManager.setSpanSizeLookup(thisMonth.obtainGridSpanSizeLookUp(2));
                    binding.reportRecyclerThismonth.setLayoutManager(gridLayoutManager);
                }
                ali_account = result.getResult().getAli_account();
                real_name = result.getResult().getReal_name();
                min_tixian_amount = result.getResult().getMin_tixian_amount();
            }

            // On failure the server message is toasted; the lists keep whatever the last
            // successful load put there.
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

    /**
     * Only report_tixian is handled here, after the base handling; the four values from the last
     * report go out as string extras under the names NewTiXianActivity reads.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.report_tixian:
                // 提现
                    Intent intent = new Intent(ctx, NewTiXianActivity.class);
                    intent.putExtra("ali_account", ali_account);
                    intent.putExtra("real_name", real_name);
                    intent.putExtra("min_tixian_amount", min_tixian_amount);
                    intent.putExtra("balance_amount", balance_amount);
                    startActivity(intent);
                break;
        }
    }
}
