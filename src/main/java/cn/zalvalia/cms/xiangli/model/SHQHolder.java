/*
 * Binds one LifeCouponBean to a row inflated from the s_h_q_item layout. The constructor looks up
 * the icon, title, content and button views once. setData then fills the icon, title and content
 * from the bean each time the holder is bound.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.LifeCouponBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SHQHolder extends BaseViewHolder<LifeCouponBean> {
    ImageView imageView;
    TextView title;
    TextView content;
    TextView button;

    public SHQHolder(ViewGroup parent) {
        super(parent, R.layout.s_h_q_item);
        imageView = $(R.id.s_h_q_item_icon);
        title = $(R.id.s_h_q_item_title);
        content = $(R.id.s_h_q_item_content);
        button = $(R.id.s_h_q_item_button);
    }

    @Override
    public void setData(LifeCouponBean data) {
        super.setData(data);
        // The logo URL goes to the shared Universal Image Loader instance, which loads the picture
        // into the icon asynchronously.
        ImageLoader.getInstance().displayImage(data.getLogo(), imageView);
        title.setText(data.getTitle());
        content.setText(data.getSubtitle());
    }
}
