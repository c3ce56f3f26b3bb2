/*
 * Shows a paged list of MessageDataBean items fetched from the server for the type given in the
 * fragment's arguments. initView builds the layout once, reads the type, and wires the adapter,
 * footer and pull listener through Utils.initListView. A refresh resets the page counter num to 1
 * before getdata runs, and each successful non-empty page advances num. The adapter, handler and
 * num are shared between the pull callbacks and the network callback.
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
import cn.zalvalia.cms.xiangli.model.MessageFragmentHolder;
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

public class XiaoShouFragment extends BaseFragment {
    XiaoShouFragmentBinding binding;
    View rootView;
    /**
     * Next page to request, starting at 1. getdata's success path adds one after each non-empty
     * page, and a value of 1 also tells it to clear the list first.
     */
    private int num = 1;
    /**
     * Each holder is handed the current type when it is created, so type must be read before the
     * adapter is attached to the recycler.
     */
    public RecyclerArrayAdapter adapter = new RecyclerArrayAdapter<MessageDataBean>(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            MessageFragmentHolder messageFragmentHolder = new MessageFragmentHolder(parent);
            messageFragmentHolder.setType(type);
            return messageFragmentHolder;
        }
    };

    private String type;

    @Override
    public View initView() {
        // The view is built once and returned again on later calls, so binding, type and the
        // listeners are set up only the first time.
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.xiao_shou_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        // Read before initViewData attaches the adapter, since holders copy type when created and
        // getdata sends it as a request parameter.
        type = getArguments().getString("type");
        initViewData();
        return rootView;
    }

    private void initViewData() {
        binding.messageFragmentRecycler.setEmptyView(R.layout.empty);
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
        Utils.initListView(getContext(),
                binding.messageFragmentRecycler,
                new DividerDecoration(Color.parseColor("#f6f6f6"), 10),
                adapter, new PullListener() {
                    @Override
                    public void onRefresh() {
                        // After the delay num goes back to 1, so the reply replaces the list
                        // instead of appending to it.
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
                                binding.messageFragmentRecycler.setRefreshing(false);
                                // While num is still 1 no page has loaded yet, so load-more leaves
                                // fetching to refresh. After a full first page of 20 items num is
                                // 2, and this call asks for page 2.
                                if (num != 1) {
                                    getdata();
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

    private Handler handler = new Handler();

    public void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("page", num + "");
        map.put("page_size", "20");
        map.put("type", type);
        ApiManager.Get("https://api.shop.example/api/user/notices", map, new MyCallBack<CommonBeanBase<MessageBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<MessageBean> result) {
                super.onSuccess(result);
                // The list is cleared only when the reply answers page 1, so a refresh replaces
                // the old rows while later pages append.
                if (num == 1 && adapter != null) {
                    adapter.clear();
                }

                // A missing or empty page ends load-more and leaves num unchanged.
                if (result.getResult() == null || result.getResult().getData() == null || result.getResult().getData().size() == 0) {
                    adapter.stopMore();
                    return;

                }
                num += 1;
                List<MessageDataBean> list = result.getResult().getData();
                if (list != null && list.size() > 0) {
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();

                }
                // A short page marks the end. For example, 7 items are added, num still advances,
                // and stopMore is called because 7 is under the page size of 20.
                if (list.size() < 20) {
                    adapter.stopMore();
                }

            }

        }, MyApplication.getInstance().getToken());
    }

}
