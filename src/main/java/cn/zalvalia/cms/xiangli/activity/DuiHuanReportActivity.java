/*
 * Shows the paged history of point exchanges as DuiHuanReportItemBean rows, using the same scheme
 * as DRTJActivity. After a delay, pull-to-refresh resets the page counter num to 1 and refetches.
 * Load-more fetches the next page once num is past 1. initDate appends each page of up to 20 items
 * and calls stopMore when fewer come back.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.qiandao.DuiHuanReportBean;
import cn.zalvalia.cms.xiangli.bean.qiandao.DuiHuanReportItemBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityDuiHuanReportBinding;
import cn.zalvalia.cms.xiangli.model.DuiHuanReportHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class DuiHuanReportActivity extends BaseActivity<ActivityDuiHuanReportBinding> {
    /**
     * Rows are drawn by DuiHuanReportHolder from the DuiHuanReportItemBean objects that initDate
     * adds.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new DuiHuanReportHolder(parent);
        }
    };
    private Handler handler = new Handler();
    /**
     * Page to request next; it starts at 1 and increases after each response with a non-null
     * result.
     */
    private int num = 1;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_dui_huan_report;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        createView();

    }

    private void createView() {
        binding.duihuanReportRecycler.setAdapter(adapter);
        binding.duihuanReportRecycler.setEmptyView(R.layout.empty);
        // Passes the recycler, adapter, divider and listeners to Utils.initListView before the
        // header is set up.
        initData();
        binding.duihuanReportHead.setTitle("兑换记录");
        binding.duihuanReportHead.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        Utils.initListView(ctx, binding.duihuanReportRecycler, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num = 1;
                        initDate();

                    }
                }, Contents.REFLASHTIME);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the refresh spinner first. While num is still 1 no page has
                        // loaded, so load-more does nothing until a first fetch succeeds.
                        binding.duihuanReportRecycler.setRefreshing(false);
                        if (num != 1)
                            initDate();
                    }
                }, 500);
            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            // Left empty, so tapping a history row has no effect.
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void initDate() {
        if (num == 1 && adapter != null) {//只在第一页清除数据
            adapter.clear();
        }
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("page", num + "");
        map.put("page_size", "20");
        // Example: after two successful pages num is 3, so the next request sends page=3 and
        // page_size=20.
        ApiManager.Get("https://api.shop.example/api/points/exchange_logs", map, new MyCallBack<CommonBeanBase<DuiHuanReportBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<DuiHuanReportBean> result) {
                dismissDialog();
                if (result != null) {
                    if (result != null && result.getResult() != null) {
                        // num moves on even for an empty page. A page shorter than 20 items, or a
                        // missing list, turns off load-more through stopMore.
                        num++;
                        List<DuiHuanReportItemBean> list = result.getResult().getData();
                        if (list != null && list.size() > 0) {
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        if (list == null || list.size() < 20) {
                            adapter.stopMore();
                        }
                    }
                    else
                        adapter.stopMore();
                }

            }

            @Override
            public void onError(String message) {
                // A failed request leaves num unchanged, so the next load-more asks for the same
                // page again.
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }

            @Override
            protected void relogin(String token) {
                // A fresh token from the callback is stored; an empty token opens LoginActivity
                // instead.
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }
}
