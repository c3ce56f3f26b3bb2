/*
 * Supplies a pager from two parallel lists: fragments gives the pages and the page count, and
 * timeLists gives each page's title at the same index.
 */
package cn.zalvalia.cms.xiangli.model;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zalvalia.cms.xiangli.bean.main.TimeList;

import java.util.List;

/**
 * Pages the flash-sale slot fragments; page i is titled by timeLists[i]'s time.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Must hold at least as many entries as fragments, or getPageTitle throws
     * IndexOutOfBoundsException for the later pages.
     */
    private final List<TimeList> timeLists;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<TimeList> timeLists) {
        super(fm);
        this.fragments = fragments;
        this.timeLists = timeLists;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter calls this only when it has no
        // fragment for the position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return timeLists.get(position).getTime();
    }
}
