/*
 * Shows a paged list from the moments endpoint (type 5) in a pull-to-refresh recycler list.
 * initView inflates and binds the layout once, and initProduct passes refresh and load-more
 * callbacks to Utils.initListView; both callbacks run their work later through the shared handler.
 * The field num holds the next page to request: refresh resets it to 1, each response that has a
 * result moves it on, and load-more only fetches once num has passed 1. initDate clears the list
 * for page 1, asks for 20 items and appends what comes back.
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
import cn.zalvalia.cms.xiangli.model.HuoDongHolder;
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

public class HuoDongFragment extends BaseFragment {
    View rootView;
    FragmentProductBinding fragmentProductBinding;
    /**
     * Handler() binds to the looper of the thread that builds the fragment, so the delayed
     * runnables below run on that thread.
     */
    private Handler handler = new Handler();
    private int num = 1;

    HuoDongHolder huoDongHolder;
    /**
     * Every row is built by HuoDongHolder, whatever the viewType.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new HuoDongHolder(parent);

        }

    };

    @Override
    public View initView() {

        // The view is built once and the same view is returned on later calls, so the binding and
        // the list listeners are set up only once.
        if (rootView == null) {

            rootView = View.inflate(getActivity(), R.layout.fragment_product, null);
            fragmentProductBinding = DataBindingUtil.bind(rootView);
            fragmentProductBinding.recyle.setAdapter(adapter);
            fragmentProductBinding.recyle.setEmptyView(R.layout.empty);
            initProduct();

        }
        return rootView;
    }

    private void initProduct() {
        Utils.initListView(getActivity(), fragmentProductBinding.recyle, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
                    @Override
                    public void onRefresh() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Resetting to page 1 first makes initDate clear the old rows
                                // before it sends the new request.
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
                                fragmentProductBinding.recyle.setRefreshing(false);

                                // num stays 1 until a response with a result arrives, so load-more
                                // does nothing before the first page or right after a refresh.
                                // After page 1 loads, num is 2 and load-more asks for page 2.
                                if (num != 1) {
                                    initDate();

                                }
                            }
                        }, 500);

                    }
                },
                new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
    }

    private void initDate() {
        // The list is emptied when the request is sent, not when it returns, so it stays empty
        // while page 1 is loading.
        if (num == 1 && adapter != null) {
            adapter.clear();
        }
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("type", "5");
        map.put("page", num + "");
        // The page size matches the size check below that ends load-more, so changing one means
        // changing the other.
        map.put("page_size", "20");
        ApiManager.Get("https://api.backend.example/api/moments", map, new MyCallBack<CommonBeanBase<PagerModel<FXList>>>() {
            @Override
            public void onSuccess(CommonBeanBase<PagerModel<FXList>> result) {
                dismissDialog();
                if (result != null) {

                    if (result != null && result.getResult() != null) {
                        // num only advances when the response carries a result, so a response
                        // without one leaves the same page to be requested next time.
                        num++;
                        List<FXList> list = result.getResult().getData();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Each item takes the bg_color that the response sends once for
                                // the whole page.
                                list.get(i).setBg_color(result.getResult().getBg_color());
                            }
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        // A short page marks the end: 20 items keep load-more on, while 7 items or
                        // a null list stop it.
                        if (list == null || list.size() < 20) {
                            //已经查询完所有的数据
                            adapter.stopMore();
                        }
                    } else {
                        adapter.stopMore();
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(MyApplication.getInstance(), message);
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
