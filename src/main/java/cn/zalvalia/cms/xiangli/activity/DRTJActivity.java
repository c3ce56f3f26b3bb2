/*
 * Shows a paged list of SubBean entries from the server and opens a tapped entry's web_url in
 * WebActivity. Utils.initListView links pull-to-refresh and load-more to delayed runnables on the
 * shared handler, and both paths end in initDate, which reads and advances the page counter num. A
 * refresh resets num to 1, so initDate clears the adapter before it fetches. Load-more fetches
 * only once num has moved past 1. onDestroy drops pending runnables so none run after the screen
 * closes.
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
import cn.zalvalia.cms.xiangli.bean.PagerModel;
import cn.zalvalia.cms.xiangli.bean.dr.SubBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityDrtjBinding;
import cn.zalvalia.cms.xiangli.model.DRTJListHolder;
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

public class DRTJActivity extends BaseActivity<ActivityDrtjBinding> {

    /**
     * Delays the refresh and load-more fetches; it is set to null in onDestroy after its queued
     * runnables are removed.
     */
    private Handler handler = new Handler();
    /**
     * Page to request next, starting at 1; each successful response that carries a result advances
     * it by one.
     */
    private int num = 1;
    /**
     * Every row is drawn by DRTJListHolder; the items are SubBean objects, which the click
     * handler's cast relies on.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new DRTJListHolder(parent);
        }
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_drtj;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.fenge);
        statusBarLightMode();
        binding.setEvents(this);
        createView();
    }

    private void createView() {
        binding.recyle.setAdapter(adapter);
        binding.recyle.setEmptyView(R.layout.empty);
        initData();
    }

    private void initData() {
        Utils.initListView(ctx, binding.recyle, new DividerDecoration(Color.parseColor("#f6f6f6"), 0), adapter, new PullListener() {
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
                        // Stops the refresh indicator before paging. The num != 1 guard skips
                        // load-more until a first page has loaded, so load-more does not request
                        // page 1.
                        binding.recyle.setRefreshing(false);
                        if (num != 1)
                            initDate();
                    }
                }, 500);
            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's full data list, which holds only the SubBean
                // items that initDate added.
                SubBean subBean = (SubBean) adapter.getAllData().get(position);
                startActivity(new Intent(ctx, WebActivity.class)
                        .putExtra("url", subBean.getWeb_url())
                        .putExtra("title", "达人推荐"));
            }
        });
    }

    /**
     * Requests page num with 20 items per page, sending the token from MyApplication, and appends
     * the rows that come back.
     */
    private void initDate() {
        if (num == 1 && adapter != null) {//只在第一页清除数据
            adapter.clear();
        }
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("page", num + "");
        map.put("page_size", "20");
        ApiManager.Get("https://api.shop.example/api/albums", map, new MyCallBack<CommonBeanBase<PagerModel<SubBean>>>() {
            @Override
            public void onSuccess(CommonBeanBase<PagerModel<SubBean>> result) {
                dismissDialog();
                if (result != null) {
                    if (result != null && result.getResult() != null) {
                        // num advances even when the page is empty. Example: page 1 returns 20
                        // items, so num becomes 2 and loading more stays on. Page 2 then returns
                        // 7, so num becomes 3 and stopMore ends paging because 7 < 20.
                        num++;
                        List<SubBean> list = result.getResult().getData();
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
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }

            @Override
            protected void relogin(String token) {
                // A non-empty token from the callback replaces the stored one; an empty token
                // sends the user to LoginActivity instead.
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending runnable and message, so no queued fetch touches
            // the binding after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
