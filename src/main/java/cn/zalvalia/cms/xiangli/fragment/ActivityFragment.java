/*
 * Shows a pull-to-refresh list of items fetched page by page from the server, 20 per page. num
 * holds the next page to request: a refresh resets it to 1, which makes the request clear the
 * adapter, and each non-empty response appends its items and advances num. An empty page or one
 * shorter than 20 stops load-more. Each request shows the progress dialog, which is dismissed on
 * success or error, and a relogin response either stores a new token or opens login.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PagerModel;
import cn.zalvalia.cms.xiangli.bean.fx.FXList;
import cn.zalvalia.cms.xiangli.databinding.FragmentActivityBinding;
import cn.zalvalia.cms.xiangli.model.HotProductListHolder;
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

public class ActivityFragment extends BaseFragment implements View.OnClickListener {
    FragmentActivityBinding fragmentActivityBinding;
    View rootView;
    private Handler handler = new Handler();
    /**
     * Next page to request; it advances only after a non-empty response, so a failed or empty
     * request leaves it unchanged.
     */
    private int num = 1;
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter<FXList>(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotProductListHolder(parent);
        }
    };

    @Override
    public View initView() {
        // The inflated view is cached, so binding, adapter setup and listener wiring run once per
        // fragment instance even if the view is recreated.
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.fragment_activity, null);
        fragmentActivityBinding = DataBindingUtil.bind(rootView);
        // Registers this fragment as the layout's click handler; onClick is empty, so these events
        // currently do nothing.
        fragmentActivityBinding.setEvents(this);
        createView();
        return rootView;
    }

    @Override
    public void onClick(View view) {

    }

    private void createView() {
        fragmentActivityBinding.recycle.setAdapter(adapter);
        fragmentActivityBinding.recycle.setEmptyView(R.layout.empty_activity);
        initProduct();

    }

    private void initProduct() {
        // Nothing in this file calls initDate directly, so pages are fetched only through these
        // refresh and load-more callbacks.
        Utils.initListView(getActivity(), fragmentActivityBinding.recycle, new DividerDecoration(Color.parseColor("#dddddd"), 20), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                // Waits Contents.REFLASHTIME before resetting to page 1 and refetching.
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
                        // Load-more runs only when num is not 1, meaning at least one page has
                        // already loaded; after a first page of 20, num is 2 and page 2 is
                        // requested.
                        fragmentActivityBinding.recycle.setRefreshing(false);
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

        // Clearing on page 1 makes a refresh replace the list instead of appending to it.
        if (num == 1 && adapter != null) {
            adapter.clear();
        }
        // A null message makes BaseFragment show its default loading text.
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("type", "5");
        map.put("page", num + "");
        map.put("page_size", "20");
        ApiManager.Get("https://api.shop.example/api/moments", map, new MyCallBack<CommonBeanBase<PagerModel<FXList>>>() {

            @Override
            public void onSuccess(CommonBeanBase<PagerModel<FXList>> result) {
                dismissDialog();
                // A missing or empty result stops load-more and leaves num unchanged, so a later
                // refresh starts again from page 1.
                if (result == null || result.getResult() == null || result.getResult().getData().size() == 0) {
                    fragmentActivityBinding.recycle.setEmptyView(R.layout.empty_activity);
                    adapter.stopMore();
                } else {
                    // Advanced before the items are added, so the next load-more asks for the
                    // following page.
                    num++;
                    List<FXList> list = result.getResult().getData();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // A short page ends paging: 20 items keeps load-more open with num now 3 after
                    // page 2, while 7 items calls stopMore.
                    if (list.size() < 20) {
                        adapter.stopMore();
                    }
                }
            }

            @Override
            public void onError(String message) {
                // num stays the same on error, so the next load-more retries the same page.
                ToastUtils.showToast(getContext(), message);
                dismissDialog();
            }


            @Override
            protected void relogin(String token) {
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(getContext(), token);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }


        }, MyApplication.getInstance().getToken());
    }


}
