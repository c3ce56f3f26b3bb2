/*
 * Shows a paged, pull-to-refresh list of FXList entries from the moments endpoint with type 3,
 * drawn by HotProductListHolder. initView inflates fragment_hb once, binds this fragment as the
 * layout's click handler and calls createView, which attaches the adapter and registers the pull
 * listeners. Pull-to-refresh resets the page cursor num to 1, and load-more reuses the current
 * value. initDate fetches page num, clears the adapter when that page is 1, appends the items and
 * advances num.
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
import cn.zalvalia.cms.xiangli.databinding.FragmentHbBinding;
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

public class HBFragment extends BaseFragment implements View.OnClickListener {

    private Handler handler = new Handler();
    /**
     * Page cursor shared by the pull callbacks and initDate; a value of 1 means the next fetch
     * replaces the list.
     */
    private int num = 1;
    /**
     * Every row is built as a HotProductListHolder, whatever the view type.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotProductListHolder(parent);
        }
    };
    FragmentHbBinding fragmentHbBinding;
    View rootView;

    public View initView() {
        // Returning the cached view keeps createView from running twice and adding a second set of
        // listeners to the same list.
        if (rootView != null) {
            return rootView;
        } else {
            rootView = View.inflate(getActivity(), R.layout.fragment_hb, null);
            fragmentHbBinding = DataBindingUtil.bind(rootView);
            // Click events bound in the layout arrive at onClick below, which handles no view ids.
            fragmentHbBinding.setEvents(this);
            createView();
            return rootView;
        }
    }


    private void createView() {

        fragmentHbBinding.recycle.setAdapter(adapter);
        fragmentHbBinding.recycle.setEmptyView(R.layout.empty);
        initProduct();


    }


    @Override
    public void onClick(View v) {

    }

    private void initProduct() {

        // Rows here have no tap action, because the item click listener body is empty.
        Utils.initListView(getActivity(), fragmentHbBinding.recycle, new DividerDecoration(Color.parseColor("#dddddd"), 20), adapter, new PullListener() {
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
                        // The refresh indicator is cleared first. A fetch follows only once page 1
                        // has arrived and num has moved past 1.
                        fragmentHbBinding.recycle.setRefreshing(false);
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
        // Page 1 means a refresh, so the old rows are removed before the new ones arrive.
        if (num == 1) {
            if (adapter != null)
                adapter.clear();
        }
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("type", 3 + "");
        map.put("page", num + "");
        map.put("page_size", "20");
        ApiManager.Get("https://api.shop.example/api/moments", map, new MyCallBack<CommonBeanBase<PagerModel<FXList>>>() {
            @Override
            public void onSuccess(final CommonBeanBase<PagerModel<FXList>> result) {
                dismissDialog();
                if (result == null || result.getResult() == null) {
                    return;
                }

                if (result != null && result.getResult() != null) {

                    // num moves forward on every non-null result, whether or not the page held
                    // data.
                    num++;
                    List<FXList> list = result.getResult().getData();
                    if (list != null && list.size() > 0) {

                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();

                    }
                    // Fewer than 20 rows, or no list, marks the last page. For example, with 20
                    // rows loaded on page 1 and 7 on page 2, stopMore runs after page 2 and num is
                    // left at 3.
                    if (list == null || list.size() < 20) {
                        adapter.stopMore();
                    }


                } else {
                    adapter.stopMore();
                }

            }

            @Override
            public void onError(String message) {
                // The error message is shown as a toast and the dialog is closed. num is
                // unchanged, so another load-more asks for the same page again.
                ToastUtils.showToast(getContext(), message);
                dismissDialog();

            }

            @Override
            protected void relogin(String token) {
                // A fresh token replaces the stored one; without one the user must sign in again
                // through LoginActivity.
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(getContext(), token);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }
}
