/*
 * Searches the user's team by keyword and shows the matches as a paged list. Pressing search with
 * non-empty text sets the page counter to 1 and calls initProduct, which passes the recycler, a
 * divider, the adapter, refresh and load-more listeners and a row-click handler to
 * Utils.initListView. The listeners call getdata, which requests the page held in num. The
 * response callback updates num and the adapter, so each request depends on where the last
 * response left num. A row click opens TeamItamActivity with that member's fields as extras.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.team.TeamBean;
import cn.zalvalia.cms.xiangli.bean.team.TeamDetailBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityTuanDuiSearchBinding;
import cn.zalvalia.cms.xiangli.model.TeamHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.TeamItamActivity;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class TuanDuiSearchActivity extends BaseActivity<ActivityTuanDuiSearchBinding> {

    /**
     * Holds the TeamDetailBean rows for all pages loaded so far, and builds a TeamHolder for each
     * row.
     */
    public RecyclerArrayAdapter adapter = new RecyclerArrayAdapter<TeamDetailBean>(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new TeamHolder(parent);
        }
    };
    /**
     * Next page to request; 1 means the next response replaces the list instead of appending to
     * it.
     */
    private int num = 1;
    private Handler handler = new Handler();

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_tuan_dui_search;
    }

    @Override
    protected void onCreate() {
        setbarfull();
        // The empty layout shows whenever the adapter holds no rows, including before the first
        // search.
        binding.tDSearchRecycler.setEmptyView(R.layout.empty);
        binding.tDSearchRecycler.setAdapter(adapter);
        initClick();
    }

    private void initClick() {
        binding.tDSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tDSearchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty does not trim, so text made only of spaces passes this check
                // and is sent as the keyword.
                if (TextUtils.isEmpty(binding.tDSearchKeyEdit.getText().toString())){
                    ToastUtils.showToast(ctx, "请输入您要搜索的用户名");
                }else {
                    // Restarting at page 1 makes the next response clear the earlier results.
                    num = 1;
                    initProduct();
                }
            }
        });
    }

    private void initProduct() {
        Utils.initListView(this, binding.tDSearchRecycler, new DividerDecoration(Color.parseColor("#f6f6f6"), 10), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh waits Contents.REFLASHTIME, then reloads from page 1.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num = 1;
                        getdata();
                    }
                }, Contents.REFLASHTIME);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tDSearchRecycler.setRefreshing(false);
                        // num stays 1 until a response with data arrives, so load-more never
                        // requests page 1 on its own; after page 1 succeeds, num is 2 and this
                        // fetches page 2.
                        if (num != 1) {
                            getdata();
                        }
                    }
                }, 500);
            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes straight into the adapter's rows, so the extras
                // come from the row that was tapped.
                List<TeamDetailBean> allData = adapter.getAllData();
                TeamDetailBean teamDetailBean = allData.get(position);
                Intent intent = new Intent(ctx, TeamItamActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("avatar", teamDetailBean.getAvatar());
                mBundle.putString("name", teamDetailBean.getName());
                mBundle.putString("recommend_code", teamDetailBean.getRecommend_code());
                mBundle.putString("register_time", teamDetailBean.getRegister_time());
                mBundle.putString("last_month_pre_income", teamDetailBean.getLast_month_pre_income());
                mBundle.putString("total_pre_income", teamDetailBean.getTotal_pre_income());
                mBundle.putString("wx_account", teamDetailBean.getWx_account());
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    public void getdata() {
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        // With an empty box the request carries no search key at all, only the page number.
        if (!TextUtils.isEmpty(binding.tDSearchKeyEdit.getText().toString())) {
            map.put("search", binding.tDSearchKeyEdit.getText().toString());
        }
        map.put("page", "" + num);
        ApiManager.Get("https://api.app.example/api/user/teams", map, new MyCallBack<CommonBeanBase<TeamBean>>() {
            @Override
            public void onFinished() {
                dismissDialog();
                super.onFinished();
            }

            @Override
            public void onSuccess(CommonBeanBase<TeamBean> listBeanBase) {
                dismissDialog();
                // Only a page-1 response clears the old rows; later pages are appended after them.
                if (num == 1 && adapter != null) {
                    adapter.clear();
                }
                if (listBeanBase.getResult() != null && listBeanBase.getResult().getData() != null) {
                    // num advances for any non-null data list, even an empty one. For example,
                    // page 1 with 20 rows sets num to 2 and keeps load-more on; page 2 with 7 rows
                    // sets num to 3 and stops it.
                    num++;
                    List<TeamDetailBean> data = listBeanBase.getResult().getData();
                    if (data != null && data.size() > 0) {
                        adapter.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    if (data.size() < 20) {
                        adapter.stopMore();
                    }
                } else {
                    // A response without result or data stops load-more and leaves num unchanged.
                    adapter.stopMore();
                }
            }
        }, MyApplication.getInstance().getToken());
    }
}
