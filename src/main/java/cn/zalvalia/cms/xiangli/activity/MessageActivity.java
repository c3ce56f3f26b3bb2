package cn.zalvalia.cms.xiangli.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.databinding.ActivityMessageBinding;
import cn.zalvalia.cms.xiangli.fragment.JXTJFragment;
import cn.zalvalia.cms.xiangli.fragment.XiTongXiaoFragment;
import cn.zalvalia.cms.xiangli.fragment.XiaoShouFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Four message tabs on a ViewPager. titles and the fragment list must keep the same length and
 * order, because setViewPager pairs them by index.
 */
public class MessageActivity extends BaseActivity<ActivityMessageBinding> {

    private SlidingTabLayout mytab;
    private ViewPager viewPager;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_message;
    }

    @Override
    protected void onCreate() {
            setbarfull();
        binding.messageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.messageTitle.getPaint().setFakeBoldText(true);
        mytab = binding.messageTablayout;
        viewPager = binding.messageViewpager;
        ArrayList<Fragment> list = new ArrayList<>();
        String[] titles = {"精选推荐", "销售佣金", "销售扣除", "系统通知"};
        JXTJFragment jxtjFragment = new JXTJFragment();
        list.add(jxtjFragment);

        // The two sales tabs share XiaoShouFragment and differ only by the "type" argument, "2"
        // and "3". System notices use "1" with a different fragment.
        XiaoShouFragment xiaoShouFragment = new XiaoShouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        xiaoShouFragment.setArguments(bundle);
        list.add(xiaoShouFragment);

        XiaoShouFragment shouhouFragment = new XiaoShouFragment();
        Bundle shouhoubundle = new Bundle();
        shouhoubundle.putString("type", "3");
        shouhouFragment.setArguments(shouhoubundle);
        list.add(shouhouFragment);

        XiTongXiaoFragment xitongFragment = new XiTongXiaoFragment();
        Bundle xitongbundle = new Bundle();
        xitongbundle.putString("type", "1");
        xitongFragment.setArguments(xitongbundle);
        list.add(xitongFragment);

        mytab.setViewPager(viewPager, titles, this, list);
    }
}
