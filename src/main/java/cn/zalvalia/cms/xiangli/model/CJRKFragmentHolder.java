/*
 * Shows one titled section whose children fill a four-column grid of CJRKChildHolder cells. When
 * the first child has no children of its own, the children themselves are the cells and the tab
 * row is hidden. Otherwise each child becomes a tab, and the selected tab's children fill the
 * grid. The adapter is cleared and refilled on every bind, so a recycled holder does not keep the
 * previous section's cells.
 */
package cn.zalvalia.cms.xiangli.model;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.cjrk.CJRKBean;
import cn.zalvalia.cms.xiangli.bean.cjrk.ChildrenBean;
import cn.zalvalia.cms.xiangli.utils.GridLayoutDivider;
import cn.zalvalia.cms.xiangli.utils.MyGridLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CJRKFragmentHolder extends BaseViewHolder<CJRKBean> {
    TextView textView = $(R.id.c_j_r_k_title);
    public RecyclerArrayAdapter channelsAdapter = new RecyclerArrayAdapter<ChildrenBean>(getContext()) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CJRKChildHolder(parent);
        }
    };
    EasyRecyclerView recycler = $(R.id.c_j_r_k_holder_recycler);

    TabLayout tabLayout = $(R.id.c_j_r_k_holder_mytab);

    public CJRKFragmentHolder(ViewGroup parent) {
        super(parent, R.layout.c_j_r_k_holder);
        // Added once per holder in the constructor, so rebinding does not stack dividers.
        recycler.addItemDecoration(new GridLayoutDivider(3, 0xFFF6F6F6));
    }

    @Override
    public void setData(final CJRKBean data) {
        super.setData(data);
        textView.setText(data.getTitle());
        recycler.setAdapter(channelsAdapter);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 4);
        gridLayoutManager.setScrollEnabled(false);
        gridLayoutManager.setSpanSizeLookup(channelsAdapter.obtainGridSpanSizeLookUp(4));
        recycler.setLayoutManager(gridLayoutManager);
        // Change notices are switched off so clear and addAll don't each notify; each path sends
        // one notifyDataSetChanged after refilling.
        channelsAdapter.setNotifyOnChange(false);
        // Expects at least one child. The first child alone decides between the flat grid and the
        // tabbed layout.
        if (data.getChildren().get(0).getChildren() == null || data.getChildren().get(0).getChildren().size() == 0) {
            channelsAdapter.clear();
            channelsAdapter.addAll(data.getChildren());
            channelsAdapter.notifyDataSetChanged();
            tabLayout.setVisibility(View.GONE);
            return;
        }
        tabLayout.setVisibility(View.VISIBLE);
        // A recycled holder drops the tabs and listener of the section it showed before.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (int i = 0; i < data.getChildren().size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(data.getChildren().get(i).getTitle());
            tabLayout.addTab(tab);
            // The tab listener is added only after this loop, so selecting the first tab here
            // fires nothing and its children are loaded into the grid directly.
            if (i == 0) {
                channelsAdapter.clear();
                tab.select();
                channelsAdapter.addAll(data.getChildren().get(0).getChildren());
                channelsAdapter.notifyDataSetChanged();
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                channelsAdapter.clear();
                // The tab's position indexes the children; for example, the third tab shows
                // data.getChildren().get(2).getChildren().
                int index = tab.getPosition();
                channelsAdapter.addAll(data.getChildren().get(index).getChildren());
                channelsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });

    }
}
