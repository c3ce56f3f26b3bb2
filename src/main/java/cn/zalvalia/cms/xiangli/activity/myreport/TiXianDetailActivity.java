/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more. A
 * refresh resets the page counter to 1 after a delay, and initDate clears the adapter on page 1.
 * It then requests that page with 20 rows, appends the rows and advances the counter. Load-more
 * requests the next page only once num has moved past 1. A page shorter than 20 rows stops further
 * loading.
 */
package cn.zalvalia.cms.xiangli.activity.myreport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.BaseActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PagerModel;
import cn.zalvalia.cms.xiangli.bean.tixian.TiXianDetailItem;
import cn.zalvalia.cms.xiangli.databinding.ActivityTiXianDetailBinding;
import cn.zalvalia.cms.xiangli.model.TiXianDetailsHolder;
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

public class TiXianDetailActivity extends BaseActivity<ActivityTiXianDetailBinding> {
    /**
     * Created on the activity's thread, so the delayed refresh and load-more runnables run there
     * and may touch the views.
     */
    private Handler handler = new Handler();
    /**
     * Next page to request, counting from 1; it moves up only after a non-null response.
     */
    private int num = 1;

    /**
     * Row views come from TiXianDetailsHolder; rows are added by initDate and cleared on page 1.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new TiXianDetailsHolder(parent);
        }
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_ti_xian_detail;
    }

    @Override
    protected void onCreate() {
        // The adapter and listeners are attached before the binding receives the activity and the
        // title is set.
        createView();
        binding.setTixiandetail(this);
        mHeadView.setTitle("提现明细");
    }

    private void createView() {
        binding.tixianDetailRecycler.setAdapter(adapter);
        binding.tixianDetailRecycler.setEmptyView(R.layout.empty);;
        initData();
        mHeadView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // The list is wired with a light grey divider, the refresh and load-more listener below,
        // and an item-click listener whose body is empty.
        Utils.initListView(ctx, binding.tixianDetailRecycler, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                // The reload starts only after Contents.REFLASHTIME milliseconds.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 1, so initDate clears the adapter before the reload.
                        num = 1;
                        //清除数据开始加载
                        initDate();
                    }
                }, Contents.REFLASHTIME);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Turns off the refresh indicator before loading the next page.
                        binding.tixianDetailRecycler.setRefreshing(false);
                        // While num is still 1, load-more is ignored, so the first page only
                        // arrives through a refresh.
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

    private void initDate() {
        if (num == 1) {
            if (adapter != null) adapter.clear();
        }
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        // Example: after two successful loads num is 3, so this requests page 3 with a page size
        // of 20.
        map.put("page", num + "");
        map.put("page_size", 20 + "");
        ApiManager.Get("https://api.shop.example/api/user/tx_details", map, new MyCallBack<CommonBeanBase<PagerModel<TiXianDetailItem>>>() {
            @Override
            public void onSuccess(CommonBeanBase<PagerModel<TiXianDetailItem>> result) {
                dismissDialog();
                if (result != null && result.getResult() != null) {
                    if (result != null && result.getResult() != null) {
                        // Advances even when the page is empty, so the next load asks for the
                        // following page.
                        num++;
                        List<TiXianDetailItem> list =result.getResult().getData();
                        if (list != null && list.size()>0){
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        // A short page ends paging; for example, 13 rows stop load-more. Exactly
                        // 20 rows keep it on, and the next call may return an empty list, which
                        // also stops it.
                        if (list == null || list.size()<20){
                            adapter.stopMore();
                        }
                    } else {
                        adapter.stopMore();
                    }
                }

            }

            @Override
            public void onError(String message) {
                // num is unchanged on error, so the next load asks for the same page again.
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }

            @Override
            protected void relogin(String token) {
                // A non-empty token is stored for later requests, and this page is not reloaded.
                // An empty token opens login. The dialog is dismissed either way.
                dismissDialog();
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }
}
