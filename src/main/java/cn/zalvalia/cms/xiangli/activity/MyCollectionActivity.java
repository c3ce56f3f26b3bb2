/*
 * Shows the user's saved items in a paged, pull-to-refresh list, and offers an edit mode in which
 * rows can be ticked and removed through the server. getdata fetches pages of ten, using num as
 * the next page number. It clears the adapter when num is 1 and stops load-more once a short or
 * empty page arrives. While isbianji is true, each row's type is 1, and refresh and load-more are
 * blocked. Leaving edit mode resumes load-more, and if cancel_collect removed rows, it also
 * reloads from page 1.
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
import cn.zalvalia.cms.xiangli.bean.MyShouCangBean;
import cn.zalvalia.cms.xiangli.bean.MyShouCangItemBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityMyCollectionBinding;
import cn.zalvalia.cms.xiangli.model.MyShouCangHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class MyCollectionActivity extends BaseActivity<ActivityMyCollectionBinding> {

    /**
     * Each call to OnCreateViewHolder overwrites this field, so it holds only the most recently
     * created holder.
     */
    private MyShouCangHolder myShouCangHolder;
    /**
     * Next page to request. It starts at 1, goes up after each response that carries a data list,
     * and is set back to 1 by refresh and by the reload after deletions.
     */
    private int num = 1;
    /**
     * True while edit mode is on. The pull listener and the item click listener both branch on it.
     */
    private boolean isbianji = false;
    /**
     * Whether every row is currently selected. It picks the select-all icon and which way the
     * select-all button flips the rows.
     */
    boolean isallselect = false;
    /**
     * Set whenever stopMore is called, here or in getdata, so that leaving edit mode knows to call
     * resumeMore.
     */
    boolean isHaveStopMore=false;
    /**
     * Records that rows were removed, so that leaving edit mode reloads from page 1.
     */
    boolean needReload = false;

    /**
     * Row data lives only in this adapter. Every handler reads and changes rows in place through
     * getAllData and then calls notifyDataSetChanged to rebind them.
     */
    private RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            myShouCangHolder = new MyShouCangHolder(parent);
            return myShouCangHolder;
        }
    };
    private Handler handler = new Handler();

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_my_collection;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.mySCRecycler.setEmptyView(R.layout.empty);
        binding.mySCRecycler.setAdapter(adapter);
        binding.mySCBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.mySCRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label decides the direction: the first label enters edit mode
                // and any other label leaves it. The label, isbianji and the button bar must
                // therefore change together.
                if (binding.mySCRight.getText().equals("编辑")) {
                    isbianji = true;
                    binding.mySCRight.setText("完成");
                    binding.mySCBtnLayout.setVisibility(View.VISIBLE);
                    List<MyShouCangItemBean> allData = adapter.getAllData();
                    List<MyShouCangItemBean> newdata = new ArrayList<>();
                    for (int i = 0; i < allData.size(); i++) {
                        // Rows are changed in place: type 1 marks edit mode on each row, and
                        // notifyDataSetChanged below redraws them.
                        allData.get(i).setType(1);
                        newdata.add(allData.get(i));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    isbianji = false;
                    binding.mySCRight.setText("编辑");
                    binding.mySCBtnLayout.setVisibility(View.GONE);
                    List<MyShouCangItemBean> allData = adapter.getAllData();
                    List<MyShouCangItemBean> newdata = new ArrayList<>();
                    for (int i = 0; i < allData.size(); i++) {
                        allData.get(i).setType(0);
                        newdata.add(allData.get(i));
                    }
                    // resumeMore runs whenever stopMore was called earlier, whether that was
                    // during editing or by getdata after a short page.
                    if (isHaveStopMore){
                        adapter.resumeMore();
                    }
                    adapter.notifyDataSetChanged();
                    // needReload is set by cancel_collect. Resetting num to 1 makes getdata clear
                    // the adapter before adding page 1, so the list is rebuilt rather than
                    // appended to.
                    if (needReload) {
                        needReload = false;
                        num = 1;
                        getdata();
                    }
                }
            }
        });
        initProduct();

        initClick();

    }

    private void initClick(){
        binding.mySCQuanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If every row is already selected, all rows are deselected and the plain icon is
                // restored. Otherwise all rows are selected and isallselect becomes true.
                if (isallselect){
                    isallselect=!isallselect;
                    binding.mySCQuanxuan.setImageResource(R.mipmap.image_isselect);
                    List<MyShouCangItemBean> allData = adapter.getAllData();
                    for (int i = 0; i < allData.size(); i++) {
                        allData.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    isallselect=isallselect?false:true;
                    binding.mySCQuanxuan.setImageResource(R.mipmap.image_select);
                    List<MyShouCangItemBean> allData = adapter.getAllData();
                    for (int i = 0; i < allData.size(); i++) {
                        allData.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.mySCShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are gathered in list order from rows whose select flag is set.
                // cancel_collect is called even when no row is selected.
                List<MyShouCangItemBean> allData = adapter.getAllData();
                List<String> selectedIds = new ArrayList<>();
                for (int i = 0; i < allData.size(); i++) {
                    if (allData.get(i).isSelect()){
                        selectedIds.add(allData.get(i).getItem_id());
                    }
                }
                cancel_collect(selectedIds);
            }
        });
    }

    private void initProduct() {
        // The recycler, a divider of width 10 in color #f6f6f6, the adapter, the pull listener and
        // the item click listener are all wired in one call.
        Utils.initListView(this, binding.mySCRecycler, new DividerDecoration(Color.parseColor("#f6f6f6"), 10), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                // While editing, the refresh spinner is stopped at once, so the rows being edited
                // are not replaced. Otherwise page 1 is fetched after the Contents.REFLASHTIME
                // delay.
                if (isbianji) {
                    binding.mySCRecycler.setRefreshing(false);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            num = 1;
                            getdata();
                        }
                    }, Contents.REFLASHTIME);
                }

            }

            @Override
            public void onLoadMore() {
                if (isbianji) {
                    // Load-more during editing stops the footer and records that in
                    // isHaveStopMore, so leaving edit mode can resume it.
                    isHaveStopMore = true;
                    adapter.stopMore();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.mySCRecycler.setRefreshing(false);
                            // With num at 1 no page has arrived since the last reset, so load-more
                            // skips the fetch and leaves page 1 to the refresh path.
                            if (num != 1)
                                getdata();
                        }
                    }, 500);
                }
            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                List<MyShouCangItemBean> allData = adapter.getAllData();
                if (isbianji) {
                    // After toggling the tapped row, anyUnselected becomes 1 if any row is still
                    // unselected; the select-all icon is lit only when every row is selected.
                    int anyUnselected = 0;
                    // Example: three rows all selected and row 1 tapped. Row 1 becomes unselected,
                    // anyUnselected becomes 1, isallselect becomes false and the plain icon is
                    // shown.
                    for (int i = 0; i < allData.size(); i++) {
                        if (i == position) {
                            boolean select = allData.get(i).isSelect();
                            allData.get(i).setSelect(!select);
                        }
                        if (!allData.get(i).isSelect()) {
                            anyUnselected = 1;
                        }
                    }
                    if (anyUnselected == 1) {
                        isallselect = false;
                    } else {
                        isallselect = true;
                    }
                    if (isallselect) {
                        binding.mySCQuanxuan.setImageResource(R.mipmap.image_select);
                    } else {
                        binding.mySCQuanxuan.setImageResource(R.mipmap.image_isselect);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode, a tap opens ProductActivity with the row's item id and an
                    // empty activityId.
                    startActivity(new Intent(ctx, ProductActivity.class)
                            .putExtra("activityId", "")
                            .putExtra("id", "" + allData.get(position).getItem_id()));
                }
            }
        });
    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        // page_size 10 must match the list.size() < 10 check below, which decides when paging
        // ends.
        map.put("page", "" + num);
        map.put("page_size", "10");
        ApiManager.Get("https://api.backend.example/api/user/collects", map, new MyCallBack<CommonBeanBase<MyShouCangBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<MyShouCangBean> result) {
                //清空adapter
                if (num == 1) {
                    // Page 1 replaces every row instead of appending, so a refresh does not
                    // duplicate rows already shown.
                    if (null != adapter) {
                        adapter.clear();
                    }
                }
                if (result.getResult() != null && result.getResult().getData() != null) {
                    // num goes up whenever the data list is non-null, even if it is empty.
                    num++;
                    List<MyShouCangItemBean> list = result.getResult().getData();
                    if (null != list && list.size() > 0) {
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            // Incoming rows start unselected and with type 0.
                            list.get(i1).setSelect(false);
                            list.get(i1).setType(0);
                        }
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    // Example: if a page of 7 rows arrives, 7 < 10 means no further page is
                    // expected, so load-more is stopped.
                    if (list.size() < 10) {
                        //不足十条,取消监听
                        isHaveStopMore = true;
                        adapter.stopMore();
                    }
                } else {
                    //没有数据，请求全部完成
                    isHaveStopMore = true;
                    adapter.stopMore();
                }


            }

            @Override
            protected void onError(String message) {
                // num is left unchanged on error, so the next attempt asks for the same page
                // again.
                ToastUtils.showToast(ctx, message);
                binding.mySCRecycler.setRefreshing(false);
            }
        }, MyApplication.getInstance().getToken());

    }

    public void cancel_collect(List<String> itemIds) {
        Map<String, Object> map = new HashMap<>();
        // The ids are sent together as one list under the "items[]" key.
        map.put("items[]",itemIds);
        ApiManager.Post("https://api.backend.example/api/user/cancel_collect", map, new MyCallBack<CommonBeanBase>() {
            @Override
            public void onSuccess(CommonBeanBase result) {
                super.onSuccess(result);

                // On success, the rows whose ids were sent are removed; leaving edit mode then
                // fetches page 1 again.
                List<MyShouCangItemBean> allData = adapter.getAllData();
                List<MyShouCangItemBean> newdata = new ArrayList<>();
                for (int i = 0; i < allData.size(); i++) {
                    // Example: rows A, B and C with B's id in itemIds leave A and C. Ids are
                    // matched by String equality.
                    if (!itemIds.contains(allData.get(i).getItem_id())){
                        newdata.add(allData.get(i));
                    }
                }
                // Rebuilding through clear and addAll keeps the remaining rows in their earlier
                // order.
                adapter.clear();
                adapter.addAll(newdata);
                adapter.notifyDataSetChanged();
                // The server's later pages moved up by the removed rows: paging starts again when
                // edit mode ends, so that none of them is skipped.
                needReload = true;
            }

            @Override
            protected void onError(String message) {
                super.onError(message);
                // An empty or null message falls back to a fixed toast text.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(ctx, "取消失败");
                } else {
                    ToastUtils.showToast(ctx, message);
                }
            }
        }, MyApplication.getInstance().getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除内存缓存
        ImageLoader.getInstance().clearMemoryCache();
    }


}
