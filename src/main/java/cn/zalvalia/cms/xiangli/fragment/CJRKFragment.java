/*
 * Shows a list of entries fetched once from the server, along with a search field that opens the
 * search activity. The view, adapter and request are set up only the first time initView runs;
 * later calls return the cached view without fetching again.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.NewSearchActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.cjrk.CJRKBean;
import cn.zalvalia.cms.xiangli.databinding.CJRKFragmentBinding;
import cn.zalvalia.cms.xiangli.model.CJRKFragmentHolder;
import cn.zalvalia.cms.xiangli.utils.MyLinearLayoutManager;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;

import uwant.com.mylibrary.bean.request.CommonListBeanBase;

public class CJRKFragment extends BaseFragment {
    CJRKFragmentBinding binding;
    View rootView;
    /**
     * Each row is built by CJRKFragmentHolder.
     */
    RecyclerArrayAdapter<CJRKBean> adapter = new RecyclerArrayAdapter<CJRKBean>(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CJRKFragmentHolder(parent);
        }
    };

    @Override
    public View initView() {
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.c_j_r_k_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        binding.cJRKRecycler.setAdapter(adapter);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        // Scrolling is turned off on the list's own layout manager, so the recycler does not
        // scroll by itself.
        layoutManager.setScrollEnabled(false);
        binding.cJRKRecycler.setLayoutManager(layoutManager);
        // With change notification off, addAll does not refresh the list, so onSuccess must call
        // notifyDataSetChanged itself.
        adapter.setNotifyOnChange(false);
        // Runs only on the first inflate, so the list is loaded once per fragment instance and is
        // never cleared.
        getdata();
        binding.searchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NewSearchActivity.class));
            }
        });
        return rootView;
    }

    private void getdata() {

        // Sends no query parameters, only the stored token. A null, empty or failed result leaves
        // the list as it was, and no progress dialog or error message is shown.
        ApiManager.Get("https://api.shop.example/api/brands", new HashMap<String, String>(), new MyCallBack<CommonListBeanBase<CJRKBean>>() {
            @Override
            public void onSuccess(CommonListBeanBase<CJRKBean> result) {
                if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                    adapter.addAll(result.getResult());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                // Only defers to the base callback; no extra cleanup happens here.
                super.onFinished();

            }
        }, MyApplication.getInstance().getToken());

    }
}
