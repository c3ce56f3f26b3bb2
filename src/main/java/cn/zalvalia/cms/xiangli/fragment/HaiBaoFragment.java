/*
 * Lists FXList entries from the moments endpoint with type 3 as HaiBaoHolder rows in a paged,
 * pull-to-refresh view. initView inflates fragment_product once and attaches the adapter and empty
 * layout, then initProduct registers refresh and load-more callbacks with Utils.initListView. Both
 * callbacks post to a Handler and end in initDate, which uses the field num as the page to fetch.
 * Refresh sets num to 1 so the list is rebuilt, and each successful reply increments it for the
 * next load-more.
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
import cn.zalvalia.cms.xiangli.databinding.FragmentProductBinding;
import cn.zalvalia.cms.xiangli.model.HaiBaoHolder;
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

public class HaiBaoFragment extends BaseFragment {


    FragmentProductBinding fragmentProductBinding;

    View rootView;
    private Handler handler = new Handler();
    /**
     * Stays at 1 until the first page succeeds, and a value of 1 also tells initDate to clear the
     * adapter.
     */
    private int num = 1;

    public View initView() {
        // Reuses the inflated view so the binding and callbacks are set up once per fragment
        // instance.
        if (rootView != null) {
            return rootView;
        } else {
            rootView = View.inflate(getActivity(), R.layout.fragment_product, null);
            fragmentProductBinding = DataBindingUtil.bind(rootView);
            fragmentProductBinding.recyle.setAdapter(adapter);
            fragmentProductBinding.recyle.setEmptyView(R.layout.empty);
            initProduct();

            return rootView;
        }
    }


    private void initProduct() {


        Utils.initListView(getActivity(), fragmentProductBinding.recyle, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
            @Override
            public void onRefresh() {

                // Waits Contents.REFLASHTIME before restarting from page 1.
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
                        // Stops the refresh spinner, then fetches the next page only if page 1 has
                        // already loaded, which leaves num above 1.
                        fragmentProductBinding.recyle.setRefreshing(false);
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


    /**
     * Adapter of FXList rows, each drawn by HaiBaoHolder; initDate is the only method here that
     * adds items to it.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new HaiBaoHolder(parent);
        }
    };


    /**
     * Builds the query type=3, page=num, page_size=20 and sends it with the stored token.
     */
    private void initDate() {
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
                // A null body leaves num and the list untouched, so the same page can be requested
                // again.
                if (result == null || result.getResult() == null) {
                    return;
                }

                if (result != null && result.getResult() != null) {

                    num++;
                    List<FXList> list = result.getResult().getData();
                    if (list != null && list.size() > 0) {

                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();

                    }
                    // A full page of 20 keeps load-more enabled. A page of, say, 5 rows, or a
                    // missing list, calls stopMore.
                    if (list == null || list.size() < 20) {
                        adapter.stopMore();
                    }


                } else {
                    adapter.stopMore();
                }
            }

            @Override
            public void onError(String message) {
                // Shows a toast and closes the dialog; the paging state is left as it was.
                ToastUtils.showToast(getContext(), message);
                dismissDialog();

            }

            @Override
            protected void relogin(String token) {
                // A non-empty token is stored through MyApplication; otherwise LoginActivity is
                // opened.
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(getContext(), token);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

            }
        }, MyApplication.getInstance().getToken());


    }

}
