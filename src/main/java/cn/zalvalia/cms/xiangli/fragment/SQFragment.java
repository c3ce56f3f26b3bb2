/*
 * Puts three child fragments into a ViewPager under a sliding tab strip. The title array pairs
 * with the fragment list by position, and both go to SlidingTabLayout.setViewPager.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.databinding.SQFragmentBinding;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class SQFragment extends BaseFragment {

    private SlidingTabLayout mytab;
    private ViewPager homeMyviewPager;
    SQFragmentBinding binding;
    View rootView;

    @Override
    public View initView() {
        // Returning the cached root keeps the pager and its children from being built a second
        // time.
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.s_q_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        initMyView();
        return rootView;
    }

    private void initMyView() {
        mytab = binding.sQTablayout;
        homeMyviewPager = binding.sQViewpager;
        ArrayList<Fragment> list = new ArrayList<>();
        // Title i labels list entry i, so adding, removing or reordering a page means changing
        // both in the same order.
        String[] title = new String[]{"每日爆款", "达人专辑", "热门活动"};
        ProductFragment productFragment = new ProductFragment();
        DaRenFragment daRenFragment = new DaRenFragment();
        new HaiBaoFragment();
        HuoDongFragment huoDongFragment = new HuoDongFragment();
        list.add(productFragment);
        list.add(daRenFragment);
        list.add(huoDongFragment);
        mytab.setViewPager(homeMyviewPager, title, getActivity(), list);
    }
}
