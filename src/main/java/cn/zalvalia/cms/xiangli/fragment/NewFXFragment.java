/*
 * Switches one frame layout between four child fragments, driven by a bottom radio group, and
 * paints the chosen tab's label red and the other three black. A child is created and added the
 * first time its tab is chosen, unless a restored one was picked up. After that it is only shown
 * or hidden. initView builds the view once and caches it. selectStyle records the chosen id in
 * lastId and sends all hide, add and show steps through one child transaction.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.databinding.FragmentFxNewBinding;

public class NewFXFragment extends BaseFragment {


    /**
     * Once set, this cached root makes later initView calls return at once, so the listener is not
     * registered again.
     */
    View rootView;
    FragmentFxNewBinding binding;

    @Override
    public View initView() {
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.fragment_fx_new, null);
        binding = DataBindingUtil.bind(rootView);
        // The listener acts only after lastId has been set by the first selectStyle call and only
        // for a different id. For example, with lastId on the first tab, checking the second tab
        // calls selectStyle, while checking the first tab again does nothing.
        binding.fxRadioGBottem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (lastId != 0 && lastId != checkedId) {
                    selectStyle(checkedId);
                }
            }
        });
        // Children that the child manager restored with this fragment (after the activity was
        // recreated) are taken up again, so none is added a second time.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof ProductFragment) productFragment = (ProductFragment) child;
            if (child instanceof DaRenFragment) daRenFragment = (DaRenFragment) child;
            if (child instanceof HaiBaoFragment) haiBaoFragment = (HaiBaoFragment) child;
            if (child instanceof HuoDongFragment) huoDongFragment = (HuoDongFragment) child;
        }
        // This opens on the first tab and also makes lastId non-zero, which the listener needs
        // before it reacts.
        selectStyle(R.id.fx_tab_danpin);
        return rootView;
    }

    /**
     * lastId is recorded first, even for an id that matches no case. In that default case update
     * is not called either, so nothing is hidden and the committed transaction is empty.
     */
    private void selectStyle(int ID) {
        lastId = ID;
        // Children are added and hidden through this fragment's child manager, so they live and are
        // restored with it.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (ID) {
            case R.id.fx_tab_danpin:
                update(0, ft);
                if (productFragment == null) {
                    productFragment = new ProductFragment();
                    ft.add(R.id.fx_framelayout, productFragment);
                } else {
                    ft.show(productFragment);
                }
                break;
            case R.id.fx_tab_daren:
                update(1, ft);
                if (daRenFragment == null) {
                    daRenFragment = new DaRenFragment();
                    ft.add(R.id.fx_framelayout, daRenFragment);
                } else {
                    ft.show(daRenFragment);
                }
                break;
            case R.id.fx_tab_haibao:
                update(2, ft);
                if (haiBaoFragment == null) {
                    haiBaoFragment = new HaiBaoFragment();
                    ft.add(R.id.fx_framelayout, haiBaoFragment);
                } else {
                    ft.show(haiBaoFragment);
                }
                break;
            case R.id.fx_tab_huodong:
                update(3, ft);
                if (huoDongFragment == null) {
                    huoDongFragment = new HuoDongFragment();
                    ft.add(R.id.fx_framelayout, huoDongFragment);
                } else {
                    ft.show(huoDongFragment);
                }
                break;
            default:
                break;

        }
        // The commit goes ahead even if the fragment's state has already been saved, instead of
        // throwing. Such a change may be missing after a restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Every existing child is queued for hiding before selectStyle queues its add or show, so
     * within the same transaction the chosen child ends visible. A position outside 0 to 3 leaves
     * all four labels black.
     */
    private void update(int position, FragmentTransaction ft) {
        if (productFragment != null) {
            ft.hide(productFragment);
        }
        if (daRenFragment != null) {
            ft.hide(daRenFragment);
        }
        if (haiBaoFragment != null) {
            ft.hide(haiBaoFragment);
        }
        if (huoDongFragment != null) {
            ft.hide(huoDongFragment);
        }

        binding.fxTabDanpin.setTextColor(Color.BLACK);
        binding.fxTabDaren.setTextColor(Color.BLACK);
        binding.fxTabHaibao.setTextColor(Color.BLACK);
        binding.fxTabHuodong.setTextColor(Color.BLACK);
        if (position == 0) {
            binding.fxTabDanpin.setTextColor(Color.RED);

        } else if (position == 1) {
            binding.fxTabDaren.setTextColor(Color.RED);

        } else if (position == 2) {
            binding.fxTabHaibao.setTextColor(Color.RED);

        } else if (position == 3) {
            binding.fxTabHuodong.setTextColor(Color.RED);

        }

    }

    /**
     * Each of these stays null until its tab is first chosen or a restored child of that type is
     * picked up in initView.
     */
    ProductFragment productFragment;
    DaRenFragment daRenFragment;
    HaiBaoFragment haiBaoFragment;
    HuoDongFragment huoDongFragment;
    /**
     * A value of zero means no tab has been selected yet.
     */
    private int lastId;
}
