/*
 * Paged list of account flows. Pull-to-refresh restarts at page 1 and load-more asks for the next
 * page, each after a delay, through one loader that sends page and page_size 20 to account_flows.
 * The page counter num is the shared state: refresh resets it, each non-null response advances it,
 * and load-more does nothing while it is still 1. A short page stops further loading.
 */
package cn.zalvalia.cms.xiangli.activity.myreport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.BaseActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PagerModel;
import cn.zalvalia.cms.xiangli.bean.tixian.TiXianDetailItem;
import cn.zalvalia.cms.xiangli.databinding.ActivityShouRuDetailBinding;
import cn.zalvalia.cms.xiangli.model.ShouRuDetailsHolder;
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

public class ShouRuDetailActivity extends BaseActivity<ActivityShouRuDetailBinding> {

    /**
     * Holds every page loaded so far, in order; rows are built by ShouRuDetailsHolder.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShouRuDetailsHolder(parent);
        }
    };
    /**
     * Created with the activity on the UI thread and used only to delay the refresh and load-more
     * work.
     */
    private Handler handler = new Handler();
    /**
     * Next page to request, counting from 1; it stays 1 until the first page succeeds.
     */
    private int num = 1;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_shou_ru_detail;
    }

    @Override
    protected void onCreate() {
        binding.shouruHead.setTitle("明细");
        binding.shouruHead.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();

        binding.shouruDetailRecycler.setEmptyView(R.layout.empty);
    }

    private void initData() {
        Utils.initListView(ctx, binding.shouruDetailRecycler, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting num before loading makes initDate clear the adapter and fetch
                        // page 1.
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
                        // Stops the refresh indicator. While num is still 1 no page has loaded, so
                        // load-more waits for a refresh instead of requesting page 1 a second
                        // time.
                        binding.shouruDetailRecycler.setRefreshing(false);
                        if (num != 1) {
                            initDate();
                        }
                    }
                }, 500);

            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    private void initDate() {
        // On page 1 the list is emptied before the request, so a failed refresh leaves it empty.
        if (num == 1)
            if (adapter != null)
                adapter.clear();
        showDialog(null);

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + num);
        map.put("page_size", "20");
        ApiManager.Get("https://api.example/api/user/account_flows", map, new MyCallBack<CommonBeanBase<PagerModel<TiXianDetailItem>>>() {
            @Override
            public void onSuccess(CommonBeanBase<PagerModel<TiXianDetailItem>> result) {
                dismissDialog();
                // A null response or result leaves num unchanged, so the next attempt asks for the
                // same page.
                if (result == null || result.getResult() == null)
                    return;
                if (result != null && result.getResult() != null) {
                    // num advances even when the returned list is empty; after page 1 succeeds,
                    // the next load-more asks for page 2.
                    num++;
                    List<TiXianDetailItem> list = result.getResult().getData();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Fewer than 20 items marks the last page: 20 keeps load-more on, while 7
                    // items or none stops it.
                    if (list == null || list.size() < 20) {
                        adapter.stopMore();
                    }
                } else {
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
                // As on the other screens, the dialog is dismissed before storing the token or
                // opening login.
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
