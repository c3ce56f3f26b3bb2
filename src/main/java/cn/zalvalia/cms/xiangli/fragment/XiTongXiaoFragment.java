/*
 * Shows a paged list of user notices of one type, taken from the fragment's "type" argument, with
 * a fixed footer row under the items. Pull-to-refresh resets the page counter to 1 and reloads,
 * and load-more asks for the next page once a first page has arrived. getdata sends page, a page
 * size of 20 and the type. When a page-1 response arrives it clears the adapter, then appends the
 * rows and advances the counter. initView must have run, with arguments holding "type", before any
 * load.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.message.MessageBean;
import cn.zalvalia.cms.xiangli.bean.message.MessageDataBean;
import cn.zalvalia.cms.xiangli.databinding.XiaoShouFragmentBinding;
import cn.zalvalia.cms.xiangli.model.MessageFragmentXiTongHolder;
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

public class XiTongXiaoFragment extends BaseFragment {
    XiaoShouFragmentBinding binding;
    View rootView;
    private String type;

    /**
     * Next page to request, counted from 1. While it is 1, load-more does nothing and the next
     * response replaces the list.
     */
    private int num = 1;
    /**
     * Rows are bound by MessageFragmentXiTongHolder and filled with the MessageDataBean items that
     * getdata adds.
     */
    public RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageFragmentXiTongHolder(parent);
        }
    };
    private Handler handler = new Handler();

    @Override
    public View initView() {
        // The view is built only once, so the footer is added a single time.
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.xiao_shou_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        // getArguments must be non-null. Its "type" string is sent as the "type" query parameter
        // on every request.
        type = getArguments().getString("type");
        initViewData();
        return rootView;
    }

    private void initViewData() {
        binding.messageFragmentRecycler.setEmptyView(R.layout.empty);
        // A footer built from foot_view. onBindView leaves it unchanged, so it looks the same
        // after every bind.
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return getActivity().getLayoutInflater().inflate(R.layout.foot_view, null);
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        binding.messageFragmentRecycler.setAdapter(adapter);
        initPro();
    }

    private void initPro() {
        Utils.initListView(getContext(), binding.messageFragmentRecycler, new DividerDecoration(Color.parseColor("#f6f6f6"), 10), adapter,
                new PullListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh waits Contents.REFLASHTIME, then reloads page 1.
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
                                // Stops the refresh spinner and fetches the next page only after a
                                // first page has arrived.
                                binding.messageFragmentRecycler.setRefreshing(false);
                                if (num != 1) {
                                    getdata();
                                }

                            }
                        }, 500);
                    }
                }
                , new RecyclerArrayAdapter.OnItemClickListener() {
                    // Tapping a notice does nothing.
                    @Override
                    public void onItemClick(int position) {

                    }
                });

    }

    public void getdata() {

        Map<String, String> map = new HashMap<>();
        map.put("page", num + "");
        map.put("page_size", "20");
        map.put("type", type);
        String url = "https://api.shop.example/api/user/notices";
        ApiManager.Get(url, map, new MyCallBack<CommonBeanBase<MessageBean>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<MessageBean> result) {
                        super.onSuccess(result);
                        // The clear happens when the response arrives, so old rows stay visible
                        // until page 1 returns.
                        if (num == 1 && adapter != null) {
                            adapter.clear();
                        }
                        if (result.getResult() != null && result.getResult().getData() != null) {
                            // num advances on any non-null data list, including an empty one.
                            num++;
                            List<MessageDataBean> list = result.getResult().getData();
                            if (list != null && list.size() > 0) {

                                adapter.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                            // Fewer than 20 rows ends load-more. For example, 20 rows on page 1
                            // set num to 2 and paging goes on, while 7 rows stop it.
                            if (list.size() < 20) {
                                adapter.stopMore();
                            }
                        } else {
                            // A missing result or data list also ends load-more.
                            adapter.stopMore();
                        }

                    }
                }
                , MyApplication.getInstance().getToken());
    }


}
