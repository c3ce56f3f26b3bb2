/*
 * Shows one product's detail page. onCreate reads the item id and the optional activity id from
 * the launching intent and sets up the views. onStart and onResume then drive getProduct, which
 * requests the detail, fills the image carousel, prices, coupon, shop and presale sections, and
 * restarts the similar-items list. The loaded ProductDetailInfo, coupon_click_url and user_center
 * stay in fields that onClick reads later for sharing, opening the coupon link through the Alibc
 * trade SDK, the membership page and the collect toggle. A presale countdown runs on the handler
 * as a runnable that reposts itself over the shared CountDownUtils instance. On each resume, text
 * from Utils.getCopy is sent to a lookup endpoint, and the resulting popup can reload this page
 * with another item or open a search.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.OauthBean;
import cn.zalvalia.cms.xiangli.bean.main.FlashSaleData;
import cn.zalvalia.cms.xiangli.bean.product.ProductDetailInfo;
import cn.zalvalia.cms.xiangli.bean.tkl.TklBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityProductBinding;
import cn.zalvalia.cms.xiangli.dialog.AuthorizationDialog;
import cn.zalvalia.cms.xiangli.dialog.TklWindow;
import cn.zalvalia.cms.xiangli.model.SimilarHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.CountDownUtils;
import cn.zalvalia.cms.xiangli.utils.MyHandler;
import cn.zalvalia.cms.xiangli.utils.MyLinearLayoutManager;
import cn.zalvalia.cms.xiangli.utils.Utils;
import cn.zalvalia.cms.xiangli.utils.circle.ADInfo;
import cn.zalvalia.cms.xiangli.utils.circle.ImageCycleView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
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

/**
 * onCreate here takes no arguments, so it overrides a hook declared by BaseActivity, not the
 * framework's onCreate(Bundle); the binding used throughout comes from that base class.
 */
public class ProductActivity extends BaseActivity<ActivityProductBinding> {
    /**
     * Item id and optional activity id sent with the detail request. Both come from the intent,
     * and both are replaced when a popup lookup picks a different item; activityId then becomes
     * empty and is left out of the request.
     */
    String id = null,activityId=null;
    /**
     * Null until the first successful detail response. The click handlers check it before use, so
     * taps made before loading finishes do nothing beyond the login redirect.
     */
    ProductDetailInfo productDetailInfo=null;
    /**
     * Shared countdown source: initData seeds it with a remaining number of seconds, and
     * startCount returns the four values the runnable displays.
     */
    private CountDownUtils countDownUtils=CountDownUtils.getInstance();
    /**
     * Lifecycle counter: it is 1 until the first onPause and goes up by one on every pause.
     * onStart loads only while it is 1, and onResume reloads only once it exceeds 2. So the first
     * launch loads once with a dialog, the first return does not reload, and every later return
     * reloads silently.
     */
    private int first=1;
    /**
     * Horizontal similar-items adapter. Change notification is turned off in onCreate, so
     * getSimilar follows each append with an explicit notifyDataSetChanged.
     */
    public RecyclerArrayAdapter similar=new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimilarHolder(parent);
        }
    };
    MyHandler hand=new MyHandler(this);
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // The positions map to fixed views: 0 fills yushouLayoutRightDaojishiShi, 1 fills
            // ...Fen, 2 fills ...Miao and 3 fills ...Tian. getProduct uses the same mapping when
            // it first draws the countdown.
            long[] daojishis=countDownUtils.startCount();
            // Values of 9 or less get a leading zero so each field keeps two digits: 7 shows as
            // "07", 42 as "42".
            if (daojishis[0]<=9){
                binding.yushouLayoutRightDaojishiShi.setText("0"+daojishis[0]);
            }else {
                binding.yushouLayoutRightDaojishiShi.setText(""+daojishis[0]);
            }
            if (daojishis[1]<=9){
                binding.yushouLayoutRightDaojishiFen.setText("0"+daojishis[1]);
            }else {
                binding.yushouLayoutRightDaojishiFen.setText(""+daojishis[1]);
            }
            if (daojishis[2]<=9){
                binding.yushouLayoutRightDaojishiMiao.setText("0"+daojishis[2]);
            }else {
                binding.yushouLayoutRightDaojishiMiao.setText(""+daojishis[2]);
            }
            if (daojishis[3]<=9){
                binding.yushouLayoutRightDaojishiTian.setText("0"+daojishis[3]);
            }else {
                binding.yushouLayoutRightDaojishiTian.setText(""+daojishis[3]);
            }


            // Reposting from inside run() is what makes this a repeating tick.
            // hand.removeCallbacks(runnable) in onPause stops it; a reload removes it before
            // posting it again.
            hand.postDelayed(this,1000);

        }
    };
    /**
     * Page number for the similar list. It is reset to 1 on each product load and incremented by
     * the scroll listener before the next page is requested.
     */
    private int num=1;

    @Override
    protected void setContentLayout() {
        layoutId= R.layout.activity_product;
    }

    @Override
    protected void onCreate() {
        setbarfull();
        statusBarLightMode();
        binding.setEvents(this);
        id=getIntent().getStringExtra("id");
        activityId=getIntent().getStringExtra("activityId");
        // Without an id there is nothing to request, so the user gets a toast and the page
        // finishes instead of setting up its views.
        if (TextUtils.isEmpty(id)){
            ToastUtils.showToast(ctx,"参数错误");
            finish();
        }else {
            // Fake bold is set on each text view's Paint, so these labels draw bold without a bold
            // typeface.
            binding.jiang.getPaint().setFakeBoldText(true);
            binding.price.getPaint().setFakeBoldText(true);
            binding.lingqu.getPaint().setFakeBoldText(true);
            
            binding.yushouLayoutDanwei.getPaint().setFakeBoldText(true);
            binding.yushouLayoutYufujin.getPaint().setFakeBoldText(true);
            binding.yushouLayoutRightStart.getPaint().setFakeBoldText(true);
            binding.yushouLayoutRightEnd.getPaint().setFakeBoldText(true);
            binding.yushouLayoutRightDaojishiShi.getPaint().setFakeBoldText(true);
            binding.yushouLayoutRightDaojishiFen.getPaint().setFakeBoldText(true);
            binding.yushouLayoutRightDaojishiMiao.getPaint().setFakeBoldText(true);


            // The detail page gets DOM storage and JavaScript. LOAD_DEFAULT uses cached resources
            // while they are valid and the network otherwise.
            binding.detailWebview.getSettings().setDomStorageEnabled(true);
            binding.detailWebview.getSettings().setJavaScriptEnabled(true);
            binding.detailWebview.getSettings().setAppCacheEnabled(true);//设置缓存
            binding.detailWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // Returning the default from shouldOverrideUrlLoading lets the WebView load followed
            // links itself instead of handing them to another app.
            binding.detailWebview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });

            binding.similarRecycler.setAdapter(similar);
            // The scroll listener casts the recycler's layout manager back to
            // MyLinearLayoutManager, so the layout manager set here has to stay that type.
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.similarRecycler.setLayoutManager(linearLayoutManager);
            // With notification off, the adapter's own changes don't refresh the list; the
            // explicit notifyDataSetChanged in getSimilar does.
            similar.setNotifyOnChange(false);
            similar.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Each similar item opens a new ProductActivity on top of this one and passes
                    // only its item id, so that page runs without an activity id.
                    FlashSaleData flashSaleData= (FlashSaleData) similar.getItem(position);
                    String itemId=flashSaleData.getItem_id();
                    startActivity(new Intent(ctx,ProductActivity.class).putExtra("id",itemId));
                }
            });

            // Loads the next page when scrolling comes to rest with the last item fully visible
            // and the latest scroll step moved right. For example, with 10 items loaded, a
            // rightward scroll that ends with index 9 fully shown requests page 2.
            binding.similarRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                /**
                 * 是否向右滑动
                 */
                boolean isSlidingToLast = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    MyLinearLayoutManager manager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
                    // 当不滚动时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 获取最后一个完全显示的itemPosition
                        int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                        int totalItemCount = manager.getItemCount();

                        // 判断是否滚动到底部，并且是向右滚动
                        if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                            //加载更多功能的代码
                            num=num+1;
                            // With num now above 1, getSimilar shows a loading dialog for this
                            // page.
                            getSimilar();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only the latest onScrolled step counts: a final leftward or zero step clears
                    // the flag, so reaching the end while moving left loads nothing.
                    if (dx > 0) {
                        //大于0表示向右滑动
                        isSlidingToLast = true;
                    } else {
                        isSlidingToLast = false;
                    }
                }
            });

        }

    }

    /**
     * how selects the mode. 1 shows a loading dialog (first start, or an item picked from the
     * popup); any other value loads silently (later resumes, and after collect or cancel).
     */
    private void getProduct(int how){
        if (how==1) {
            showDialog(null);
        }
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        // An empty activityId is left out of the query rather than sent blank.
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activity_id", activityId);
        }
        // The request is asynchronous, so the lines after this call run at once: the similar list
        // is cleared and page 1 is requested alongside the detail.
        ApiManager.Get("https://api.shop.example/api/items/detail", map, new MyCallBack<CommonBeanBase<ProductDetailInfo>>() {
            @Override
            public void onSuccess(CommonBeanBase<ProductDetailInfo> result) {
                // The dialog is dismissed on every callback path, including a success that carries
                // no result.
                dismissDialog();
                if (result!=null&&result.getResult()!=null){
                    // Stored before any view is filled. The image-click listener reads it without
                    // a null check and can only fire once the carousel has images, which happens
                    // after this assignment.
                    productDetailInfo=result.getResult();
                    if (result.getResult().getBase_info()!=null) {
                        // Carousel entries: one ADInfo per image URL when the image list is
                        // non-empty, otherwise a single entry built from the cover image. The
                        // carousel therefore always gets at least one entry.
                        ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
                        if (result.getResult().getBase_info().getImages() != null &&
                                result.getResult().getBase_info().getImages().size() > 0) {
                            List<String> images = result.getResult().getBase_info().getImages();
                            for (int index = 0; index < images.size(); index++) {
                                ADInfo info = new ADInfo();
                                info.setUrl((images.get(index)));
                                infos.add(info);
                                binding.cycle.pushImageCycle();
                            }
                        } else {
                            ADInfo info = new ADInfo();
                            info.setUrl(result.getResult().getBase_info().getCover_image());
                            infos.add(info);
                            binding.cycle.pushImageCycle();
                        }
                        // The listener passed here handles image taps and draws each image through
                        // ImageLoader.
                        binding.cycle.setImageResources(infos, mAdCycleViewListener, Gravity.CENTER);
                    }
                    if (result.getResult().getBase_info()!=null) {
                        binding.ptitle.setText(result.getResult().getBase_info().getTitle());
                        // The strike-through marks base_info's price as the old price; the
                        // discounted price goes into binding.price further down.
                        binding.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        binding.oldPrice.setText("￥"+result.getResult().getBase_info().getPrice());
                        binding.xiaoliang.setText(String.format("销量 %s",result.getResult().getBase_info().getMonth_sales()));

                        binding.companyName.setText(result.getResult().getBase_info().getShop_name());
                        // Shop logo and mall icon load only when a URL is present. Otherwise the
                        // views keep what they showed before, which matters when this page reloads
                        // with another item.
                        if (!TextUtils.isEmpty(result.getResult().getBase_info().getShop_logo())) {
                            ImageLoader.getInstance().displayImage(result.getResult().getBase_info().getShop_logo(),
                                    binding.company);
                        }
                        if (!TextUtils.isEmpty(result.getResult().getBase_info().getMall_icon())) {
                            ImageLoader.getInstance().displayImage(result.getResult().getBase_info().getMall_icon(),
                                    binding.tmallLogo);
                        }

                        // When dsr_info is absent, the three rating lines keep their earlier text.
                        if (result.getResult().getBase_info().getDsr_info() != null) {
                            binding.miaoshu1.setText("宝贝描述 "+result.getResult().getBase_info().getDsr_info().getDescriptionMatch());
                            binding.miaoshu2.setText("服务描述 "+result.getResult().getBase_info().getDsr_info().getServiceAttitude());
                            binding.miaoshu3.setText("处理速度 "+result.getResult().getBase_info().getDsr_info().getDeliverySpeed());

                        }

                        // detail_url is loaded only when present; otherwise the WebView keeps its
                        // earlier page.
                        if (!TextUtils.isEmpty(result.getResult().getBase_info().getDetail_url())) {
                            binding.detailWebview.loadUrl(result.getResult().getBase_info().getDetail_url());
                        }
                    }
                    if (result.getResult().getExtend_info()!=null){

                        // The coupon row top3 shows only for a positive amount: "0" or "-1" hides
                        // it, "5" shows it. The amount is converted with Double.valueOf before the
                        // comparison.
                        if (Double.valueOf(result.getResult().getExtend_info().getCoupon_money())<=0){
                            binding.top3.setVisibility(View.GONE);
                        }else {
                            binding.top3.setVisibility(View.VISIBLE);
                        }

                        // The membership banner top1 appears only when level_up_text is non-empty.
                        // Its button color goes through Color.parseColor, which accepts forms such
                        // as "#RRGGBB" and throws IllegalArgumentException on text it cannot
                        // parse.
                        if (!TextUtils.isEmpty(result.getResult().getExtend_info().getLevel_up_text())){
                            binding.top1.setVisibility(View.VISIBLE);
                            binding.superText.setText(result.getResult().getExtend_info().getLevel_up_text());
                            binding.guize.setText(result.getResult().getExtend_info().getLevel_btn_text());
                            binding.guize.setTextColor(Color.parseColor(result.getResult().getExtend_info()
                                    .getLevel_btn_color()));
                        }else {
                            binding.top1.setVisibility(View.GONE);
                        }

                        // is_collected is a string compared with "true", so any other value,
                        // including "TRUE", counts as not collected. onClick reads the same field
                        // to choose between collect and cancel_collect.
                        if (result.getResult().getExtend_info().getIs_collected().equals("true")){
                            binding.productIsShoucangImage.setImageResource(R.mipmap.shoucang_s);
                            binding.productIsShoucangText.setTextColor(getResources().getColor(R.color.red_moren));
                            binding.productIsShoucangText.setText("已收藏");
                        }else {
                            binding.productIsShoucangImage.setImageResource(R.mipmap.shoucang_iss);
                            binding.productIsShoucangText.setTextColor(getResources().getColor(R.color.edit_fenge));
                            binding.productIsShoucangText.setText("收藏");
                        }

                        // The main price is discount_price from extend_info; base_info's price
                        // appears only as the struck-through old price.
                        binding.price.setText("￥"+result.getResult().getExtend_info().getDiscount_price());

                        binding.youhuiquan.setText(String.format("%s", result.getResult().getExtend_info().getCoupon_money()));
                        // The validity line is written only when a start time exists; otherwise
                        // the previous text stays.
                        if (!TextUtils.isEmpty(result.getResult().getExtend_info().getCoupon_start_time())){
                           binding.youhuiquanShijian.setText("使用期限："+result.getResult().getExtend_info().getCoupon_start_time()+'~'
                           +result.getResult().getExtend_info().getCoupon_end_time());
                        }
                        // Saved for the coupon button and the membership banner. Each load
                        // overwrites both, so those taps always use the item currently shown.
                        coupon_click_url=result.getResult().getExtend_info().getCoupon_click_url();
                        user_center=result.getResult().getExtend_info().getUser_center_url();

                        // The commission label jiang hides when fl_commission is empty and shows
                        // its text otherwise.
                        if (TextUtils.isEmpty(result.getResult().getExtend_info().getFl_commission())){
                            binding.jiang.setVisibility(View.GONE);
                        }else {
                            binding.jiang.setVisibility(View.VISIBLE);
                            binding.jiang.setText(result.getResult().getExtend_info().getFl_commission());
                        }

                        // Presale display type. Empty leaves yushouLayout as it was, and "0" hides
                        // it. "1" shows the start and end times. Any other value shows the
                        // countdown in place of the start/end layout; the start and end texts are
                        // still filled but stay hidden.
                        if (!TextUtils.isEmpty(result.getResult().getBase_info().getPresale_show_type())){
                            if (result.getResult().getBase_info().getPresale_show_type().equals("0")){
                                binding.yushouLayout.setVisibility(View.GONE);
                            }else {
                                if (result.getResult().getBase_info().getPresale_show_type().equals("1")){
                                    binding.yushouLayout.setVisibility(View.VISIBLE);
                                    binding.yushouLayoutRightStartEndLayout.setVisibility(View.VISIBLE);
                                    binding.yushouLayoutRightDaojishiLayout.setVisibility(View.GONE);

                                    binding.yushouLayoutYufujin.setText(result.getResult().getBase_info().getPresale_deposit());
                                    // When presale_discount_fee_text is empty, the deposit title
                                    // keeps its previous text.
                                    if (!TextUtils.isEmpty(result.getResult().getBase_info().getPresale_discount_fee_text())){
                                        binding.yushouLayoutYufujinTitle.setText(result.getResult().getBase_info().getPresale_discount_fee_text());
                                    }
                                    binding.yushouLayoutRightStart.setText(result.getResult().getBase_info().getPresale_start_time()+"开始");
                                    binding.yushouLayoutRightEnd.setText(result.getResult().getBase_info().getPresale_end_time()+"结束");

                                }else {
                                    binding.yushouLayout.setVisibility(View.VISIBLE);
                                    binding.yushouLayoutRightStartEndLayout.setVisibility(View.GONE);
                                    binding.yushouLayoutRightDaojishiLayout.setVisibility(View.VISIBLE);

                                    binding.yushouLayoutYufujin.setText(result.getResult().getBase_info().getPresale_deposit());
                                    if (!TextUtils.isEmpty(result.getResult().getBase_info().getPresale_discount_fee_text())){
                                        binding.yushouLayoutYufujinTitle.setText(result.getResult().getBase_info().getPresale_discount_fee_text());
                                    }
                                    binding.yushouLayoutRightStart.setText(result.getResult().getBase_info().getPresale_start_time()+"开始");
                                    binding.yushouLayoutRightEnd.setText(result.getResult().getBase_info().getPresale_end_time()+"结束");

                                    // The remaining time arrives in milliseconds and is cut to
                                    // whole seconds by integer division. For example, 90500 ms
                                    // gives 90 s, which initData turns into the four values drawn
                                    // below.
                                    Long rest_millisecond=Long.valueOf(result.getResult().getBase_info().getRest_millisecond());
                                    long s=rest_millisecond/1000;
                                    long[] daojishis= countDownUtils.initData(s);

                                    // Same two-digit padding and index-to-view mapping as the
                                    // runnable. Drawing here fills the fields for the first
                                    // second, before the first tick.
                                    if (daojishis[0]<=9){
                                        binding.yushouLayoutRightDaojishiShi.setText("0"+daojishis[0]);
                                    }else {
                                        binding.yushouLayoutRightDaojishiShi.setText(""+daojishis[0]);
                                    }
                                    if (daojishis[1]<=9){
                                        binding.yushouLayoutRightDaojishiFen.setText("0"+daojishis[1]);
                                    }else {
                                        binding.yushouLayoutRightDaojishiFen.setText(""+daojishis[1]);
                                    }
                                    if (daojishis[2]<=9){
                                        binding.yushouLayoutRightDaojishiMiao.setText("0"+daojishis[2]);
                                    }else {
                                        binding.yushouLayoutRightDaojishiMiao.setText(""+daojishis[2]);
                                    }
                                    if (daojishis[3]<=9){
                                        binding.yushouLayoutRightDaojishiTian.setText("0"+daojishis[3]);
                                    }else {
                                        binding.yushouLayoutRightDaojishiTian.setText(""+daojishis[3]);
                                    }

                                    // The first tick comes one second after the initial values
                                    // drawn above. After that the runnable keeps rescheduling
                                    // itself; a chain left from an earlier load is removed first,
                                    // so one chain ticks.
                                    hand.removeCallbacks(runnable);
                                    hand.postDelayed(runnable,1000);

                                }
                            }
                        }

                    }
                }

            }

            @Override
            public void onError(String message) {
                // On error the message is shown as a toast. The similar list was already cleared
                // and re-requested, so it reloads on its own path.
                ToastUtils.showToast(ctx,message);
                dismissDialog();
            }

            @Override
            protected void relogin(String message) {
                dismissDialog();
                if (!TextUtils.isEmpty(message)){
                    MyApplication.getInstance().setToken(ctx,message);
                }else {
                    startActivity(new Intent(ctx,LoginActivity.class));
                }
            }
        },MyApplication.getInstance().getToken());
        // Resetting num and clearing the adapter before getSimilar makes every product load start
        // the similar list from page 1. Without this, a reload would append page 1 again after the
        // old pages.
        num=1;
        similar.clear();
        getSimilar();
    }

    /**
     * Fetches one page of 10 similar items for the current id and appends it to the adapter. Page
     * 1 runs without a dialog because it accompanies getProduct; later pages show one.
     */
    public void getSimilar(){
        if (num>1) {
            showDialog("");
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", num + "");
        map.put("page_size", "10");
        ApiManager.Get("https://api.shop.example/api/items/similar", map,
                new MyCallBack<CommonListBeanBase<FlashSaleData>>() {
            @Override
            public void onSuccess(CommonListBeanBase<FlashSaleData> result) {
                dismissDialog();
                // Results are appended, not replaced; getProduct does the clearing before page 1.
                similar.addAll(result.getResult());
                similar.notifyDataSetChanged();
            }

            @Override
            protected void onError(String message) {
                super.onError(message);
                dismissDialog();
            }
        },MyApplication.getInstance().getToken());
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every tap; the cases below are the view ids this
        // page handles.
        super.onClick(v);
        switch (v.getId()){
            // Share requires a token. When the loaded detail asks for the oauth step, the
            // authorization dialog is shown instead of the share page.
            case R.id.left:
                //分享商品
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                    startActivity(new Intent(ctx,LoginActivity.class));
                }else {
                    if (productDetailInfo!=null){

                        if (productDetailInfo.getExtend_info().isShow_tb_oauth()){
                            author();
                        }else if (productDetailInfo.getBase_info()!=null) {
                            // Images for sharing follow the carousel rule: the image list when it
                            // is non-empty, otherwise just the cover image.
                            ArrayList<String> arr = new ArrayList<>();
                            if (productDetailInfo.getBase_info()!=null&&productDetailInfo.getBase_info().getImages()!=null&&
                                    productDetailInfo.getBase_info().getImages().size()>0){
                                // The list from base_info is cast and passed on as it is, so it
                                // has to be an ArrayList at runtime.
                                arr = (ArrayList<String>) productDetailInfo.getBase_info().getImages();
                            }else {
                                arr.add(productDetailInfo.getBase_info().getCover_image());
                            }
                            MobclickAgent.onEvent(this,"share");
                            // Share text, link and labels come straight from extend_info of the
                            // last loaded detail. The item id and coupon amount are turned into
                            // strings by concatenating them with "".
                            startActivity(new Intent(ctx, ShareActivity.class)
                                    .putExtra("activityId", productDetailInfo.getExtend_info().getActivity_id())
                                    .putExtra("itemId", "" + productDetailInfo.getBase_info().getItem_id())
                                    .putExtra("amount", "" + productDetailInfo.getExtend_info().getCoupon_money())
                                    .putExtra("title", productDetailInfo.getExtend_info().getContent())
                                    .putStringArrayListExtra("imgs", arr)
                                    .putExtra("share_click_url", productDetailInfo.getExtend_info().getShare_click_url())
                                    .putExtra("content", productDetailInfo.getExtend_info().getComment())
                                    .putExtra("download_link_text", productDetailInfo.getExtend_info().getDownload_link_text())
                                    .putExtra("invite_code_text", productDetailInfo.getExtend_info().getInvite_code_text()));
                        }

                    }
                }
                break;
            // The bottom button and the coupon button both open the coupon link through the trade
            // SDK, behind the same login and oauth checks as sharing.
            case R.id.right:
            case R.id.lingqu:
                //领取优惠券
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                    startActivity(new Intent(ctx,LoginActivity.class));
                }else {
                    if (productDetailInfo!=null){

                        if (productDetailInfo.getExtend_info().isShow_tb_oauth()){
                            author();
                        }else {
                            // coupon_click_url starts as "" and is set on each detail load; an
                            // empty link only shows a toast.
                            if (TextUtils.isEmpty(coupon_click_url)){
                                ToastUtils.showToast(ctx,"链接地址不存在");
                            }else {
                                //启动淘宝界面
                                MobclickAgent.onEvent(this,"buy");

                                // The link is opened natively first; the fail mode set below makes
                                // a failed native open fall back to an H5 page.
                                AlibcShowParams showParams = new AlibcShowParams();
                                showParams.setOpenType(OpenType.Native);
                                showParams.setBackUrl("alisdk://");
                                showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
                                // Tracking parameters travel with the open call; the Taoke params
                                // are built from empty strings.
                                Map<String, String> trackParams=new HashMap();
                                trackParams.put("isv_code","appisvcode");
                                trackParams.put("alibaba","阿里巴巴");
                                AlibcTrade.openByUrl(this, "", coupon_click_url, null,
                                        new WebViewClient(), new WebChromeClient(), showParams, new AlibcTaokeParams("",
                                        "", ""), trackParams, new AlibcTradeCallback() {
                                    @Override
                                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                        // The SDK result is shown through its toString. Failures
                                        // are logged under the "api" tag and answered with a
                                        // generic toast.
                                        ToastUtils.showToast(ctx,alibcTradeResult.toString());
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        Log.i("api",msg);
                                        ToastUtils.showToast(ctx,"失败");
                                    }
                                });
                            }
                        }

                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            // Membership page: WebActivity opens with user_center only when a detail is loaded, it
            // carries a level_up_target, and user_center is non-empty. Otherwise a logged-in tap
            // does nothing.
            case R.id.top1:
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                    startActivity(new Intent(ctx,LoginActivity.class));
                }else {
                    if (productDetailInfo!=null&&productDetailInfo.getExtend_info().getLevel_up_target()!=null&&
                            !TextUtils.isEmpty(user_center)) {
                        startActivity(new Intent(ctx, WebActivity.class).putExtra("url", user_center)
                                .putExtra("title", "会员信息"));
                    }
                }
                break;
            case R.id.fanhuishouye:
                //返回首页
                startActivity(new Intent(ctx,MainActivity.class));
                break;
            case R.id.product_is_shoucang_layout:
                //收藏商品
                if (productDetailInfo!=null) {
                    if (TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                        startActivity(new Intent(ctx,LoginActivity.class));
                    }else if (productDetailInfo.getExtend_info().getIs_collected().equals("true")){
                        //取消收藏
                        cancel_collect(productDetailInfo.getBase_info().getItem_id());
                    }else {
                        //收藏
                        collect(productDetailInfo.getBase_info().getItem_id());
                    }
                }
                break;
        }
    }

    String user_center;
    /**
     * Carousel callbacks. setImageResources is called only after productDetailInfo has been
     * assigned, which is why onImageClick can read it without a null check.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {

            // The photo viewer gets the full image list and the tapped position. With no image
            // list it gets only the cover image, matching the carousel's single entry.
            ArrayList<String> arr = new ArrayList<>();
            if (productDetailInfo.getBase_info()!=null&&productDetailInfo.getBase_info().getImages()!=null&&
            productDetailInfo.getBase_info().getImages().size()>0){
                arr = (ArrayList<String>) productDetailInfo.getBase_info().getImages();
            }else {
                arr.add(productDetailInfo.getBase_info().getCover_image());
            }
            startActivity(new Intent(ctx, ShowRealPhotoActivity.class)
                    .putStringArrayListExtra("picList",arr)
                    .putExtra("position", position));
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // FIT_XY stretches each image to the view's bounds regardless of its aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayImage(imageURL,imageView);
        }

    };
    /**
     * Empty until a detail load sets it; the coupon click checks it before opening anything.
     */
    String coupon_click_url = "";
    @Override
    protected void onStart() {
        super.onStart();
        // Only the first start loads, with a dialog; later starts leave reloading to onResume.
        if (first==1){
            getProduct(1);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        //onResume 前面可以判断一下 启动幾次onresume 然后根据启动次数作操作，否则第一次就会进去
        first++;
        // Stops the countdown while the page is hidden; it starts again only when a reload reaches
        // the countdown branch.
        hand.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // first > 2 means at least two pauses have happened. The first return (first == 2) skips
        // the reload; later returns reload silently with getProduct(2).
        if (first!=1) {
            if (first>2){
                getProduct(2);
            }
        }
        // The text from Utils.getCopy is checked on every resume, including the first one after
        // launch.
        String content= Utils.getCopy(ctx);
        if (!TextUtils.isEmpty(content)){
            // Spaces are removed on both sides before comparing with the last handled text in
            // Contents.JIANTIEBAN, so the same text with different spacing is not handled twice.
            // Text made only of spaces becomes empty and is skipped. The unstripped content is
            // what gets sent.
            String text=content.replaceAll(" ","");
            String lastText= Contents.JIANTIEBAN.replaceAll(" ","");
            if (!TextUtils.isEmpty(text)) {
                if (!lastText.equals(text)) {
                    handle(content);
                }
            }
        }
    }


    /**
     * Looks the text up through the query endpoint and shows a TklWindow either way. On success it
     * shows the found item's title and picture; on error it shows the raw text.
     */
    private void handle(String content){
        if (!TextUtils.isEmpty(content)) {
            // Recorded before the request, so the same text is skipped on later resumes even if
            // the lookup fails.
            Contents.JIANTIEBAN = content;
            Map<String, Object> map = new HashMap<>();
            map.put("tkl", content);
            ApiManager.Post("https://api.shop.example/api/query_tkl", map, new MyCallBack<CommonBeanBase<TklBean>>() {
                @Override
                public void onSuccess(CommonBeanBase<TklBean> result) {
                    // A lookup without a result finds no item: no popup.
                    if (result == null || result.getResult() == null) {
                        return;
                    }
                    // A popup that still exists is shown again and keeps the listener it was built
                    // with. The dismiss listener clears the field so the next lookup builds a
                    // fresh window.
                    if (tklWindow == null) {
                        tklWindow = new TklWindow(ProductActivity.this, result.getResult().getTitle(),
                                result.getResult().getPic(),new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()){
                                    case R.id.sure:
                                        tklWindow.dismiss();
                                        // Confirming switches this page to the found item: the id
                                        // is replaced, activityId is emptied so it drops out of
                                        // the request, and the page reloads with a dialog.
                                        id = result.getResult().getItem_id();
                                        activityId = "";
                                        getProduct(1);
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                tklWindow = null;
                            }
                        });
                    }
                    tklWindow.showAtLocation(binding.right, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }

                @Override
                public void onError(String message, String errorcode) {
                    // On error the popup shows the raw text without a picture, and confirming
                    // searches for that text in SearchResultActivity.
                    if (tklWindow == null) {
                        tklWindow = new TklWindow(ProductActivity.this, content, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()){
                                    case R.id.sure:
                                        tklWindow.dismiss();
                                        startActivity(new Intent(ctx, SearchResultActivity.class).putExtra("key",content));
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                tklWindow = null;
                            }
                        });
                    }
                    tklWindow.showAtLocation(binding.right, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }, MyApplication.getInstance().getToken());
        }
    }

    TklWindow tklWindow;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to CallbackContext from the login SDK, so the SDK's login flow started
        // from this page receives them.
        CallbackContext.onActivityResult(requestCode, resultCode, data);

    }



    @Override
    protected void onDestroy() {

        // Releases the trade SDK when this page is destroyed, before the base class's own
        // teardown.
        AlibcTradeSDK.destory();//当将使用到阿里百川sdk的代码块退出的时候，需要调用此方法进行销毁
        super.onDestroy();
        
    }

    /**
     * Created on the first author() call and reused on later ones.
     */
    private AuthorizationDialog mDialog ;
    /**
     * 授权
     */
    public void author() {
        if (mDialog == null) {
            mDialog = new AuthorizationDialog(ProductActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dissDialog();
                    // The oauth request has no query parameters; only the token is sent with it.
                    ApiManager.Get("https://api.shop.example/api/user/tb_oauth",
                            new HashMap<String, String>(), new MyCallBack<CommonBeanBase<OauthBean>>() {
                                @Override
                                public void onSuccess(final CommonBeanBase<OauthBean> result) {
                                    // Already logged in: the oauth URL opens directly, with an
                                    // empty tracking map.
                                    if (AlibcLogin.getInstance().isLogin()) {
                                        //已登录，启动授权
                                        AlibcShowParams showParams = new AlibcShowParams();
                                        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                                        Map<String, String> trackParams = new HashMap();
                                        String authurl = result.getResult().getTb_oauth_url();
                                        AlibcTrade.openByUrl(ProductActivity.this, "", authurl,
                                                null, new WebViewClient(), new WebChromeClient(), showParams,
                                                alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                                                    @Override
                                                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                                        ToastUtils.showToast(ctx, alibcTradeResult.toString());
                                                    }

                                                    @Override
                                                    public void onFailure(int code, String msg) {
                                                        Log.i("api", msg);
                                                        ToastUtils.showToast(ctx, "api登录失败");
                                                    }
                                                });

                                    } else {
                                        // Not logged in: showLogin runs first, and the URL opens
                                        // only after login succeeds, this time with null tracking
                                        // params.
                                        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                                            @Override
                                            public void onSuccess(int i, String s, String s1) {
                                                //授权
                                                //启动淘宝界面
                                                AlibcShowParams showParams = new AlibcShowParams();

                                                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "",
                                                        "");
                                                String authurl =result.getResult().getTb_oauth_url();
                                                AlibcTrade.openByUrl(ProductActivity.this, "", authurl, null,
                                                        new WebViewClient(), new WebChromeClient(), showParams,
                                                        alibcTaokeParams, null, new AlibcTradeCallback() {
                                                            @Override
                                                            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                                                ToastUtils.showToast(ctx,alibcTradeResult.toString());
                                                            }

                                                            @Override
                                                            public void onFailure(int code, String msg) {
                                                                Log.i("api",msg);
                                                                ToastUtils.showToast(ctx,"失败");
                                                            }
                                                        });

                                            }

                                            @Override
                                            public void onFailure(int i, String s) {
                                                Log.i("api登录",s);
                                                ToastUtils.showToast(ctx,"api登录失败");
                                            }
                                        });

                                    }
                                }
                            },MyApplication.getInstance().getToken());
                }
            });
        }
        mDialog.showAtLocation(binding.right, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 收藏商品
     * @param id
     */
    public void collect(String id) {
        // Collects one item by id. On success the icon and text switch to the collected state at
        // once, then a silent reload refreshes is_collected so the next tap cancels.
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", id);
        ApiManager.Post("https://api.shop.example/api/user/collect", map,
                new MyCallBack<CommonBeanBase>() {
            @Override
            public void onSuccess(CommonBeanBase result) {
                super.onSuccess(result);
                ToastUtils.showToast(ctx, "收藏成功");
                binding.productIsShoucangImage.setImageResource(R.mipmap.shoucang_s);
                binding.productIsShoucangText.setTextColor(getResources().getColor(R.color.red_moren));
                binding.productIsShoucangText.setText("已收藏");

                getProduct(2);
            }

            @Override
            protected void relogin(String message) {
                // After the base relogin handling, this path always opens LoginActivity and does
                // not store a token the way getProduct's relogin does.
                super.relogin(message);
                startActivity(new Intent(ctx, LoginActivity.class));
            }
        }, MyApplication.getInstance().getToken());
    }

    /**
     * Removes one item from the collection. The endpoint takes a list under "items[]", so the
     * single id is wrapped in a one-element list.
     */
    public void cancel_collect(String id) {
        List<String> items = new ArrayList<>();
        items.add(id);
        Map<String,Object> map = new HashMap<>();
        map.put("items[]",items);

        ApiManager.Post("https://api.shop.example/api/user/cancel_collect", map, new MyCallBack<CommonBeanBase>() {
            @Override
            public void onSuccess(CommonBeanBase result) {
                // The view switches to the uncollected state immediately, and the silent reload
                // then brings is_collected in line with it.
                ToastUtils.showToast(ctx,"已取消收藏");
                binding.productIsShoucangImage.setImageResource(R.mipmap.shoucang_iss);
                binding.productIsShoucangText.setTextColor(getResources().getColor(R.color.edit_fenge));
                binding.productIsShoucangText.setText("收藏");

                getProduct(2);
            }

            @Override
            protected void relogin(String message) {
                super.relogin(message);
                startActivity(new Intent(ctx,LoginActivity.class));
            }
        },MyApplication.getInstance().getToken());
    }
}
