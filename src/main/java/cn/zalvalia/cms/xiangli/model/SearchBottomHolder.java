/*
 * Holds a plain string row in item_search_bottom. setData writes the string into the single title
 * view unchanged.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SearchBottomHolder extends BaseViewHolder<String> {
    private TextView title;

    public SearchBottomHolder(ViewGroup parent) {
        super(parent, R.layout.item_search_bottom);
        title = $(R.id.search_holder_title);
    }

    @Override
    public void setData(String data) {
        title.setText(data);
    }
}
