/*
 * Holds a plain string row in item_search_top. The constructor finds one content view, and setData
 * writes the given string into it.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SearchTopHolder extends BaseViewHolder<String> {
    private TextView content;

    public SearchTopHolder(ViewGroup parent) {
        super(parent, R.layout.item_search_top);
        content = $(R.id.content);
    }

    @Override
    public void setData(String data) {
        content.setText(data);
    }
}
