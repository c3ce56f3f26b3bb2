/*
 * Shows the user's KaJuanDetailBean items in two lists, split by platform, from a single request
 * made in onCreate. onCreate gives each recycler its own adapter and a MyLinearLayoutManager, then
 * getData fetches all items with an empty parameter map and the stored token. Items whose platform
 * is 1 go to mTAdapter and the kJMeituan section; all others go to dZAdapter and the kJDazhong
 * section. A section with no items is hidden, and when both are empty a shared empty view is shown
 * in their place.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.KaJuanDetailBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityZhuanJiBinding;
import cn.zalvalia.cms.xiangli.model.KJPHolder;
import cn.zalvalia.cms.xiangli.utils.MyLinearLayoutManager;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uwant.com.mylibrary.bean.request.CommonListBeanBase;

public class KaJuanActivity extends BaseActivity<ActivityZhuanJiBinding> {
    /**
     * Holds the items whose platform is 1; both adapters draw their rows with KJPHolder.
     */
    RecyclerArrayAdapter<KaJuanDetailBean> mTAdapter = new RecyclerArrayAdapter<KaJuanDetailBean>(this) {

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new KJPHolder(parent);
        }
    };
    /**
     * Holds every item whose platform is not 1, whatever other value it has.
     */
    RecyclerArrayAdapter<KaJuanDetailBean> dZAdapter = new RecyclerArrayAdapter<KaJuanDetailBean>(this) {

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new KJPHolder(parent);
        }
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_zhuan_ji;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.kJMeituan.setAdapter(mTAdapter);
        binding.kJMeituan.setEmptyView(R.layout.empty);
        MyLinearLayoutManager meituanLayoutManager = new MyLinearLayoutManager(this);
        binding.kJMeituan.setLayoutManager(meituanLayoutManager);
        // With automatic notification off, addAll does not refresh the list by itself, which is
        // why getData calls notifyDataSetChanged after adding.
        mTAdapter.setNotifyOnChange(false);

        binding.kJDazhong.setAdapter(dZAdapter);
        binding.kJDazhong.setEmptyView(R.layout.empty);
        MyLinearLayoutManager dazhongLayoutManager = new MyLinearLayoutManager(this);
        binding.kJDazhong.setLayoutManager(dazhongLayoutManager);
        dZAdapter.setNotifyOnChange(false);
        initClick();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void initClick() {
        binding.kJHead.setTitle("卡卷包");

        //标题处设置返回按钮监听
        binding.kJHead.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getData() {
        showDialog(null);
        // Sends an empty parameter map and does no paging, so both sections are rebuilt from this
        // one response.
        ApiManager.Get("https://api.shop.example/api/user/kaquan", new HashMap<>(), new MyCallBack<CommonListBeanBase<KaJuanDetailBean>>() {

            @Override
            public void onSuccess(CommonListBeanBase<KaJuanDetailBean> response) {
                dismissDialog();
                // Both adapters are cleared first, so a repeated call replaces the lists instead
                // of appending to them.
                mTAdapter.clear();
                dZAdapter.clear();
                List<KaJuanDetailBean> mtlist = new ArrayList<>();
                List<KaJuanDetailBean> dzlist = new ArrayList<>();
                List<KaJuanDetailBean> result = response.getResult();
                for (int i = 0; i < result.size(); i++) {
                    // Example: items with platforms 1, 2 and 1 put two items in mtlist and one in
                    // dzlist.
                    if (result.get(i).getPlatform() == 1) {
                        mtlist.add(result.get(i));
                    } else {
                        dzlist.add(result.get(i));
                    }
                }

                // When no item arrived at all, both sections are hidden and only the empty view
                // shows.
                if (mtlist.size() == 0 && dzlist.size() == 0) {
                    binding.kJDazhongLayout.setVisibility(View.GONE);
                    binding.kJMeituanLayout.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    if (mtlist.size() > 0) {
                        binding.kJMeituanLayout.setVisibility(View.VISIBLE);
                        mTAdapter.addAll(mtlist);
                        mTAdapter.notifyDataSetChanged();
                    } else {
                        binding.kJMeituanLayout.setVisibility(View.GONE);
                    }

                    if (dzlist.size() > 0) {
                        binding.kJDazhongLayout.setVisibility(View.VISIBLE);
                        dZAdapter.addAll(dzlist);
                        dZAdapter.notifyDataSetChanged();
                    } else {
                        binding.kJDazhongLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void onError(String message) {
                // Dismisses the dialog before passing the message on to MyCallBack's default error
                // handling.
                dismissDialog();
                super.onError(message);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, MyApplication.getInstance().getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the image loader's in-memory cache when this screen is destroyed.
        ImageLoader.getInstance().clearMemoryCache();
    }
}
