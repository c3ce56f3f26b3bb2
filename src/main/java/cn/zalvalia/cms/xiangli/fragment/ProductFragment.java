/*
 * Shows a pull-to-refresh list filled page by page, 20 items at a time, from the moments endpoint
 * with type 1. num holds the next page to request. Refresh resets num to 1, so initDate clears the
 * list and loads page one. Load-more asks for the following page only once num has moved past 1.
 * Each answer is appended to the list. A short or missing page ends load-more. A token sent back
 * with a relogin replaces the stored one, and without one the login screen opens.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PagerModel;
import cn.zalvalia.cms.xiangli.bean.fx.FXList;
import cn.zalvalia.cms.xiangli.databinding.FragmentProductBinding;
import cn.zalvalia.cms.xiangli.model.HotProductListHolder;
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

public class ProductFragment extends BaseFragment implements View.OnClickListener {

    View rootView;
    FragmentProductBinding fragmentProductBinding;
    /**
     * A no-argument Handler is bound to the looper of the thread that builds the fragment, and the
     * delayed refresh and load-more steps run there.
     */
    private Handler handler = new Handler();
    /**
     * num rises by one for every non-null result, including one that holds an empty page.
     */
    private int num = 1;

    @Override
    public View initView() {
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.fragment_product, null);
        fragmentProductBinding = DataBindingUtil.bind(rootView);
        fragmentProductBinding.setEvents(this);
        createView();
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

    private void createView() {
        fragmentProductBinding.recyle.setAdapter(danpin);
        fragmentProductBinding.recyle.setEmptyView(R.layout.empty);
        initProduct();
    }

    private void initProduct() {
        // The item click listener here is empty, so tapping a row has no effect.
        Utils.initListView(getActivity(), fragmentProductBinding.recyle, new DividerDecoration(Color.parseColor("#dddddd"), 0), danpin, new PullListener() {
            @Override
            public void onRefresh() {
                // After Contents.REFLASHTIME milliseconds, num is set back to 1 so that initDate
                // clears the old rows before asking for page one.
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
                // After 500 ms the refresh indicator is stopped. Nothing is requested while num is
                // still 1, so the first page comes only through refresh.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentProductBinding.recyle.setRefreshing(false);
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
     * For example, after pages 1 and 2 have arrived, num is 3 and this sends page=3 with
     * page_size=20. The list is cleared only before page one, and a progress dialog stays up until
     * the callback dismisses it.
     */
    private void initDate() {
        if (num == 1) {
            if (danpin != null) danpin.clear();
        }
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("page", num + "");
        map.put("page_size", "20");
        ApiManager.Get("https://api.demo.example/api/moments", map, new MyCallBack<CommonBeanBase<PagerModel<FXList>>>() {
            @Override
            public void onSuccess(CommonBeanBase<PagerModel<FXList>> result) {
                dismissDialog();
                // With no result the dialog closes, num stays unchanged and load-more ends.
                if (result == null || result.getResult() == null) {
                    danpin.stopMore();
                    return;
                }
                // The counter moves on before the list is checked, so an empty page still advances
                // it.
                num++;
                List<FXList> list = result.getResult().getData();
                if (list != null && list.size() > 0) {
                    danpin.addAll(list);
                    danpin.notifyDataSetChanged();
                }
                // A full page of 20 keeps load-more on, while 13 rows or a null list end it. The
                // threshold matches the page_size sent above.
                if (list == null || list.size() < 20) {
                    danpin.stopMore();
                }
            }

            @Override
            public void onError(String message) {
                // num is left unchanged here, so the next load-more asks for the same page again.
                ToastUtils.showToast(MyApplication.getInstance(), message);
                dismissDialog();
            }

            @Override
            protected void relogin(String token) {
                // TextUtils.isEmpty treats null and "" alike, so either one leads to
                // LoginActivity.
                if (!TextUtils.isEmpty(token))
                    MyApplication.getInstance().setToken(getContext(), token);
                else
                    startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }, MyApplication.getInstance().getToken());
    }
    /**
     * The adapter is built when the fragment is constructed, before any view exists, and it makes
     * a HotProductListHolder for every view type.
     */
    RecyclerArrayAdapter<FXList> danpin = new RecyclerArrayAdapter<FXList>(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotProductListHolder(parent);
        }
    };

}
