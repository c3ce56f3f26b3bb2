/*
 * Binds one SubBean to an item_drtj_list row, showing its cover through Utils.setRoundedImage and
 * its title as text; nothing here reacts to taps.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.dr.SubBean;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class DRTJListHolder extends BaseViewHolder<SubBean> {
    private ImageView image = $(R.id.image);
    private TextView title = $(R.id.title);

    public DRTJListHolder(ViewGroup parent) {
        super(parent, R.layout.item_drtj_list);
    }

    @Override
    public void setData(final SubBean data) {
        Utils.setRoundedImage(data.getCover(),10,15,image);
        title.setText(data.getTitle());
    }
}
