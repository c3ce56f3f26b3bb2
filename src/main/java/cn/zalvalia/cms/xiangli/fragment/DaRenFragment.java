/*
 * Shows a paged, pull-to-refresh list of FXList entries from the moments endpoint with type 4, and
 * opens AlbumActivity for a tapped entry. initView inflates the layout once and wires the adapter
 * and pull listeners through Utils.initListView. The pull callbacks then drive initDate, which
 * requests page num and appends the results. The field num is the shared paging cursor: a refresh
 * resets it to 1 so that initDate clears the list, and each successful response advances it, so a
 * load-more after the first page asks for the next one.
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
import cn.zalvalia.cms.xiangli.activity.AlbumActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PagerModel;
import cn.zalvalia.cms.xiangli.bean.fx.FXList;
import cn.zalvalia.cms.xiangli.databinding.FragmentProductBinding;
import cn.zalvalia.cms.xiangli.model.DaRenZhuanJiHolder;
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

public class DaRenFragment extends BaseFragment {


    /**
     * Binding for fragment_product; recyle is the list view that holds the adapter and the empty
     * layout.
     */
    FragmentProductBinding fragmentProductBinding;

    View rootView;
    private Handler handler = new Handler();
    /**
     * Next page to request, starting at 1. It goes up by one for each successful response and is
     * reset to 1 on refresh.
     */
    private int num = 1;

    public View initView() {
        // The inflated view is kept, so a second call returns the same tree without binding it
        // again or registering the pull listeners twice.
        if (rootView != null) {
            return rootView;
        } else {
            rootView = View.inflate(getActivity(), R.layout.fragment_product, null);
            fragmentProductBinding = DataBindingUtil.bind(rootView);
            fragmentProductBinding.recyle.setAdapter(daren);
            fragmentProductBinding.recyle.setEmptyView(R.layout.empty);
            initProductDaRen();

            return rootView;
        }
    }


    private void initProductDaRen() {


        Utils.initListView(getContext(), fragmentProductBinding.recyle, new DividerDecoration(Color.parseColor("#dddddd"), 0), daren, new PullListener() {
            @Override
            public void onRefresh() {

                // After Contents.REFLASHTIME the cursor goes back to page 1, and initDate sees num
                // == 1 and empties the adapter before fetching.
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
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentProductBinding.recyle.setRefreshing(false);
                        // While num is still 1 no page has come back yet, so load-more does
                        // nothing. Once page 1 succeeds num is 2, and this asks for page 2.
                        if (num != 1) {
                            initDate();

                        }
                    }
                }, 500);
            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter holds only FXList items added in initDate, so the cast matches.
                // relate_id is sent as a string extra named id, together with the title.
                FXList data = (FXList) daren.getItem(position);
                Intent intent = new Intent(getContext(), AlbumActivity.class);
                intent.putExtra("id", "" + data.getRelate_id());
                intent.putExtra("title", data.getTitle());
                getContext().startActivity(intent);

            }
        });


    }


    /**
     * Every row is built as a DaRenZhuanJiHolder, whatever the view type.
     */
    RecyclerArrayAdapter daren = new RecyclerArrayAdapter(getContext()) {
        @Override

        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new DaRenZhuanJiHolder(parent);
        }
    };


    /**
     * Requests page num with page_size 20 and shows a dialog until the callback returns.
     */
    private void initDate() {
        if (num == 1) {
            if (daren != null)
                daren.clear();
        }
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("type", 4 + "");
        map.put("page", num + "");
        map.put("page_size", "20");
        ApiManager.Get("https://api.shop.example/api/moments", map, new MyCallBack<CommonBeanBase<PagerModel<FXList>>>() {
            @Override
            public void onSuccess(final CommonBeanBase<PagerModel<FXList>> result) {
                dismissDialog();
                if (result == null || result.getResult() == null) {
                    return;
                }

                if (result != null && result.getResult() != null) {

                    // The cursor advances on any non-null result, even an empty page.
                    num++;
                    List<FXList> list = result.getResult().getData();
                    if (list != null && list.size() > 0) {

                        daren.addAll(list);
                        daren.notifyDataSetChanged();

                    }
                    // A short page ends paging. For example, 13 items, fewer than the 20
                    // requested, calls stopMore, while exactly 20 leaves load-more on for page
                    // num.
                    if (list == null || list.size() < 20) {
                        daren.stopMore();
                    }


                } else {
                    daren.stopMore();
                }
            }

            @Override
            public void onError(String message) {
                // On error the dialog is closed and num stays as it is, so the next load-more
                // retries the same page.
                ToastUtils.showToast(MyApplication.getInstance(), message);
                dismissDialog();

            }

            @Override
            protected void relogin(String token) {
                // A non-empty token from the callback is saved as the new session token; an empty
                // one sends the user to LoginActivity.
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(getContext(), token);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

            }
        }, MyApplication.getInstance().getToken());


    }


}
