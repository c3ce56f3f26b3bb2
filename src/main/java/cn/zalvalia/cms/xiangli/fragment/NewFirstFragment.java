/*
 * Builds a home screen: a two-column product grid whose header holds a banner carousel, a channel
 * grid, a middle banner, a module grid, time tabs, a flash-sale list and a floating sign-in image.
 * initView builds the views once and wires the adapters. initProduct then triggers the first
 * refresh, which loads the header through initHeadData and product pages through initMyData. The
 * page counter num is shared by every load path: refresh, load-more, the permission result and the
 * "UPDATE_USER_INFO" broadcast. Page 1 clears the list and each successful page moves num forward.
 * The channel row's scroll listener locks and unlocks the outer grid's layout manager.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.DRTJActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.activity.QianDaoActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.activity.XianShiActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.Customer;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.bean.main.AlbumsBean;
import cn.zalvalia.cms.xiangli.bean.main.BannerBean;
import cn.zalvalia.cms.xiangli.bean.main.FlashSaleList;
import cn.zalvalia.cms.xiangli.bean.main.MainBean;
import cn.zalvalia.cms.xiangli.bean.main.TimeList;
import cn.zalvalia.cms.xiangli.databinding.FragmentFirstBinding;
import cn.zalvalia.cms.xiangli.databinding.NewHeaderMainBinding;
import cn.zalvalia.cms.xiangli.model.FirstChannelsHolder;
import cn.zalvalia.cms.xiangli.model.JXFlashSaleHolder;
import cn.zalvalia.cms.xiangli.model.JXModuleHolder;
import cn.zalvalia.cms.xiangli.model.ProductListHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.GridItemDecoration;
import cn.zalvalia.cms.xiangli.utils.Imei;
import cn.zalvalia.cms.xiangli.utils.MyGridLayoutManager;
import cn.zalvalia.cms.xiangli.utils.MyLinearLayoutManager;
import cn.zalvalia.cms.xiangli.utils.Utils;
import cn.zalvalia.cms.xiangli.utils.circle.ADInfo;
import cn.zalvalia.cms.xiangli.utils.circle.ImageCycleView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class NewFirstFragment extends BaseFragment {
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * fragment. It runs the delayed load-more and refresh tasks.
     */
    private Handler handler = new Handler();
    View rootView, header;
    /**
     * Always the same object as this once initView has run; it is handed to the header binding as
     * its events target.
     */
    NewFirstFragment firstFragment;
    /**
     * Holds the last successful header response; the header callbacks themselves read from the
     * response object directly.
     */
    MainBean mainBean;
    FragmentFirstBinding firstFragmentBinding;
    NewHeaderMainBinding headerMainBinding;
    private Customer keFuResult;
    private int index;
    /**
     * Next product page to request. A value of 1 means the next load replaces the list instead of
     * appending to it, and each successful page adds one.
     */
    private int num = 1;//页数
    private int scrollx = 0;
    /**
     * Product adapter for the outer grid; every data row is a ProductListHolder, and initView adds
     * the header view in front of the rows.
     */
    RecyclerArrayAdapter<ProductBean> adapter = new RecyclerArrayAdapter<ProductBean>(getContext()) {
        @Override
        public BaseViewHolder<ProductBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductListHolder(parent);
        }
    };

    /**
     * Returns the cached rootView when one exists, so a second call neither rebuilds views nor
     * registers the receiver again. On the first call it binds the layouts, wires the header lists
     * and click handlers, sets up the product grid (which starts the first refresh), asks for
     * permissions and registers the receiver.
     */
    @Override
    public View initView() {
        firstFragment = this;
        if (rootView != null) {
            return rootView;
        } else {
            rootView = View.inflate(getActivity(), R.layout.fragment_first, null);
            firstFragmentBinding = DataBindingUtil.bind(rootView);
            // Inflated with no parent; it is handed to the product adapter as its header view, so
            // it scrolls with the products.
            header = getActivity().getLayoutInflater().inflate(R.layout.new_header_main, null);
            headerMainBinding = DataBindingUtil.bind(header);
            headerMainBinding.setEvents(firstFragment);
            headerMainBinding.jXFlashSaleList.setAdapter(flashSaleAdapter);
            MyLinearLayoutManager flashlinearLayoutManager = new MyLinearLayoutManager(getContext());
            flashlinearLayoutManager.setScrollEnabled(false);
            headerMainBinding.jXFlashSaleList.setLayoutManager(flashlinearLayoutManager);
            // With notify-on-change off, new flash-sale items appear only when initHeadData calls
            // notifyDataSetChanged after addAll.
            flashSaleAdapter.setNotifyOnChange(false);
            firstFragmentBinding.firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty token counts as logged out, so the image opens LoginActivity;
                    // otherwise it opens QianDaoActivity.
                    if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), QianDaoActivity.class));
                    }

                }
            });
            // The same header view is returned every time. onBindView is empty because
            // initHeadData fills the header directly through headerMainBinding.
            adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    return header;
                }

                @Override
                public void onBindView(View headerView) {

                }
            });
            flashSaleAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes the flash-sale data list. The product screen gets an
                    // empty activityId and the item's id.
                    List<FlashSaleList> allData = flashSaleAdapter.getAllData();
                    FlashSaleList flashSaleList = allData.get(position);

                    startActivity(new Intent(getContext(), ProductActivity.class).putExtra("activityId", "").putExtra("id", flashSaleList.getItem_id()));
                }
            });
            headerMainBinding.jXChakangengduo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), XianShiActivity.class);
                    Bundle bundle = new Bundle();
                    // The "more" link passes 1000 as the position, while a time-tab click passes
                    // that tab's index.
                    bundle.putInt("position", 1000);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // initClick sets listeners on views reached through headerMainBinding, so it must run
            // after the header binding above.
            initClick();
            // Besides setting up the grid, this calls onRefresh at once, so loading the header and
            // page 1 is scheduled after Contents.REFLASHTIME.
            initProduct();
            // Runtime permission requests exist only from API 23. The answer comes back to
            // onRequestPermissionsResult with the same request code, 123.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] mPermissionList = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.WRITE_APN_SETTINGS};
                requestPermissions(mPermissionList, 123);
            }
            // Registered only when rootView is first built and unregistered in onDestroy, so each
            // fragment instance has at most one registration.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("UPDATE_USER_INFO"));
            return rootView;
        }
    }

    /**
     * Sets up the outer product grid with its footers and refresh behaviour, then fires the first
     * refresh by hand. The span lookup comes from the adapter, which knows where its header and
     * footers sit among the positions.
     */
    private void initProduct() {
        myGridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        firstFragmentBinding.recyleView.setLayoutManager(myGridLayoutManager);
        GridItemDecoration decoration = new GridItemDecoration(getContext());
        firstFragmentBinding.recyleView.addItemDecoration(decoration);
        // The progress view shows until the adapter first receives data.
        firstFragmentBinding.recyleView.setAdapterWithProgress(adapter);
        // Load-more waits 500 ms, stops the refresh spinner, then asks for page num. It does
        // nothing while num is still 1, because page 1 is loaded only by the refresh, broadcast
        // and permission paths.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstFragmentBinding.recyleView.setRefreshing(false);
                        if (num != 1) {
                            initMyData();
                        }

                    }
                }, 500);
            }
        });
        // Shown after stopMore, which onSuccess calls when a page comes back without a list.
        adapter.setNoMore(R.layout.view_nomore);
        // Showing the error footer and tapping it both call resumeMore, so paging continues from
        // the page that failed (num was not advanced).
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        // Each refresh, after the Contents.REFLASHTIME delay, resets num to 1 and reloads page 1
        // of products plus the whole header.
        final SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num = 1;
                        initMyData();

                        initHeadData();

                    }
                }, Contents.REFLASHTIME);
            }
        };
        firstFragmentBinding.recyleView.setRefreshListener(onRefreshListener);
        // Called directly so the first load happens without a swipe from the user.
        onRefreshListener.onRefresh();
    }

    /**
     * Requests page num with ten items, sending the device id from Imei.getimei and the current
     * token. Page 1 clears the adapter first. For example, num = 1 clears the list and asks for
     * page 1; on success num becomes 2 and ten items are appended; the next load-more asks for
     * page 2.
     */
    private void initMyData() {
        if (num == 1 && adapter != null) {
            adapter.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + num);
        map.put("page_size", "" + 10);
        map.put("device_type", "IMEI");
        map.put("device_value", Imei.getimei(getContext()));
        // Captures the page asked for, so onSuccess can tell whether num has moved on since the
        // request went out.
        final int page = num;
        ApiManager.Get("https://api.shop.example/api/home/hot", map, new MyCallBack<CommonListBeanBase<ProductBean>>() {
            @Override
            public void onSuccess(CommonListBeanBase<ProductBean> result) {
                // An answer for a page other than the one now due (page 1 asked for twice, or a
                // page overtaken by a refresh) is dropped.
                if (page != num) {
                    return;
                }
                // A response with no list stops paging and shows the no-more footer, leaving num
                // unchanged. A non-null list, even an empty one, still advances num.
                if (result != null && result.getResult() != null) {
                    num++;
                    adapter.addAll(result.getResult());
                } else {
                    adapter.stopMore();
                }
                // The click listener is replaced on every successful page. Type 2 items are routed
                // by their target through Utils.handleBean; type 1 and every other type open
                // ProductActivity with the item's activity id and item id.
                adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        ProductBean productBean = adapter.getItem(position);

                        if (productBean.getType() == 1) {
                            startActivity(new Intent(getContext(), ProductActivity.class).putExtra("activityId", productBean.getActivity_id()).putExtra("id", productBean.getItem_id()));
                        } else if (productBean.getType() == 2) {
                            Gson gson = new Gson();
                            gson.toJson(productBean);
                            Utils.handleBean(getContext(), productBean.getTarget());
                        } else {
                            startActivity(new Intent(getContext(), ProductActivity.class).putExtra("activityId", productBean.getActivity_id()).putExtra("id", productBean.getItem_id()));

                        }
                    }
                });

            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(MyApplication.getInstance(), message);
                // The error footer shows, and load-more resumes from it.
                adapter.pauseMore();
            }
        }, MyApplication.getInstance().getToken());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Acts only on request code 123 from initView and on a non-empty permissions array;
     * grantResults is not read. In that case it reloads page 1 of products and broadcasts
     * "FLASHDATA".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 123) {
            if (permissions.length > 0) {
                num = 1;
                initMyData();
                sendflash();

            }

        }

    }

    /**
     * Sends a local "FLASHDATA" broadcast with no extras, reaching only receivers registered with
     * this app's LocalBroadcastManager.
     */
    public void sendflash() {

        Intent intent = new Intent();
        intent.setAction("FLASHDATA");
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
        lbm.sendBroadcast(intent);
    }


    /**
     * Each call builds a new two-column layout manager for the module grid and clears
     * moduleAdapter before the request. The module grid therefore stays empty until the response
     * arrives, and it stays empty if the request fails.
     */
    private void initHeadData() {
        headerMainBinding.jXModuleList.setAdapter(moduleAdapter);
        MyGridLayoutManager modulegridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        modulegridLayoutManager.setScrollEnabled(false);
        modulegridLayoutManager.setSpanSizeLookup(moduleAdapter.obtainGridSpanSizeLookUp(2));
        headerMainBinding.jXModuleList.setLayoutManager(modulegridLayoutManager);
        moduleAdapter.setNotifyOnChange(false);
        moduleAdapter.clear();
        // The header request sends no query parameters, only the token passed as the last
        // argument.
        Map<String, String> map = new HashMap<>();
        ApiManager.Get("https://api.shop.example/api/home/v2/main", map, new MyCallBack<CommonBeanBase<MainBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<MainBean> result) {
                if (result != null && result.getResult() != null) {
                    mainBean = result.getResult();
                    // Each banner becomes an ADInfo holding its image URL and its bean;
                    // onImageClick later routes by that bean. An empty or missing list hides the
                    // carousel.
                    if (result.getResult().getBanner_list() != null && result.getResult().getBanner_list().size() > 0) {
                        ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
                        headerMainBinding.cycle.setVisibility(View.VISIBLE);
                        for (BannerBean banner : result.getResult().getBanner_list()) {
                            ADInfo info = new ADInfo();
                            info.setUrl(banner.getImg_url());
                            infos.add(info);
                            info.setBannerBean(banner);
                            headerMainBinding.cycle.pushImageCycle();
                        }
                        headerMainBinding.cycle.setImageResources(infos, mAdCycleViewListener, 3);
                    } else {
                        headerMainBinding.cycle.setVisibility(View.GONE);
                    }
                    // Exactly 10 channels use a vertical five-column grid (two rows of five). Any
                    // other count uses a horizontal grid with two spans, which here are rows, so
                    // the row scrolls sideways.
                    if (result.getResult().getChannels() != null && result.getResult().getChannels().size() > 0) {
                        channelsAdapter.clear();
                        headerMainBinding.channcelRecycler.setAdapter(channelsAdapter);
                        if (result.getResult().getChannels().size() == 10) {

                            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 5);

                            gridLayoutManager.setScrollEnabled(false);
                            gridLayoutManager.setSpanSizeLookup(channelsAdapter.obtainGridSpanSizeLookUp(5));
                            headerMainBinding.channcelRecycler.setLayoutManager(gridLayoutManager);
                            channelsAdapter.setNotifyOnChange(false);
                        } else {
                            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 2);

                            gridLayoutManager.setScrollEnabled(false);
                            gridLayoutManager.setSpanSizeLookup(channelsAdapter.obtainGridSpanSizeLookUp(2));
                            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            headerMainBinding.channcelRecycler.setLayoutManager(gridLayoutManager);
                            channelsAdapter.setNotifyOnChange(false);
                        }
                        // The adapter gets the channel list twice and then its first item once
                        // more, so n channels become 2n + 1 cells; 10 channels give 21. Click
                        // positions index this combined list.
                        channelsAdapter.addAll(result.getResult().getChannels());
                        channelsAdapter.addAll(result.getResult().getChannels());
                        channelsAdapter.add(result.getResult().getChannels().get(0));
                        channelsAdapter.notifyDataSetChanged();
                        // The indicator is a seek bar whose thumb tracks the channel row. Clearing
                        // its padding and thumb offset lets the thumb travel the bar's full width.
                        headerMainBinding.slideIndicatorPoint.setVisibility(View.VISIBLE);
                        headerMainBinding.slideIndicatorPoint.setPadding(0, 0, 0, 0);
                        headerMainBinding.slideIndicatorPoint.setThumbOffset(0);
                        // The listener of an earlier load goes first, so one listener runs per scroll.
                        headerMainBinding.channcelRecycler.clearOnScrollListeners();
                        headerMainBinding.channcelRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);

                                // While the channel row is being dragged or settling, the outer product grid
                                // cannot scroll, so a sideways swipe does not also move the page vertically.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    myGridLayoutManager.setScrollEnabled(true);
                                } else {
                                    myGridLayoutManager.setScrollEnabled(false);
                                }
                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // The indicator's maximum is range minus extent and its progress
                                // is the current offset. For example, range 2000 and extent 800
                                // give a maximum of 1200; offset 600 puts the thumb halfway, and
                                // the thumb is sized 800 / 8 = 100 by 5. The thumb drawable must
                                // be a GradientDrawable for the cast below to succeed.
                                int extent = recyclerView.computeHorizontalScrollExtent();
                                int range = recyclerView.computeHorizontalScrollRange();
                                Log.e("整体长度", "距离" + range);
                                int offset = recyclerView.computeHorizontalScrollOffset();

                                GradientDrawable gradientDrawable = (GradientDrawable) headerMainBinding.slideIndicatorPoint.getThumb();
                                gradientDrawable.setSize(extent / 8, 5);
                                Log.i("dx------", (range) + "****" + extent + "****" + offset);
                                headerMainBinding.slideIndicatorPoint.setMax((range - extent));
                                // A dx of 0 snaps the indicator back to the start whatever the
                                // offset. Both directions otherwise set progress to the same
                                // current offset.
                                if (dx == 0) {
                                    // 停止滚动
                                    headerMainBinding.slideIndicatorPoint.setProgress(0);
                                } else if (dx > 0) {
                                    Log.i("dx------", "右滑");   //往右滑动
                                    headerMainBinding.slideIndicatorPoint.setProgress(offset);

                                } else if (dx < 0) {
                                    Log.i("dx------", "左滑");   //往左滑动
                                    headerMainBinding.slideIndicatorPoint.setProgress(offset);

                                }

                            }
                        });
                    }
                    // A missing middle banner hides its layout. Otherwise a click opens
                    // WebActivity with the banner's URL and title, unless Utils.isGoLoginActivity
                    // returns true for its need_login value.
                    if (result.getResult().getMid_banner() != null) {
                        headerMainBinding.topLayout.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(result.getResult().getMid_banner().getImg_url(), headerMainBinding.topbanner);
                        headerMainBinding.topLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener captures this response's result, so it always uses
                                // the banner from the load that set it.
                                if (!Utils.isGoLoginActivity(getActivity(), result.getResult().getMid_banner().getNeed_login())) {
                                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", result.getResult().getMid_banner().getUrl()).putExtra("title", result.getResult().getMid_banner().getTitle()));
                                }
                            }
                        });
                    } else {
                        headerMainBinding.topLayout.setVisibility(View.GONE);
                    }
                    // moduleAdapter was cleared at the start of initHeadData; only a non-empty
                    // module list refills it here.
                    if (result.getResult().getModule_list() != null && result.getResult().getModule_list().size() > 0) {
                        headerMainBinding.jXModuleList.setVisibility(View.VISIBLE);
                        moduleAdapter.addAll(result.getResult().getModule_list());
                        moduleAdapter.notifyDataSetChanged();
                    } else {
                        headerMainBinding.jXModuleList.setVisibility(View.GONE);
                    }
                    // Tabs are removed and rebuilt on each load. Tabs with status 1 get the
                    // highlighted colours, and the last such tab is the one selected; if no tab
                    // has status 1, the first tab is selected.
                    if (result.getResult().getTime_list() != null && result.getResult().getTime_list().size() > 0) {
                        headerMainBinding.jXTimeList.setVisibility(View.VISIBLE);
                        headerMainBinding.jXTimeList.removeAllTabs();
                        List<TimeList> time_list = result.getResult().getTime_list();
                        int selectposition = 0;
                        for (int i = 0; i < time_list.size(); i++) {
                            TabLayout.Tab tab = headerMainBinding.jXTimeList.newTab();
                            tab.setCustomView(R.layout.xian_shi_top_item);
                            TextView textView = tab.getCustomView().findViewById(R.id.xian_shi_top_item_time);
                            textView.setText(time_list.get(i).getTime());
                            textView.setTextColor(Color.BLACK);
                            TextView state = tab.getCustomView().findViewById(R.id.xian_shi_top_item_state);
                            state.setText(time_list.get(i).getDesc());
                            state.setTextColor(0xff666666);
                            LinearLayout autoLinearLayout = tab.getCustomView().findViewById(R.id.xian_shi_top_item_layout);
                            if (time_list.get(i).getStatus() == 1) {
                                selectposition = i;
                                autoLinearLayout.setBackgroundColor(0xfff72353);
                                textView.setTextColor(Color.WHITE);
                                state.setTextColor(Color.WHITE);
                            } else {
                                autoLinearLayout.setBackgroundColor(Color.WHITE);
                            }
                            headerMainBinding.jXTimeList.addTab(tab);
                            // A copy of the loop index that the anonymous click listener can
                            // capture; clicking opens XianShiActivity at that tab index.
                            int finalI = i;
                            tab.getCustomView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getContext(), XianShiActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", finalI);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                        int finalSelectposition = selectposition;
                        // Selection is posted 1000 ms after the tabs are built, so it happens once
                        // the tab row has laid out.
                        headerMainBinding.jXTimeList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                headerMainBinding.jXTimeList.getTabAt(finalSelectposition).select();

                            }
                        }, 1000);
                    } else {
                        headerMainBinding.jXTimeList.setVisibility(View.GONE);
                    }
                    // The old flash-sale items are cleared only when a new non-empty list arrives;
                    // otherwise the list is hidden but keeps its previous items.
                    if (result.getResult().getFlash_sale_list() != null && result.getResult().getFlash_sale_list().size() > 0) {
                        flashSaleAdapter.clear();
                        headerMainBinding.jXFlashSaleList.setVisibility(View.VISIBLE);
                        flashSaleAdapter.addAll(result.getResult().getFlash_sale_list());
                        flashSaleAdapter.notifyDataSetChanged();
                    } else {
                        headerMainBinding.jXFlashSaleList.setVisibility(View.GONE);
                    }
                    // The floating sign-in image shows only when is_show_sign_in is the string
                    // "1"; any other value hides it.
                    if (result.getResult().getIs_show_sign_in().equals("1")) {
                        firstFragmentBinding.firstImage.setVisibility(View.VISIBLE);
                    } else {
                        firstFragmentBinding.firstImage.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(MyApplication.getInstance(), message);
            }

            // Only the header request handles relogin. A non-empty token replaces the stored one;
            // an empty token opens LoginActivity.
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

    /**
     * Wires the header's click targets. Module positions 0 to 3 and channel positions 0 to 9 each
     * log a MobclickAgent event, and other positions log nothing. Each item is then routed by its
     * target unless Utils.isGoLoginActivity returns true for its need_login value.
     */
    private void initClick() {
        headerMainBinding.zhuanjiMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DRTJActivity.class));
            }
        });
        moduleAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getActivity(), "zone_first");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getActivity(), "zone_second");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getActivity(), "zone_third");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getActivity(), "zone_fourth");
                        break;
                    default:
                        break;
                }
                // The clicked position indexes the adapter's current data, so it matches the order
                // in which initHeadData added the modules.
                List<BannerBean> alldata = moduleAdapter.getAllData();
                if (!Utils.isGoLoginActivity(getActivity(), alldata.get(position).getNeed_login())) {
                    Utils.handleBean(getContext(), alldata.get(position).getTarget());
                }
            }
        });
        channelsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getActivity(), "channel_first");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getActivity(), "channel_second");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getActivity(), "channel_third");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getActivity(), "channel_fourth");
                        break;
                    case 4:
                        MobclickAgent.onEvent(getActivity(), "channel_fifth");
                        break;
                    case 5:
                        MobclickAgent.onEvent(getActivity(), "channel_sixth");
                        break;
                    case 6:
                        MobclickAgent.onEvent(getActivity(), "channel_seventh");
                        break;
                    case 7:
                        MobclickAgent.onEvent(getActivity(), "channel_eighth");
                        break;
                    case 8:
                        MobclickAgent.onEvent(getActivity(), "channel_ninth");
                        break;
                    case 9:
                        MobclickAgent.onEvent(getActivity(), "channel_tenth");
                        break;
                    default:
                        break;
                }
                // With the doubled channel list, positions from 10 upward repeat earlier channels
                // but send no analytics event.
                List<BannerBean> alldata = channelsAdapter.getAllData();
                if (!Utils.isGoLoginActivity(getActivity(), alldata.get(position).getNeed_login())) {
                    Utils.handleBean(getContext(), alldata.get(position).getTarget());
                }
            }
        });
    }

    /**
     * A pager over AlbumsBean items. Each page shows a cover with rounded corners (radius taken
     * from 10 dp) and a title. A tap opens WebActivity only when the item has a non-empty web URL.
     */
    private class MyPagerAdapter extends PagerAdapter {
        List<AlbumsBean> list;

        public MyPagerAdapter(List<AlbumsBean> list) {
            this.list = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_drtj_list, null);
            ImageView imageView = view.findViewById(R.id.image);
            TextView textView = view.findViewById(R.id.title);
            Utils.setRoundedImage(list.get(position).getCover(), Utils.dp2px(getContext(), 10), 3, imageView);
            textView.setText(list.get(position).getTitle());
            // The page view is added to the container here and returned as the page key, which is
            // why isViewFromObject compares by identity and destroyItem removes the key itself.
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getWeb_url())) {
                        startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", list.get(position).getWeb_url()).putExtra("title", list.get(position).getTitle()));
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Layout manager for the outer two-column product grid. It is a field so the channel row's
     * scroll listener can lock and unlock its scrolling.
     */
    MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getContext(), 2);
    /**
     * Module grid adapter; initHeadData fills it and initClick reads its data on click.
     */
    public RecyclerArrayAdapter moduleAdapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new JXModuleHolder(parent);
        }
    };
    /**
     * Flash-sale list adapter; its notify-on-change is turned off in initView.
     */
    public RecyclerArrayAdapter flashSaleAdapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new JXFlashSaleHolder(parent);
        }
    };
    /**
     * 轮播图事件监听
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        // Banners without a bean do nothing when tapped. Otherwise the bean's target is handled
        // unless Utils.isGoLoginActivity returns true for its need_login value.
        @Override
        public void onImageClick(final ADInfo info, int position, View imageView) {

            if (info.getBannerBean() != null) {
                if (!Utils.isGoLoginActivity(getActivity(), info.getBannerBean().getNeed_login())) {
                    Utils.handleBean(getContext(), info.getBannerBean().getTarget());
                }
            }

        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);// 使用ImageLoader对图片进行加装！
        }
    };
    /**
     * Channel adapter; initHeadData fills it with the list twice plus the first channel again.
     */
    public RecyclerArrayAdapter channelsAdapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new FirstChannelsHolder(parent);
        }
    };
    private boolean imageviewfirst = true;
    /**
     * Listens for "UPDATE_USER_INFO". Only a "refresh" extra equal to "true" reloads the header
     * and page 1 of products; any other value or a missing extra is ignored.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String refresh = intent.getStringExtra("refresh");
            if (!TextUtils.isEmpty(refresh) && refresh.equals("true")) {
                num = 1;
                initHeadData();
                initMyData();
            }
        }
    };

    /**
     * Unregisters the receiver that initView registered when it first built rootView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }
}
