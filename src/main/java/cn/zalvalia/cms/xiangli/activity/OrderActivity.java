/*
 * A paged list of the user's orders, with four status tabs and pull-to-refresh and load-more
 * backed by one shared request method. A tab click or a refresh sets num back to 1 and calls
 * initDate. On page 1, initDate clears the list and opens a new list generation in lists. Each
 * successful page appends its orders and advances num. A page shorter than 20 ends load-more. The
 * handler delays refresh and load-more, and onDestroy cancels anything still pending.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PagerModel;
import cn.zalvalia.cms.xiangli.bean.order.OrderBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityOrderBinding;
import cn.zalvalia.cms.xiangli.model.OrderListHolder;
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

public class OrderActivity extends BaseActivity<ActivityOrderBinding> {

    /**
     * Adapter with one OrderListHolder per order; pages are appended to it in order.
     */
    RecyclerArrayAdapter<OrderBean> adapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderListHolder(parent);
        }
    };

    /**
     * Runs the delayed refresh and load-more work; onDestroy clears it.
     */
    private Handler handler = new Handler();
    /**
     * The next page to request; it starts at 1, goes up only after a successful response with a
     * result, and goes back to 1 on a tab click or a refresh.
     */
    private int num = 1;
    /**
     * Status code sent to the server for the selected tab: 0 to 3 for the first to fourth tab.
     */
    int status = 0;
    /**
     * Counts the lists started from page 1 (tab switch or refresh); a page answered for an earlier
     * one is dropped.
     */
    private int lists = 0;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_order;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        createView();
        binding.setEvents(this);
    }

    private void createView() {
        binding.recycle.setAdapter(adapter);
        binding.recycle.setEmptyView(R.layout.empty);
        // This only wires the list listeners; it sends no request.
        initData();
        binding.orderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        Utils.initListView(ctx, binding.recycle,
                new DividerDecoration(Color.parseColor("#dddddd"), 0),
                adapter,
                new PullListener() {
                    @Override
                    public void onRefresh() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Setting num to 1 makes initDate clear the list and start a new
                                // generation.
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
                                // Ends any refresh spinner, then asks for the next page only if
                                // num is past 1, meaning a page has loaded since the last reset;
                                // for example, after page 1 succeeds num is 2 and page 2 is
                                // requested.
                                binding.recycle.setRefreshing(false);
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
     * Builds and sends one page request from status, num and the starting intent's "isTeam" extra;
     * the callback appends the page and decides whether more pages exist.
     */
    private void initDate() {
        // A fresh list starts empty, so orders from the previous tab or refresh are not mixed in.
        if (num == 1 && adapter != null) {
            adapter.clear();
        }
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("status", status + "");
        // For example, a refresh moves lists from 1 to 2 (forList 2), and a tab click before its
        // answer moves lists to 3, so the refresh page is then dropped. Later pages reuse the
        // current value, so they count with the list they extend.
        final int forList = num == 1 ? ++lists : lists;
        map.put("page", num + "");
        map.put("is_team", getIntent().getStringExtra("isTeam"));
        // Must match the 20 in the short-page check below.
        map.put("page_size", "20");

        ApiManager.Get("https://api.shop.example/api/user/orders", map, new MyCallBack<CommonBeanBase<PagerModel<OrderBean>>>() {
            @Override
            public void onSuccess(CommonBeanBase<PagerModel<OrderBean>> result) {
                // A dropped page leaves the dialog and num alone; the newer request, which also
                // showed the dialog, dismisses it.
                if (forList != lists) {
                    return;
                }
                dismissDialog();
                if (result != null) {
                    if (result != null && result.getResult() != null) {
                        // Advanced even when the page is empty, so the next load-more asks for the
                        // page after it.
                        num = num + 1;
                        List<OrderBean> list = result.getResult().getData();
                        if (list != null && list.size() > 0) {
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        // For example, 20 orders keep load-more on, while 7 orders or a null list
                        // end it.
                        if (list == null || list.size() < 20) {
                            adapter.stopMore();
                        }
                    } else {
                        adapter.stopMore();
                    }
                }
            }

            @Override
            public void onError(String message) {
                // num is unchanged, so a later load-more asks for the same page again.
                ToastUtils.showToast(ctx, message);
                dismissDialog();
                adapter.stopMore();
                binding.recycle.setRefreshing(false);
            }

            @Override
            protected void relogin(String token) {
                dismissDialog();
                // A non-empty token is stored and an empty one opens LoginActivity; the page is
                // not requested again here.
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }

    @Override
    public void onClick(View v) {
        // Each tab branch stores its status, gives itself white text on the red drawable, sets the
        // other three to grey text with no background, and reloads from page 1.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.first:
                status = 0;
                binding.first.setTextColor(Color.parseColor("#ffffff"));
                binding.first.setBackgroundResource(R.drawable.background_search_smallred);
                binding.second.setTextColor(Color.parseColor("#565656"));
                binding.second.setBackgroundResource(0);
                binding.third.setTextColor(Color.parseColor("#565656"));
                binding.third.setBackgroundResource(0);
                binding.fourth.setTextColor(Color.parseColor("#565656"));
                binding.fourth.setBackgroundResource(0);
                num = 1;
                initDate();
                break;
            case R.id.second:
                status = 1;
                binding.second.setTextColor(Color.parseColor("#ffffff"));
                binding.second.setBackgroundResource(R.drawable.background_search_smallred);
                binding.first.setTextColor(Color.parseColor("#565656"));
                binding.first.setBackgroundResource(0);
                binding.third.setTextColor(Color.parseColor("#565656"));
                binding.third.setBackgroundResource(0);
                binding.fourth.setTextColor(Color.parseColor("#565656"));
                binding.fourth.setBackgroundResource(0);
                num = 1;
                initDate();
                break;
            case R.id.third:
                status = 2;
                binding.third.setTextColor(Color.parseColor("#ffffff"));
                binding.third.setBackgroundResource(R.drawable.background_search_smallred);
                binding.first.setTextColor(Color.parseColor("#565656"));
                binding.first.setBackgroundResource(0);
                binding.second.setTextColor(Color.parseColor("#565656"));
                binding.second.setBackgroundResource(0);
                binding.fourth.setTextColor(Color.parseColor("#565656"));
                binding.fourth.setBackgroundResource(0);
                num = 1;
                initDate();
                break;
            case R.id.fourth:
                status = 3;
                binding.fourth.setTextColor(Color.parseColor("#ffffff"));
                binding.fourth.setBackgroundResource(R.drawable.background_search_smallred);
                binding.first.setTextColor(Color.parseColor("#565656"));
                binding.first.setBackgroundResource(0);
                binding.second.setTextColor(Color.parseColor("#565656"));
                binding.second.setBackgroundResource(0);
                binding.third.setTextColor(Color.parseColor("#565656"));
                binding.third.setBackgroundResource(0);
                num = 1;
                initDate();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing pending runnables keeps a delayed refresh or load-more from calling
            // initDate after the screen is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
