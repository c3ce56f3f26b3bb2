/*
 * Binds one ChildrenBean to a grid cell, with the logo loaded through the shared ImageLoader and
 * the title as text. A tap on the cell opens WebActivity with the item's url and title, and with
 * schemeAble set to false.
 */
package cn.zalvalia.cms.xiangli.model;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.bean.cjrk.ChildrenBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CJRKChildHolder extends BaseViewHolder<ChildrenBean> {
    ImageView imageView = $(R.id.j_x_channels_item_image);
    TextView title = $(R.id.j_x_channels_item_text);
    LinearLayout linearLayout = $(R.id.j_x_channels_item_layout);

    public CJRKChildHolder(ViewGroup parent) {
        super(parent, R.layout.j_x_channels_item);
    }

    @Override
    public void setData(final ChildrenBean data) {
        super.setData(data);
        ImageLoader.getInstance().displayImage(data.getLogo(), imageView);
        title.setText(data.getTitle());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a url take the tap but open nothing; isEmpty also covers a null
                // url.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    getContext().startActivity(new Intent(getContext(), WebActivity.class)
                            .putExtra("url", data.getUrl())
                            .putExtra("schemeAble", false)
                            .putExtra("title", data.getTitle()));
                }
            }
        });
    }
}
