/*
 * Shows a paged list of notices from the user/notices endpoint (type 5), with a footer row and an
 * empty view, and passes each tapped notice's target to Utils.handleBean. initView builds the view
 * once; initViewData adds the footer and sets the adapter, and initPro wires the refresh,
 * load-more and tap callbacks. num is the next page to request: refresh resets it to 1, each
 * non-empty response for the current page moves it on, and load-more only fetches once num has
 * passed 1. getdata snapshots num, so a response for a page that is no longer current is ignored.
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
import cn.zalvalia.cms.xiangli.databinding.JxtjFragmentBinding;
import cn.zalvalia.cms.xiangli.model.JXTJFragmentHolder;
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

public class JXTJFragment extends BaseFragment {
    View rootView;

    private int num = 1;
    JxtjFragmentBinding jxtjFragmentBinding;
    /**
     * Every row is built by JXTJFragmentHolder, whatever the viewType.
     */
    public RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new JXTJFragmentHolder(parent);
        }
    };
    private Handler handler = new Handler();


    @Override
    public View initView() {
        // The view is built once and later calls return the same view; running initViewData again
        // would add a second footer.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.jxtj_fragment, null);
            jxtjFragmentBinding = DataBindingUtil.bind(rootView);
            initViewData();
        }
        return rootView;
    }

    private void initViewData() {
        jxtjFragmentBinding.jxtjFragment.setEmptyView(R.layout.empty);
        // The footer is added before the adapter is set on the list.
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                //adapter 中添加foots框架
                return getActivity().getLayoutInflater().inflate(R.layout.foot_view, null);
            }

            @Override
            public void onBindView(View headerView) {

            }

        });
        jxtjFragmentBinding.jxtjFragment.setAdapter(adapter);
        initPro();
    }

    private void initPro() {


        Utils.initListView(getContext(), jxtjFragmentBinding.jxtjFragment, new DividerDecoration(Color.parseColor("#f6f6f6"), 0), adapter, new PullListener() {
                    @Override
                    public void onRefresh() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 makes getdata clear the old rows, but only once its
                                // response arrives.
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
                                jxtjFragmentBinding.jxtjFragment.setRefreshing(false);

                                // Before the first page arrives, or after a refresh resets num,
                                // num is 1 and load-more requests nothing.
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
                        // Rows are the MessageDataBean objects added in getdata, and the tapped
                        // row's target is handed to Utils.handleBean with the context.
                        MessageDataBean m = (MessageDataBean) adapter.getItem(position);
                        Utils.handleBean(getContext(), m.getTarget());


                    }
                });
    }

    //获取数据方法
    public void getdata() {

        Map<String, String> map = new HashMap<>();
        map.put("page", num + "");
        map.put("page_size", "20");
        map.put("type", "5");
        // Example: page 3 is in flight when a refresh sets num to 1. When page 3 returns, page is
        // 3 while num is 1 (or 2 if page 1 has already loaded), so the response is discarded.
        final int page = num;
        ApiManager.Get("https://api.backend.example/api/user/notices", map, new MyCallBack<CommonBeanBase<MessageBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<MessageBean> result) {
                super.onSuccess(result);
                // A page overtaken by a refresh is dropped.
                if (page != num) {
                    return;
                }
                // Clearing on the page 1 response keeps the old rows on screen until the new ones
                // are ready.
                if (num == 1 && adapter != null) {
                    adapter.clear();
                }
                // A missing or empty page stops load-more and leaves num where it is.
                if (result.getResult() == null || result.getResult().getData() == null || result.getResult().getData().size() == 0) {
                    adapter.stopMore();

                } else {


                    num++;
                    List<MessageDataBean> list = result.getResult().getData();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Fewer than 20 rows, such as 12, means there is no further page, so load-more
                    // stops; exactly 20 keeps it on.
                    if (list.size() < 20) {

                        adapter.stopMore();
                    }
                }
            }
        }, MyApplication.getInstance().getToken());


    }


}
