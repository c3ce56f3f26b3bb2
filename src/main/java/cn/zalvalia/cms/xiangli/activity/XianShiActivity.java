/*
 * Shows time slots as tabs over a ViewPager, with one XianShiFragment per slot. onCreate reads the
 * "position" extra and fetches the time list. On success the callback fills the parallel lists
 * fragments and timeLists, attaches the adapter and selects the starting tab. It then registers a
 * listener that repaints tabs on selection and gives every tab a custom view showing its time and
 * description. A position of 1000 starts on the slot whose status is 1; any other value is a tab
 * index.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.main.TimeList;
import cn.zalvalia.cms.xiangli.databinding.ActivityXianShiBinding;
import cn.zalvalia.cms.xiangli.fragment.XianShiFragment;
import cn.zalvalia.cms.xiangli.model.FragmentAdapter;
import cn.zalvalia.cms.xiangli.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonListBeanBase;

public class XianShiActivity extends BaseActivity<ActivityXianShiBinding> {
    private FragmentAdapter adapter;
    /**
     * The fragment and TimeList at the same index describe the same slot, and both lists grow only
     * in the success callback.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<TimeList> timeLists = new ArrayList<>();
    /**
     * Left at 0, the first tab, when the intent has no extras or no "position" key.
     */
    private int position;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_xian_shi;
    }

    @Override
    protected void onCreate() {
        binding.xianShiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        }
        StatusBarUtil.setStatusBarColor(this, R.color.black);
        getdata();
    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        ApiManager.Get("https://api.app.example/api/items/timelist", map, new MyCallBack<CommonListBeanBase<TimeList>>() {
            @Override
            public void onSuccess(CommonListBeanBase<TimeList> result) {
                super.onSuccess(result);
                // A null or empty result leaves the screen with no tabs.
                if (result.getResult() != null && result.getResult().size() > 0) {
                    for (int i = 0; i < result.getResult().size(); i++) {
                        XianShiFragment xianShiFragment = new XianShiFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("time", result.getResult().get(i).getTime());
                        bundle.putInt("state", result.getResult().get(i).getStatus());
                        // Each fragment gets its slot's time and status as arguments.
                        xianShiFragment.setArguments(bundle);
                        fragments.add(xianShiFragment);
                        timeLists.add(result.getResult().get(i));
                    }
                    adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, timeLists);
                    binding.xianShiTablayout.setupWithViewPager(binding.xianShiViewpager);
                    binding.xianShiViewpager.setAdapter(adapter);
                    // position 1000 selects the tabs whose status is 1
                    if (position == 1000) {
                        // Each status-1 tab is selected in turn, so the last one wins; statuses
                        // [2,1,1,0] end on tab 2.
                        for (int i = 0; i < timeLists.size(); i++) {
                            if (timeLists.get(i).getStatus() == 1) {
                                binding.xianShiTablayout.getTabAt(i).select();
                            }
                        }
                    } else {
                        binding.xianShiTablayout.getTabAt(position).select();
                    }
                    // The listener is added after the first selection, so that selection does not
                    // try to paint custom views that do not exist yet.
                    binding.xianShiTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // In the loop below a tab is selected only after it has its custom
                            // view, so the view exists here.
                            tab.getCustomView().setBackgroundColor(0xFFF72353);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            // A tab the loop below has not reached yet has no custom view to paint;
                            // the loop paints it.
                            if (tab.getCustomView() != null) {
                                tab.getCustomView().setBackgroundColor(0xFF363636);
                            }
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // Runs once per adapter page; getTabAt(i) and timeLists.get(i) refer to the
                    // same slot.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        TabLayout.Tab tabAt = binding.xianShiTablayout.getTabAt(i);
                        tabAt.setCustomView(R.layout.xian_shi_top_item);
                        TextView xian_shi_top_item_time = tabAt.getCustomView().findViewById(R.id.xian_shi_top_item_time);
                        xian_shi_top_item_time.setText(timeLists.get(i).getTime());
                        TextView xian_shi_top_item_state = tabAt.getCustomView().findViewById(R.id.xian_shi_top_item_state);
                        xian_shi_top_item_state.setText(timeLists.get(i).getDesc());

                        LinearLayout xian_shi_top_item_layout = tabAt.getCustomView().findViewById(R.id.xian_shi_top_item_layout);
                        // Repeats the starting-tab rule and also paints every tab. Statuses
                        // [0,1,2] with position 1000 select and highlight tab 1, and tabs 0 and 2
                        // get the plain colour.
                        if (position == 1000) {
                            if (timeLists.get(i).getStatus() == 1) {
                                tabAt.select();
                                xian_shi_top_item_layout.setBackgroundColor(0xFFF72353);
                            } else {
                                xian_shi_top_item_layout.setBackgroundColor(0xFF363636);
                            }
                        } else {
                            // Any other position matches a single index; if it matches no tab,
                            // every tab gets the plain colour.
                            if (position == i) {
                                tabAt.select();
                                xian_shi_top_item_layout.setBackgroundColor(0xFFF72353);
                            } else {
                                xian_shi_top_item_layout.setBackgroundColor(0xFF363636);
                            }
                        }
                    }
                }
            }
        }, MyApplication.getInstance().getToken());
    }
}
