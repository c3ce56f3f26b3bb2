/*
 * Shows the user's browsing trace as a three-column grid, loaded by a single request when the
 * screen opens, with no paging. Tapping a cell opens ProductActivity with that item's info id. The
 * clear button asks for confirmation in a dialog, then posts a flush request and empties the grid
 * only when that request succeeds.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.zuji.MyZuJiItemBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityMyZuJiBinding;
import cn.zalvalia.cms.xiangli.dialog.ClearDialog;
import cn.zalvalia.cms.xiangli.model.MyZuJiHolder;
import cn.zalvalia.cms.xiangli.utils.GridItemDecoration;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

import uwant.com.mylibrary.bean.request.BaseResult;
import uwant.com.mylibrary.bean.request.CommonListBeanBase;

public class MyZuJiActivity extends BaseActivity<ActivityMyZuJiBinding> {
    /**
     * Holds only MyZuJiItemBean rows, because getdata is the only code that adds to it. The click
     * handler relies on that for its cast.
     */
    public RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyZuJiHolder(parent);
        }
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_my_zu_ji;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.zujiRecycler.setEmptyView(R.layout.empty);
        binding.zujiRecycler.setAdapter(adapter);
        binding.zujiHead.setTitle("我的足迹");
        binding.zujiHead.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.zujiHead.setFuncRightListener("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                MyZuJiItemBean item = (MyZuJiItemBean) adapter.getItem(i);
                startActivity(new Intent(ctx, ProductActivity.class).putExtra("id",item.getInfo_id()));
            }
        });
        initPro();
    }

    private void initPro() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // The span lookup and the layout manager both use 3 columns, so the two numbers must
        // change together.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));
        binding.zujiRecycler.addItemDecoration(new GridItemDecoration(this));
        binding.zujiRecycler.setLayoutManager(gridLayoutManager);
        // With notify-on-change off, addAll and clear don't redraw the grid by themselves, which
        // is why each call is followed by notifyDataSetChanged.
        adapter.setNotifyOnChange(false);
        getdata();
    }

    private void getdata(){
        ApiManager.Get("https://api.backend.example/api/user/trace", new HashMap<String, String>(), new MyCallBack<CommonListBeanBase<MyZuJiItemBean>>() {
            @Override
            public void onSuccess(CommonListBeanBase<MyZuJiItemBean> result) {
                super.onSuccess(result);
                // A null result or null list leaves the grid unchanged. New rows are appended to
                // any rows already present.
                if (result!=null&&result.getResult()!=null){
                    adapter.addAll(result.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        },MyApplication.getInstance().getToken());
    }

    private void clean() {
        new ClearDialog(ctx, "是否清空足迹", "提示", new ClearDialog.IsConfirm() {
            @Override
            public void isConfirm(boolean isConfirm) {
                // Only a confirmation sends the flush request. The adapter is cleared in
                // onSuccess, so a failed request leaves the rows on screen.
                if (isConfirm){
                    ApiManager.Post("https://api.backend.example/api/user/flush_trace", new HashMap<String, Object>(), new MyCallBack<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            super.onSuccess(result);
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                    },MyApplication.getInstance().getToken());
                }
            }
        }).showAtLocation(binding.zujiHead, Gravity.CENTER,0,0);
    }
    @Override
    protected void onDestroy() {
        // ImageLoader's memory cache is shared by the whole app, so this clears more than this
        // screen's thumbnails.
        super.onDestroy();
        //清除内存缓存
        ImageLoader.getInstance().clearMemoryCache();
    }
}
