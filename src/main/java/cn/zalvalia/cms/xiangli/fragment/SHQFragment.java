/*
 * Lists life coupons fetched from one unpaged endpoint. Tapping a row opens WebActivity with the
 * coupon's link and title. Refresh and load-more follow a num counter. Refresh resets num to 1 and
 * reloads. Load-more requests again only after num has advanced, and every non-null answer ends
 * load-more. When the view is first built, it also asks the popup endpoint for this device. If the
 * answer carries a target with a route name, it shows an ActivityDialog over the list. Tapping
 * that dialog hands the target on unless the need-login check reports true.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.LifeCouponBean;
import cn.zalvalia.cms.xiangli.bean.PopupBean;
import cn.zalvalia.cms.xiangli.databinding.SHQFragmentBinding;
import cn.zalvalia.cms.xiangli.dialog.ActivityDialog;
import cn.zalvalia.cms.xiangli.model.SHQHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.Imei;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.HashMap;
import java.util.List;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.CommonListBeanBase;

public class SHQFragment extends BaseFragment {

    View rootView;
    SHQFragmentBinding fragmentBinding;
    private Handler handler = new Handler();
    /**
     * At 1, the next answer replaces the list instead of extending it. It becomes 2 after the
     * first non-null answer.
     */
    private int num = 1;

    @Override
    public View initView() {
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.s_h_q_fragment, null);
        fragmentBinding = DataBindingUtil.bind(rootView);
        fragmentBinding.setEvents(this);
        initProduct();
        initPopup();
        // The title text is drawn fake-bold through its Paint rather than with a bold typeface.
        fragmentBinding.sHQTitle.getPaint().setFakeBoldText(true);
        return rootView;
    }

    /**
     * Built at construction, this adapter makes an SHQHolder for every view type. The click
     * handler reads rows back from it by position.
     */
    RecyclerArrayAdapter<LifeCouponBean> adapter = new RecyclerArrayAdapter<LifeCouponBean>(getContext()) {
        @Override
        public BaseViewHolder<LifeCouponBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SHQHolder(parent);
        }
    };

    private void initProduct() {
        Utils.initListView(getActivity(), fragmentBinding.sHQRecycler, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                // After Contents.REFLASHTIME milliseconds, num goes back to 1, so the coming
                // answer clears the old coupons first.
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
                // After 500 ms the refresh spinner stops, and a request is sent only if at least
                // one answer has already advanced num.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentBinding.sHQRecycler.setRefreshing(false);
                        if (num != 1) {
                            initDate();
                        }
                    }
                }, 500);
            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes this adapter, and the row's link and title travel as the
                // "url" and "title" extras.
                LifeCouponBean bean = adapter.getItem(position);
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", bean.getLink()).putExtra("title", bean.getTitle()));

            }
        });
        // The empty-state layout is set after initListView has configured the recycler.
        fragmentBinding.sHQRecycler.setEmptyView(R.layout.empty);
    }


    /**
     * No paging parameters and no progress dialog are used here. Old rows stay on screen until the
     * answer arrives and replaces them.
     */
    private void initDate() {
        ApiManager.Get("https://api.demo.example/api/life_coupon", new HashMap<String, String>(), new MyCallBack<CommonListBeanBase<LifeCouponBean>>() {
            @Override
            public void onSuccess(CommonListBeanBase<LifeCouponBean> result) {
                // A null result ends load-more and leaves num unchanged.
                if (result == null || result.getResult() == null) {
                    adapter.stopMore();
                    return;
                }
                if (result != null && result.getResult() != null) {
                    // For example, after a refresh sets num to 1, an answer of five coupons clears
                    // the list, adds the five and sets num to 2.
                    if (num == 1)
                        adapter.clear();
                    num++;
                    List<LifeCouponBean> list = result.getResult();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // The request is not paged, so this one answer is the whole list and load-more
                    // ends here.
                    adapter.stopMore();
                } else {
                    adapter.stopMore();
                }
            }

            @Override
            protected void onError(String message) {
                super.onError(message);
            }

            @Override
            protected void relogin(String token) {
                super.relogin(token);
            }
        }, MyApplication.getInstance().getToken());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The popup request sends type 2, device_type 1 and the device id from Imei.getimei. It runs
     * once for each new view, because initView returns early once the view is cached.
     */
    private void initPopup() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("device_type", "1");
        map.put("device_value", Imei.getimei(getContext()));
        ApiManager.Get("https://api.demo.example/api/home/popup", map, new MyCallBack<CommonBeanBase<PopupBean>>() {
            @Override
            public void onSuccess(final CommonBeanBase<PopupBean> result) {
                // No dialog is shown unless the target and its route name are both present.
                // Nor once the user has left the screen and the fragment its activity.
                if (!isAdded() || result == null || result.getResult() == null || result.getResult().getTarget() == null || result.getResult().getTarget().getRouteName() == null) {
                    return;
                }
                // The dialog shows the returned image URL. The click handler keeps the final
                // result, so it reads the same target and need_login value that were checked
                // above.
                ActivityDialog activityDialog = new ActivityDialog(getActivity(), result.getResult().getImg_url(), new ActivityDialog.ImageCallBack() {
                    @Override
                    public void onClick() {
                        if (!Utils.isGoLoginActivity(getActivity(), result.getResult().getNeed_login())) {
                            Utils.handleBean(getContext(), result.getResult().getTarget());
                        }
                    }
                });
                // The list view serves only as the window anchor, and the dialog is centered with
                // zero offsets.
                activityDialog.showAtLocation(fragmentBinding.sHQRecycler, Gravity.CENTER, 0, 0);
            }
        }, MyApplication.getInstance().getToken());
    }
}
