/*
 * Shows the flash-sale items of one time slot, given by the "time" and "state" arguments, in a
 * list. Each holder gets the slot's state and time when it is created. getdata fetches the whole
 * slot in one request while a loading dialog is shown, replaces the list on the first load and
 * then ends load-more. Tapping an item opens the product screen, unless state is 0, in which case
 * a toast is shown. createView reads the arguments, so they must be set before initView runs.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.main.FlashSaleList;
import cn.zalvalia.cms.xiangli.bean.main.XianShiBean;
import cn.zalvalia.cms.xiangli.databinding.XianShiFragmentBinding;
import cn.zalvalia.cms.xiangli.model.JXFlashSaleHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class XianShiFragment extends BaseFragment {
    XianShiFragmentBinding binding;
    View rootView;
    /**
     * Slot state from the "state" argument. The value 0 blocks item clicks, and each holder
     * receives it when created.
     */
    private int state;
    /**
     * Holders copy state and time at creation, so both must already be set before rows are first
     * created. createView sets them before it attaches the adapter.
     */
    public RecyclerArrayAdapter flashSaleAdapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            JXFlashSaleHolder jxFlashSaleHolder = new JXFlashSaleHolder(parent);
            jxFlashSaleHolder.setState(state);
            jxFlashSaleHolder.setTime(time);
            return jxFlashSaleHolder;
        }
    };
    private Handler handler = new Handler();
    private String time = null;
    /**
     * Never sent to the server. It only decides whether a response clears the list and whether
     * load-more fetches at all.
     */
    private int num = 1;

    @Override
    public View initView() {
        // The view is built only once and then reused.
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.xian_shi_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        createView();

        return rootView;
    }

    private void createView() {
        Bundle arguments = getArguments();
        // If the arguments lack "time", time is null and is sent that way as the "time" parameter.
        // A missing "state" reads as 0, which blocks clicks.
        time = arguments.getString("time");
        state = arguments.getInt("state");
        binding.xianShiItemRecycler.setAdapter(flashSaleAdapter);
        initxian();

    }

    private void initxian() {
        Utils.initListView(getContext(),
                binding.xianShiItemRecycler,
                new DividerDecoration(Color.parseColor("#f6f6f6"), 10),
                flashSaleAdapter,
                new PullListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh waits Contents.REFLASHTIME, then reloads the slot from scratch.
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
                                // Stops the refresh spinner and refetches only once num has moved
                                // past 1.
                                binding.xianShiItemRecycler.setRefreshing(false);
                                if (num != 1) {
                                    getdata();
                                }

                            }
                        }, 500);
                    }
                }
                , new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // State 0 means the sale has not started, so a toast is shown in place of
                        // the product screen.
                        if (state == 0) {
                            ToastUtils.showToast(getContext(), "未开始，请稍后再来");
                        } else {
                            // position indexes the adapter's data list directly. Flash-sale items
                            // are opened with an empty activity id.
                            List<FlashSaleList> allData = flashSaleAdapter.getAllData();
                            FlashSaleList flashSaleList = allData.get(position);

                            startActivity(new Intent(getContext(), ProductActivity.class).putExtra("activityId", "").putExtra("id", flashSaleList.getItem_id()));
                        }

                    }
                }
        );
    }

    private void getdata() {
        // A loading dialog is shown for each request. It is dismissed in onSuccess and again in
        // onFinished.
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        String url = "https://api.shop.example/api/items/tqglist";
        ApiManager.Get(url, map, new MyCallBack<CommonBeanBase<XianShiBean>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<XianShiBean> result) {
                        super.onSuccess(result);
                        dismissDialog();
                        // The list is cleared when the response arrives with num still 1, so a
                        // refresh replaces rows rather than appending them.
                        if (num == 1 && flashSaleAdapter != null) {
                            flashSaleAdapter.clear();
                        }
                        if (result.getResult() != null && result.getResult().getData() != null) {
                            num++;
                            List<FlashSaleList> list = result.getResult().getData();
                            if (list != null && list.size() > 0) {

                                flashSaleAdapter.addAll(list);
                                flashSaleAdapter.notifyDataSetChanged();
                            }
                            // The request is not paged, so this one answer is the whole slot and
                            // load-more ends here.
                            flashSaleAdapter.stopMore();
                        } else {
                            // A missing result or data list ends load-more as well.
                            flashSaleAdapter.stopMore();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        dismissDialog();
                    }
                }
                , MyApplication.getInstance().getToken());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the fragment is destroyed, Universal Image Loader's in-memory image cache is
        // cleared.
        ImageLoader.getInstance().clearMemoryCache();
    }
}
