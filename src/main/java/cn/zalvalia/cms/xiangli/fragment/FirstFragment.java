/*
 * Builds a home screen: a paged, pull-to-refresh product list whose single header view holds a
 * banner carousel, a two-row horizontal channel grid with a scroll indicator, a middle image, a
 * module grid and up to three flash-sale tabs. initView inflates both layouts once and wires the
 * adapters. initProduct then fires the refresh listener directly, which after a delay runs
 * initMyData for page 1 and initHeadData for the header. The field num is the page due next;
 * refresh, the local "UPDATE_USER_INFO" broadcast and the permission result reset it to 1.
 * initHeadData keeps its response in mainBean, which the flash tab handlers read later.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.activity.QianDaoActivity;
import cn.zalvalia.cms.xiangli.activity.XianShiActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PopupBean;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.bean.main.BannerBean;
import cn.zalvalia.cms.xiangli.bean.main.FlashSale;
import cn.zalvalia.cms.xiangli.bean.main.FlashSaleData;
import cn.zalvalia.cms.xiangli.bean.main.MainBean;
import cn.zalvalia.cms.xiangli.databinding.FirstFragmentHeaderBinding;
import cn.zalvalia.cms.xiangli.databinding.NewFirstFragmentBinding;
import cn.zalvalia.cms.xiangli.dialog.ActivityDialog;
import cn.zalvalia.cms.xiangli.model.FirstChannelsHolder;
import cn.zalvalia.cms.xiangli.model.FirstFragmentHolder;
import cn.zalvalia.cms.xiangli.model.FlashSaleHolder;
import cn.zalvalia.cms.xiangli.model.JXModuleHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.GifUtil;
import cn.zalvalia.cms.xiangli.utils.GridLayoutDivider;
import cn.zalvalia.cms.xiangli.utils.Imei;
import cn.zalvalia.cms.xiangli.utils.MyGridLayoutManager;
import cn.zalvalia.cms.xiangli.utils.MyLinearLayoutManager;
import cn.zalvalia.cms.xiangli.utils.Utils;
import cn.zalvalia.cms.xiangli.utils.circle.ADInfo;
import cn.zalvalia.cms.xiangli.utils.circle.ImageCycleView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

/**
 * Supplies its view to BaseFragment through initView. The adapters and the layout manager at the
 * bottom are field initializers, so they exist from construction, before initView, initProduct and
 * initOthersAdapter attach them to views.
 */
public class FirstFragment extends BaseFragment {
    /**
     * Binding of the root layout. Its recyleView carries the product list and, through the adapter
     * header, the whole header view, so hiding recyleView hides the header too.
     */
    NewFirstFragmentBinding firstFragmentBinding;

    /**
     * Binding of the header layout. Network callbacks write to it directly, which is why the
     * adapter header's onBindView does nothing.
     */
    FirstFragmentHeaderBinding headerBinding;
    /**
     * The last successful header response, replaced on each success of initHeadData. The three
     * flash tab listeners read its flash sales at indexes 0, 1 and 2 when they are tapped.
     */
    private MainBean mainBean;
    /**
     * rootView is kept after the first inflation so that a repeated initView returns the same view
     * without wiring it again. header is the single view that the adapter header hands back.
     */
    View rootView, header;
    /**
     * Page number sent with the next hot-list request. Example: a refresh sets it to 1, a page-1
     * answer with 20 rows makes it 2, and load-more then asks for page 2. A page answered with a
     * null body leaves it unchanged.
     */
    private int num = 1;
    /**
     * Bound to the looper of the thread that constructs the fragment. It carries the delayed
     * refresh and load-more runnables.
     */
    private Handler handler = new Handler();
    /**
     * Guards the channel row's scroll listener, which must be added only once. It turns false when
     * the first header response with channels has added it.
     */
    private boolean isFirstReflsh = true;
    /**
     * The same for the module grid's divider, turning false when the first header response with
     * modules has added it.
     */
    private boolean isFirstModules = true;

    /**
     * Built from the first popup response that qualifies and reused afterwards, so its image and
     * click target stay those of that first response.
     */
    private ActivityDialog activityDialog;

    /**
     * Returns the cached rootView on repeat calls, so inflation, adapter wiring, the permission
     * request, receiver registration and the popup request happen only on the first call. Both
     * bindings must exist before initProduct and initOthersAdapter run, because those use
     * firstFragmentBinding, header and headerBinding.
     */
    @Override
    public View initView() {
        if (rootView != null) {
            return rootView;
        }
        // Inflated without a parent; DataBindingUtil.bind attaches the generated binding to this
        // view.
        rootView = View.inflate(getActivity(), R.layout.new_first_fragment, null);
        firstFragmentBinding = DataBindingUtil.bind(rootView);

        // Also inflated without a parent, since it is not placed in a layout here; the adapter
        // header's onCreateView returns it instead.
        header = getActivity().getLayoutInflater().inflate(R.layout.first_fragment_header, null);

        headerBinding = DataBindingUtil.bind(header);
        // initProduct runs first. Its direct onRefresh call only posts a runnable delayed by
        // Contents.REFLASHTIME, so no request is sent from inside this call.
        initProduct();
        initOthersAdapter();
        // Runtime permission checks exist from API 23; on older versions nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断版本
            int checkPermission = getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            // Only READ_PHONE_STATE is checked. When it is granted, the rest of the list is not
            // requested, even if some of those permissions are missing.
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // 需要申请的权限
                String[] mPermissionList = new String[]{
                        Manifest.permission.READ_PHONE_STATE,//读取电话识别码
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,//打电话
                        Manifest.permission.READ_LOGS,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.WRITE_APN_SETTINGS,

                };
                // Requested through the fragment so that the answer arrives at this fragment's
                // onRequestPermissionsResult, where request code 124 is matched.
                requestPermissions(mPermissionList, 124);
            }
        }
        // Registered once, together with the first inflation of rootView, and unregistered in
        // onDestroy. Only broadcasts sent through LocalBroadcastManager in this process reach it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new
                IntentFilter("UPDATE_USER_INFO"));
        // Asks for a popup on first inflation. The receiver below asks again on each refresh
        // broadcast.
        initPopup();
        return rootView;
    }

    /**
     * Reloads the list, the header and the popup when a local broadcast carries the extra
     * "refresh" equal to "true". Any other value, or no extra at all, is ignored.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String refresh = intent.getStringExtra("refresh");
            if (!TextUtils.isEmpty(refresh) && refresh.equals("true")) {
                // num must be 1 before initMyData runs, because initMyData clears the list only
                // for page 1. Without this reset, the next page would be appended to the old rows.
                num = 1;
                initHeadData();
                initMyData();
                initPopup();
            }

        }
    };

    /**
     * 处理回调结果
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // grantResults is not read: any answer to request 124, granted or denied, reloads page 1
        // of the list and sends the FLASHDATA broadcast. The header is not reloaded here.
        if (requestCode == 124) {
            num = 1;
            initMyData();
            sendflash();

        }
    }

    /**
     * Sends a local "FLASHDATA" broadcast with no extras. Only receivers registered through
     * LocalBroadcastManager in this process get it, and this class registers none for it.
     */
    public void sendflash() {
        Intent intent = new Intent();
        intent.setAction("FLASHDATA");
        LocalBroadcastManager lbm;//本地广播管理者
        lbm = LocalBroadcastManager.getInstance(getContext());
        lbm.sendBroadcast(intent);
    }

    /**
     * Wires the three header grids and every header click handler. It runs once per rootView, so
     * the flash grid's white divider is added only once. Each adapter has notify-on-change turned
     * off, so every later clear or addAll is followed by an explicit notifyDataSetChanged.
     */
    private void initOthersAdapter() {
        headerBinding.firstFragmentHeaderXianshiNextText.getPaint().setFakeBoldText(true);
        headerBinding.hotTitle.getPaint().setFakeBoldText(true);
        // A spanCount of 2 with horizontal orientation lays the channels out in two rows that
        // extend to the right. For example, 10 channels fill five columns.
        headerBinding.firstFragmentHeaderChanncelRecycler.setAdapter(channelsAdapter);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        gridLayoutManager.setScrollEnabled(false);
        gridLayoutManager.setSpanSizeLookup(channelsAdapter.obtainGridSpanSizeLookUp(2));
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);

        headerBinding.firstFragmentHeaderChanncelRecycler.setLayoutManager(gridLayoutManager);
        channelsAdapter.setNotifyOnChange(false);

        headerBinding.firstFragmentHeaderModelRecycler.setAdapter(moduleAdapter);
        // Modules use a vertical two-column grid. Its divider is added later in initHeadData, only
        // once, with the colour taken from the first response that has modules.
        MyGridLayoutManager modulegridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        modulegridLayoutManager.setScrollEnabled(false);
        modulegridLayoutManager.setSpanSizeLookup(moduleAdapter.obtainGridSpanSizeLookUp(2));
        headerBinding.firstFragmentHeaderModelRecycler.setLayoutManager(modulegridLayoutManager);
        moduleAdapter.setNotifyOnChange(false);

        headerBinding.firstFragmentHeaderXianshiRecycler.setAdapter(flashAdapter);
        // Flash items go three per row, separated by a white 10-unit divider.
        MyGridLayoutManager flashgridLayoutManager = new MyGridLayoutManager(getContext(), 3);
        flashgridLayoutManager.setScrollEnabled(false);
        GridLayoutDivider dividerItemDecoration = new GridLayoutDivider(10, Color.WHITE);
        headerBinding.firstFragmentHeaderXianshiRecycler.addItemDecoration(dividerItemDecoration);
        flashgridLayoutManager.setSpanSizeLookup(flashAdapter.obtainGridSpanSizeLookUp(3));
        headerBinding.firstFragmentHeaderXianshiRecycler.setLayoutManager(flashgridLayoutManager);
        flashAdapter.setNotifyOnChange(false);

        // Channel and module taps open the item's target only when Utils.isGoLoginActivity returns
        // false for its need_login flag.
        channelsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                BannerBean bannerBean = (BannerBean) channelsAdapter.getItem(i);
                if (!Utils.isGoLoginActivity(getActivity(), bannerBean.getNeed_login())) {
                    Utils.handleBean(getContext(), bannerBean.getTarget());
                }
            }
        });
        moduleAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                BannerBean bannerBean = (BannerBean) moduleAdapter.getItem(i);
                if (!Utils.isGoLoginActivity(getActivity(), bannerBean.getNeed_login())) {
                    Utils.handleBean(getContext(), bannerBean.getTarget());
                }
            }
        });
        // Each of the three time tabs highlights itself with the flash background and white text,
        // greys the other two with 0xff666666 and no background, and shows the matching flash
        // sale's items. This styling mirrors the status-based styling in initHeadData, so a change
        // to one should be made in the other.
        headerBinding.firstFragmentHeaderXianshiTimeFirstLayout.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                headerBinding.firstFragmentHeaderXianshiTimeFirstLayout.setBackgroundResource(R.drawable
                        .background_first_fragment_flash);
                headerBinding.firstFragmentHeaderXianshiTimeFirstTime.setTextColor(Color.WHITE);
                headerBinding.firstFragmentHeaderXianshiTimeFirstContent.setTextColor(Color.WHITE);

                headerBinding.firstFragmentHeaderXianshiTimeSecondLayout.setBackgroundResource(0);
                headerBinding.firstFragmentHeaderXianshiTimeSecondTime.setTextColor(0xff666666);
                headerBinding.firstFragmentHeaderXianshiTimeSecondContent.setTextColor(0xff666666);

                headerBinding.firstFragmentHeaderXianshiTimeThirdLayout.setBackgroundResource(0);
                headerBinding.firstFragmentHeaderXianshiTimeThirdTime.setTextColor(0xff666666);
                headerBinding.firstFragmentHeaderXianshiTimeThirdContent.setTextColor(0xff666666);

                flashAdapter.clear();
                // Reads the first flash sale of mainBean; the second and third tabs read indexes 1
                // and 2. initHeadData shows those tabs only when the response has at least two or
                // three flash sales.
                flashAdapter.addAll(mainBean.getFlash_sales().get(0).getData());
                flashAdapter.notifyDataSetChanged();
            }
        });
        // Second tab: the same steps as the first tab, with index 1.
        headerBinding.firstFragmentHeaderXianshiTimeSecondLayout.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                headerBinding.firstFragmentHeaderXianshiTimeSecondLayout.setBackgroundResource(R.drawable
                        .background_first_fragment_flash);
                headerBinding.firstFragmentHeaderXianshiTimeSecondTime.setTextColor(Color.WHITE);
                headerBinding.firstFragmentHeaderXianshiTimeSecondContent.setTextColor(Color.WHITE);

                headerBinding.firstFragmentHeaderXianshiTimeFirstLayout.setBackgroundResource(0);
                headerBinding.firstFragmentHeaderXianshiTimeFirstTime.setTextColor(0xff666666);
                headerBinding.firstFragmentHeaderXianshiTimeFirstContent.setTextColor(0xff666666);

                headerBinding.firstFragmentHeaderXianshiTimeThirdLayout.setBackgroundResource(0);
                headerBinding.firstFragmentHeaderXianshiTimeThirdTime.setTextColor(0xff666666);
                headerBinding.firstFragmentHeaderXianshiTimeThirdContent.setTextColor(0xff666666);


                flashAdapter.clear();
                flashAdapter.addAll(mainBean.getFlash_sales().get(1).getData());
                flashAdapter.notifyDataSetChanged();
            }
        });
        // Third tab: the same steps, with index 2.
        headerBinding.firstFragmentHeaderXianshiTimeThirdLayout.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                headerBinding.firstFragmentHeaderXianshiTimeThirdLayout.setBackgroundResource(R.drawable
                        .background_first_fragment_flash);
                headerBinding.firstFragmentHeaderXianshiTimeThirdTime.setTextColor(Color.WHITE);
                headerBinding.firstFragmentHeaderXianshiTimeThirdContent.setTextColor(Color.WHITE);

                headerBinding.firstFragmentHeaderXianshiTimeFirstLayout.setBackgroundResource(0);
                headerBinding.firstFragmentHeaderXianshiTimeFirstTime.setTextColor(0xff666666);
                headerBinding.firstFragmentHeaderXianshiTimeFirstContent.setTextColor(0xff666666);

                headerBinding.firstFragmentHeaderXianshiTimeSecondLayout.setBackgroundResource(0);
                headerBinding.firstFragmentHeaderXianshiTimeSecondTime.setTextColor(0xff666666);
                headerBinding.firstFragmentHeaderXianshiTimeSecondContent.setTextColor(0xff666666);


                flashAdapter.clear();
                flashAdapter.addAll(mainBean.getFlash_sales().get(2).getData());
                flashAdapter.notifyDataSetChanged();
            }
        });
        // Flash items open ProductActivity with only the "id" extra, whereas product-list rows
        // also pass "activityId".
        flashAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                FlashSaleData item = (FlashSaleData) flashAdapter.getItem(i);
                getContext().startActivity(new Intent(getContext(), ProductActivity.class).putExtra("id",
                        item.getItem_id()));
            }
        });
        // The text and the image next to it both start XianShiActivity with the same "position"
        // extra of 1000. The two handlers are copies and should change together.
        headerBinding.firstFragmentHeaderXianshiNextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), XianShiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position",1000);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        headerBinding.firstFragmentHeaderXianshiNextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), XianShiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position",1000);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The sign-in image sends users without a token to LoginActivity and everyone else to
        // QianDaoActivity. initHeadData decides whether the image is visible.
        firstFragmentBinding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), QianDaoActivity.class));
                }
            }
        });
    }

    /**
     * Sets up the product list in this order: layout manager, divider, adapter with a progress
     * view, the load-more, no-more and error footers, and the refresh listener. The listener is
     * called once to start the first load, and then the header and row clicks are attached.
     */
    private void initProduct() {
        // Light grey dividers go between rows, and none is drawn after the last item.
        DividerDecoration dividerDecoration = new DividerDecoration(Color.parseColor("#dddddd"), 0);
        firstFragmentBinding.recyleView.setLayoutManager(adapterLayoutManager);
        dividerDecoration.setDrawLastItem(false);
        firstFragmentBinding.recyleView.addItemDecoration(dividerDecoration);
        firstFragmentBinding.recyleView.setAdapterWithProgress(adapter);
        // Reaching the footer waits 500 ms, stops the swipe spinner and loads the next page. While
        // num is still 1, page 1 belongs to the refresh path, so load-more sends nothing. Example:
        // after page 1 succeeds num is 2, and the footer loads page 2.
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
        // Shown after stopMore, that is, once a page comes back short or empty.
        adapter.setNoMore(R.layout.view_nomore);
        // Shown after pauseMore in initMyData's error callback. Showing it and tapping it both
        // call resumeMore.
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

        //refresh
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout
                .OnRefreshListener() {
            // A pull waits Contents.REFLASHTIME before reloading page 1 and the header. num is
            // reset first so that initMyData clears the list.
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

        // Calling the listener directly starts the first load through the same delayed path as a
        // pull.
        onRefreshListener.onRefresh();
        // The header view is created once in initView and returned as is. onBindView is empty
        // because the callbacks fill the header through headerBinding.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return header;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // Rows of type 2 open their target through Utils.handleBean. Every other type, whether 0,
        // 1 or unknown, opens ProductActivity with "activityId" and "id".
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductBean productBean = (ProductBean) adapter.getItem(position);
                if (productBean.getType() == 1 || productBean.getType() == 0) {
                    startActivity(new Intent(getContext(), ProductActivity.class).putExtra
                            ("activityId", productBean.getActivity_id()).putExtra("id",
                            productBean.getItem_id()));
                } else if (productBean.getType() == 2) {
                    Utils.handleBean(getContext(), productBean.getTarget());
                } else {
                    startActivity(new Intent(getContext(), ProductActivity.class).putExtra
                            ("activityId", productBean.getActivity_id()).putExtra("id",
                            productBean.getItem_id()));
                }
            }
        });
    }

    /**
     * Requests page num of the hot list, 20 items per page, with the device value from
     * Imei.getimei and the app token.
     */
    private void initMyData() {
        // Page 1 replaces the list, so earlier pages are dropped here, before the request is even
        // sent.
        if (num == 1 && adapter != null) {
            adapter.clear();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", num + "");
        // Must match the 20 used below, because a page shorter than this stops load-more. Example:
        // page 3 answering 7 rows sets num to 4 and shows the no-more footer.
        map.put("page_size", "20");
        map.put("device_type", "IMEI");
        map.put("device_value", Imei.getimei(getContext()));
        final int page = num;
        ApiManager.Get("https://api.shop.example/api/home/hot", map,
                new MyCallBack<CommonListBeanBase<ProductBean>>() {

                    @Override
                    public void onSuccess(CommonListBeanBase<ProductBean> result) {
                        // An answer for a page other than the one now due (page 1 asked for twice,
                        // or a page overtaken by a refresh) is dropped.
                        if (page != num) {
                            return;
                        }
                        // A null body or a null result list counts as the end of the list, not as
                        // an error.
                        if (result != null && result.getResult() != null) {
                            num = num + 1;
                            adapter.addAll(result.getResult());
                            adapter.notifyDataSetChanged();
                            if (result.getResult().size() < 20) {
                                adapter.stopMore();
                            }

                        } else {
                            // When page 1 brings nothing, the hot title and the whole recyleView
                            // are hidden, header included, since the header lives inside it. On
                            // later pages both are made visible again.
                            if (num == 1) {
                                headerBinding.hotTitle.setVisibility(View.GONE);
                                firstFragmentBinding.recyleView.setVisibility(View.GONE);
                            } else {
                                headerBinding.hotTitle.setVisibility(View.VISIBLE);
                                firstFragmentBinding.recyleView.setVisibility(View.VISIBLE);
                            }
                            // In both branches, load-more stops and the no-more footer shows.
                            adapter.stopMore();
                        }

                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showToast(MyApplication.getInstance(), message);
                        // The error footer shows, and load-more resumes from it.
                        adapter.pauseMore();
                    }

                }, MyApplication.getInstance().getToken());
    }

    /**
     * Fetches the home header data and, on success, fills the header from MainBean in a fixed
     * order: banners, channels, middle image, modules, flash sales, sign-in image and search
     * placeholder. The banner, middle image, module and flash areas are hidden when their data is
     * missing; the channel grid is only emptied.
     */
    private void initHeadData() {
        ApiManager.Get("https://api.shop.example/api/home/main_v3", new HashMap<String,
                        String>(),
                new MyCallBack<CommonBeanBase<MainBean>>() {
                    @Override
                    public void onSuccess(final CommonBeanBase<MainBean> result) {
                        super.onSuccess(result);
                        // Saved before the views are filled, so the flash tab handlers see this
                        // response.
                        mainBean = result.getResult();
                        // Each banner becomes an ADInfo carrying its image URL and its BannerBean,
                        // which the carousel listener uses for clicks.
                        if (result.getResult().getBanners() != null && result.getResult()
                                .getBanners().size() > 0) {
                            ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
                            headerBinding.firstFragmentHeaderTopBannerLayout.setVisibility(View
                                    .VISIBLE);

                            for (BannerBean banner : result.getResult().getBanners()) {
                                ADInfo info = new ADInfo();
                                info.setUrl(banner.getImg_url());
                                infos.add(info);
                                info.setBannerBean(banner);
                                headerBinding.firstFragmentHeaderTopBanner.pushImageCycle();
                            }
                            // The carousel receives the whole list after the loop, together with
                            // mAdCycleViewListener for clicks and image loading.
                            headerBinding.firstFragmentHeaderTopBanner.setImageResources(infos,
                                    mAdCycleViewListener, 3);

                        } else {
                            headerBinding.firstFragmentHeaderTopBannerLayout.setVisibility(View
                                    .GONE);
                        }
                        // Cleared on every success, so a response without channels leaves an empty
                        // grid. The grid's visibility is not changed here.
                        channelsAdapter.clear();
                        if (result.getResult().getChannels() != null && result.getResult()
                                .getChannels().size() > 0) {
                            channelsAdapter.addAll(result.getResult().getChannels());
                            channelsAdapter.notifyDataSetChanged();
                            // The slide indicator appears only with more than 10 channels, that
                            // is, more than five two-row columns.
                            if (channelsAdapter.getAllData().size() > 10) {
                                headerBinding.slideIndicatorPoint.setVisibility(View.VISIBLE);
                            }
                            if (isFirstReflsh) {
                                // Zero padding and a zero thumb offset let the thumb run along the
                                // bar from its left edge.
                                headerBinding.slideIndicatorPoint.setPadding(0, 0, 0, 0);
                                headerBinding.slideIndicatorPoint.setThumbOffset(0);
                                // Added only on the first load with channels, because
                                // addOnScrollListener stacks listeners and every refresh would
                                // otherwise attach one more.
                                headerBinding.firstFragmentHeaderChanncelRecycler.addOnScrollListener(new RecyclerView
                                        .OnScrollListener() {
                                    // While the channel row is being dragged or is settling,
                                    // adapterLayoutManager.setScrollEnabled(false) is called on
                                    // the outer list. It is set back to true once the row is idle.
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            adapterLayoutManager.setScrollEnabled(true);
                                        } else {
                                            adapterLayoutManager.setScrollEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx
                                            , int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        // The indicator mirrors the row's horizontal scroll.
                                        // Example: an extent of 1080 and a range of 3240 give a
                                        // 54-pixel thumb and a max of 2160. After 1080 pixels of
                                        // scrolling, the progress is 1080, half the bar.
                                        int length = recyclerView.computeHorizontalScrollExtent();//获取当前屏幕宽度
                                        int totalLength = recyclerView.computeHorizontalScrollRange();//获取总宽度
                                        int scrolled = recyclerView.computeHorizontalScrollOffset();//已经被滑动的距离
                                        GradientDrawable gradientDrawable = (GradientDrawable) headerBinding.slideIndicatorPoint
                                                        .getThumb();

                                        // The thumb's width is one twentieth of the visible width,
                                        // and its height is 5.
                                        gradientDrawable.setSize(length / 20, 5);
                                        headerBinding.slideIndicatorPoint.setMax(totalLength - length);
                                        // RecyclerView reports a dx of 0 when it recomputes layout
                                        // without scrolling, such as after new data, and the
                                        // progress is then set to 0. Any real scroll, left or
                                        // right, sets the progress to the current offset.
                                        if (dx == 0) {
                                            headerBinding.slideIndicatorPoint.setProgress(0);
                                        } else if (dx > 0) {
                                            headerBinding.slideIndicatorPoint.setProgress(scrolled);
                                        } else if (dx < 0) {
                                            headerBinding.slideIndicatorPoint.setProgress(scrolled);
                                        }
                                    }
                                });
                                isFirstReflsh = false;
                            }

                        }
                        // A null middles hides the image. Otherwise the image is loaded, and its
                        // click listener is replaced on each success, capturing this response's
                        // target.
                        if (result.getResult().getMiddles() != null) {
                            headerBinding.firstFragmentHeaderMiddlesImage.setVisibility(View
                                    .VISIBLE);
                            // The check is case sensitive: only URLs ending in lower-case ".gif"
                            // go to GifUtil, and everything else goes to ImageLoader.
                            if (result.getResult().getMiddles().getImg_url().endsWith(".gif")) {
                                GifUtil.loadImage(headerBinding.firstFragmentHeaderMiddlesImage,
                                        result.getResult().getMiddles().getImg_url());
                            } else {
                                ImageLoader.getInstance().displayImage(result.getResult()
                                                .getMiddles().getImg_url(),
                                        headerBinding.firstFragmentHeaderMiddlesImage);
                            }

                            headerBinding.firstFragmentHeaderMiddlesImage.setOnClickListener(new
                                                                                                     View
                                                                                                             .OnClickListener() {
                                                                                                 @Override
                                                                                                 public void onClick(View view) {
                                                                                                     if (!Utils.isGoLoginActivity(getActivity(), result.getResult().getMiddles().getNeed_login())) {
                                                                                                         Utils.handleBean(getContext(), result.getResult().getMiddles().getTarget());
                                                                                                     }
                                                                                                 }
                                                                                             }
                            );
                        } else {
                            headerBinding.firstFragmentHeaderMiddlesImage.setVisibility(View.GONE);
                        }
                        // Cleared on every success, before the new modules, if any, are added.
                        moduleAdapter.clear();

                        if (result.getResult().getModules() != null && result.getResult()
                                .getModules().size() > 0) {
                            // The first module's bg_color paints the whole module area.
                            // Color.parseColor throws IllegalArgumentException for a non-empty
                            // string it cannot read.
                            if (!TextUtils.isEmpty(result.getResult().getModules().get(0)
                                    .getBg_color())) {
                                headerBinding.firstFragmentHeaderModelRecyclerLayout
                                        .setBackgroundColor(Color.parseColor(result.getResult()
                                                .getModules().get(0).getBg_color()));
                            }
                            headerBinding.firstFragmentHeaderModelRecyclerLayout.setVisibility
                                    (View.VISIBLE);
                            // The divider is added once, on the first load with modules, because
                            // addItemDecoration accumulates. Its colour is therefore fixed by that
                            // response, while later responses change only the background.
                            if (isFirstModules) {
                                isFirstModules = false;
                                if (!TextUtils.isEmpty(result.getResult().getModules().get(0)
                                        .getBg_color())) {
                                    GridLayoutDivider dividerItemDecoration = new
                                            GridLayoutDivider(10,
                                            Color.parseColor(result.getResult().getModules()
                                                    .get(0).getBg_color()));
                                    headerBinding.firstFragmentHeaderModelRecycler
                                            .addItemDecoration(dividerItemDecoration);
                                } else {
                                    // Without a bg_color, the one-time divider uses 0xfff6f6f6.
                                    GridLayoutDivider dividerItemDecoration = new
                                            GridLayoutDivider(10, 0xfff6f6f6);
                                    headerBinding.firstFragmentHeaderModelRecycler
                                            .addItemDecoration
                                                    (dividerItemDecoration);
                                }

                            }
                            moduleAdapter.addAll(result.getResult().getModules());
                            moduleAdapter.notifyDataSetChanged();
                        } else {
                            headerBinding.firstFragmentHeaderModelRecyclerLayout.setVisibility
                                    (View.GONE);
                        }
                        // With no flash sales, the title and list are hidden. One or two entries
                        // show that many tabs, and three or more show three tabs filled from the
                        // first three entries. Each tab is drawn selected when its entry's status
                        // is 1.
                        if (result.getResult().getFlash_sales() == null || result.getResult()
                                .getFlash_sales().size() == 0) {
                            headerBinding.firstFragmentHeaderFlash.setVisibility(View.GONE);
                            headerBinding.firstFragmentHeaderXianshiList.setVisibility(View.GONE);
                        } else {
                            // Cleared here so that the loop at the end of this block can refill
                            // it.
                            flashAdapter.clear();
                            headerBinding.firstFragmentHeaderFlash.setVisibility(View.VISIBLE);
                            headerBinding.firstFragmentHeaderXianshiList.setVisibility(View.VISIBLE);
                            List<FlashSale> flash_sales = result.getResult().getFlash_sales();
                            // Example with two entries whose statuses are 0 and 1: two tabs show,
                            // the second is drawn selected, and the loop below fills the grid with
                            // the second entry's items.
                            if (flash_sales.size() == 1) {
                                headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                        .setVisibility
                                                (View.VISIBLE);
                                headerBinding.firstFragmentHeaderXianshiTimeSecondLayout
                                        .setVisibility
                                                (View.GONE);
                                headerBinding.firstFragmentHeaderXianshiTimeThirdLayout
                                        .setVisibility
                                                (View.GONE);
                                headerBinding.firstFragmentHeaderXianshiTimeFirstContent.setText
                                        (flash_sales.get(0).getDesc());
                                headerBinding.firstFragmentHeaderXianshiTimeFirstTime.setText
                                        (flash_sales.get(0).getTime());
                                if (flash_sales.get(0).getStatus() == 1) {
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstContent
                                            .setTextColor(Color.WHITE);

                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstTime
                                            .setTextColor(Color.WHITE);

                                    headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                            .setBackgroundResource(R.drawable
                                                    .background_first_fragment_flash);

                                } else {
                                    headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                            .setBackgroundResource(0);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstContent
                                            .setTextColor(0xff666666);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstTime
                                            .setTextColor(0xff666666);
                                }
                            } else if (flash_sales.size() == 2) {
                                // Two entries: the first and second tabs are shown and the third
                                // is hidden.
                                headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                        .setVisibility
                                                (View.VISIBLE);
                                headerBinding.firstFragmentHeaderXianshiTimeSecondLayout
                                        .setVisibility
                                                (View.VISIBLE);
                                headerBinding.firstFragmentHeaderXianshiTimeThirdLayout
                                        .setVisibility
                                                (View.GONE);
                                headerBinding.firstFragmentHeaderXianshiTimeFirstContent.setText
                                        (flash_sales.get(0).getDesc());
                                headerBinding.firstFragmentHeaderXianshiTimeFirstTime.setText
                                        (flash_sales.get(0).getTime());
                                if (flash_sales.get(0).getStatus() == 1) {
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstContent
                                            .setTextColor(Color.WHITE);

                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstTime
                                            .setTextColor(Color.WHITE);

                                    headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                            .setBackgroundResource(R.drawable
                                                    .background_first_fragment_flash);
                                } else {
                                    headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                            .setBackgroundResource(0);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstContent
                                            .setTextColor(0xff666666);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstTime
                                            .setTextColor(0xff666666);
                                }
                                headerBinding.firstFragmentHeaderXianshiTimeSecondContent
                                        .setText
                                                (flash_sales.get(1).getDesc());
                                headerBinding.firstFragmentHeaderXianshiTimeSecondTime.setText
                                        (flash_sales.get(1).getTime());
                                if (flash_sales.get(1).getStatus() == 1) {
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeSecondContent
                                            .setTextColor(Color.WHITE);

                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeSecondTime
                                            .setTextColor(Color.WHITE);

                                    headerBinding.firstFragmentHeaderXianshiTimeSecondLayout
                                            .setBackgroundResource(R.drawable
                                                    .background_first_fragment_flash);

                                } else {
                                    headerBinding.firstFragmentHeaderXianshiTimeSecondLayout
                                            .setBackgroundResource(0);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeSecondContent
                                            .setTextColor(0xff666666);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeSecondTime
                                            .setTextColor(0xff666666);
                                }

                            } else {
                                // Three or more entries: all three tabs are shown, and entries
                                // after the third get no tab.
                                headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                        .setVisibility
                                                (View.VISIBLE);
                                headerBinding.firstFragmentHeaderXianshiTimeSecondLayout
                                        .setVisibility
                                                (View.VISIBLE);
                                headerBinding.firstFragmentHeaderXianshiTimeThirdLayout
                                        .setVisibility
                                                (View.VISIBLE);
                                headerBinding.firstFragmentHeaderXianshiTimeFirstContent.setText
                                        (flash_sales.get(0).getDesc());
                                headerBinding.firstFragmentHeaderXianshiTimeFirstTime.setText
                                        (flash_sales.get(0).getTime());
                                if (flash_sales.get(0).getStatus() == 1) {
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstContent
                                            .setTextColor(Color.WHITE);

                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstTime
                                            .setTextColor(Color.WHITE);

                                    headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                            .setBackgroundResource(R.drawable
                                                    .background_first_fragment_flash);

                                } else {
                                    headerBinding.firstFragmentHeaderXianshiTimeFirstLayout
                                            .setBackgroundResource(0);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstContent
                                            .setTextColor(0xff666666);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeFirstTime
                                            .setTextColor(0xff666666);
                                }
                                headerBinding.firstFragmentHeaderXianshiTimeSecondContent
                                        .setText
                                                (flash_sales.get(1).getDesc());
                                headerBinding.firstFragmentHeaderXianshiTimeSecondTime.setText
                                        (flash_sales.get(1).getTime());
                                if (flash_sales.get(1).getStatus() == 1) {
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeSecondContent
                                            .setTextColor(Color.WHITE);

                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeSecondTime
                                            .setTextColor(Color.WHITE);

                                    headerBinding.firstFragmentHeaderXianshiTimeSecondLayout
                                            .setBackgroundResource(R.drawable
                                                    .background_first_fragment_flash);
                                } else {
                                    headerBinding.firstFragmentHeaderXianshiTimeSecondLayout
                                            .setBackgroundResource(0);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeSecondContent
                                            .setTextColor(0xff666666);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeSecondTime
                                            .setTextColor(0xff666666);
                                }

                                headerBinding.firstFragmentHeaderXianshiTimeThirdContent.setText
                                        (flash_sales.get(2).getDesc());
                                headerBinding.firstFragmentHeaderXianshiTimeThirdTime.setText
                                        (flash_sales.get(2).getTime());
                                if (flash_sales.get(2).getStatus() == 1) {
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeThirdContent
                                            .setTextColor(Color.WHITE);

                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeThirdTime
                                            .setTextColor(Color.WHITE);

                                    headerBinding.firstFragmentHeaderXianshiTimeThirdLayout
                                            .setBackgroundResource(R.drawable
                                                    .background_first_fragment_flash);

                                } else {
                                    headerBinding.firstFragmentHeaderXianshiTimeThirdLayout
                                            .setBackgroundResource(0);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeThirdContent
                                            .setTextColor(0xff666666);
                                    headerBinding
                                            .firstFragmentHeaderXianshiTimeThirdTime
                                            .setTextColor(0xff666666);
                                }

                            }
                            // Every entry with status 1 is added, including entries past the
                            // third, and the items of several such entries are appended one after
                            // another. If no entry has status 1, the grid stays empty until a tab
                            // is tapped.
                            for (int i = 0; i < flash_sales.size(); i++) {
                                if (flash_sales.get(i).getStatus() == 1) {
                                    flashAdapter.addAll(flash_sales.get(i).getData());
                                    flashAdapter.notifyDataSetChanged();
                                }
                            }


                        }
                        // Only the exact string "1" shows the sign-in image.
                        if (result.getResult().getIs_show_sign_in().equals("1")) {
                            firstFragmentBinding.firstImage.setVisibility(View.VISIBLE);
                        } else {
                            firstFragmentBinding.firstImage.setVisibility(View.GONE);
                        }
                        // An empty placeholder leaves the host's search text unchanged.
                        if (!TextUtils.isEmpty(result.getResult().getSearch_placeholder())) {
                            onFragmentInteractionListener.setSearchKeyText(result.getResult()
                                    .getSearch_placeholder());
                        }
                    }

                    // Failure only reaches the base handler. The header keeps its previous
                    // content, and the one-time listener and divider are still added on the next
                    // success that has channels and modules.
                    @Override
                    protected void onError(String message) {
                        super.onError(message);
                    }
                }, MyApplication.getInstance().getToken());
    }

    /**
     * Banner taps open the banner's target unless Utils.isGoLoginActivity returns true. The images
     * are drawn through Utils.setRoundedImage.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener =
            new ImageCycleView.ImageCycleViewListener() {

                @Override
                public void onImageClick(ADInfo info, int position, View imageView) {
                    if (info.getBannerBean() != null && !Utils.isGoLoginActivity(getActivity(),
                            info.getBannerBean().getNeed_login())) {
                        Utils.handleBean(getContext(), info.getBannerBean().getTarget());
                    }
                }

                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                    Utils.setRoundedImage(imageURL, 10, 15, imageView);
                }
            };

    /**
     * Requests a popup only while Utils.getTopActivity returns an empty name or one containing
     * "MainActivity". The request sends type "1", device_type "1" and the device value, with the
     * app token.
     */
    private void initPopup() {
        if (TextUtils.isEmpty(Utils.getTopActivity(getContext())) || Utils.getTopActivity
                (getContext()).contains("MainActivity")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("device_type", "1");
            map.put("device_value", Imei.getimei(getContext()));
            ApiManager.Get("https://api.shop.example/api/home/popup", map,
                    new MyCallBack<CommonBeanBase<PopupBean>>() {
                        @Override
                        public void onSuccess(final CommonBeanBase<PopupBean> result) {
                            // Nothing is shown unless the response carries a target with a route
                            // name, nor once the user has left the screen. There is no error
                            // override, so a failed call shows only the default toast.
                            if (isAdded() && result != null && result.getResult() != null && result
                                    .getResult()
                                    .getTarget() != null && result.getResult().getTarget()
                                    .getRouteName() != null) {
                                // A tap opens the target unless Utils.isGoLoginActivity returns
                                // true. It uses the result captured when the dialog was built.
                                if (activityDialog == null)
                                    activityDialog = new ActivityDialog(getActivity(), result
                                            .getResult().getImg_url(), new ActivityDialog
                                            .ImageCallBack() {
                                        @Override
                                        public void onClick() {
                                            if (!Utils.isGoLoginActivity(getActivity(), result.getResult()
                                                    .getNeed_login())) {
                                                Utils.handleBean(getContext(), result.getResult()
                                                        .getTarget());
                                            }
                                        }
                                    });
                                // A dialog that is already open is not shown again. Otherwise it
                                // appears centred, using recyleView as its parent.
                                if (!activityDialog.isShowing())
                                    activityDialog.showAtLocation(firstFragmentBinding
                                            .recyleView, Gravity
                                            .CENTER, 0, 0);
                            }
                        }


                    }, MyApplication.getInstance().getToken());
        }

    }

    /**
     * Pairs with the registration in initView, so refresh broadcasts stop once the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Implemented by the host to receive the search placeholder from the header response.
     */
    public interface OnFragmentInteractionListener {
        void setSearchKeyText(String text);
    }

    /**
     * Set by the host through the setter below. initHeadData calls it when the placeholder is not
     * empty.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    public OnFragmentInteractionListener getOnFragmentInteractionListener() {
        return onFragmentInteractionListener;
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener
                                                         onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    /**
     * Layout manager of the product list. The channel row's scroll listener switches its
     * setScrollEnabled while the row moves.
     */
    MyLinearLayoutManager adapterLayoutManager = new MyLinearLayoutManager(getContext());
    /**
     * Product list adapter. Its rows use FirstFragmentHolder, and initProduct adds the header view
     * to it.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new FirstFragmentHolder(parent);
        }
    };

    /**
     * Channel grid adapter, filled from the MainBean channels; its rows use FirstChannelsHolder.
     */
    public RecyclerArrayAdapter channelsAdapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new FirstChannelsHolder(parent);
        }
    };
    /**
     * Module grid adapter, with JXModuleHolder rows.
     */
    public RecyclerArrayAdapter moduleAdapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new JXModuleHolder(parent);
        }
    };
    /**
     * Flash-sale grid adapter with FlashSaleHolder rows. It is refilled by initHeadData and by the
     * tab clicks.
     */
    public RecyclerArrayAdapter flashAdapter = new RecyclerArrayAdapter(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new FlashSaleHolder(parent);
        }
    };

}
