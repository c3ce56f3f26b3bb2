/*
 * Binds a BannerBean to a single image cell that shows its logo with 6dp rounded corners.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.main.BannerBean;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class JXModuleHolder extends BaseViewHolder<BannerBean> {

    ImageView imageView = $(R.id.j_x_module_item_image);

    public JXModuleHolder(ViewGroup parent) {
        this(parent, R.layout.j_x_module_item);
    }

    /**
     * Lets subclasses bind the same image field with another layout; that layout must contain the
     * j_x_module_item_image view.
     */
    protected JXModuleHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    @Override
    public void setData(BannerBean data) {
        super.setData(data);
        Utils.setRoundedImage(data.getLogo(), Utils.dp2px(getContext(),6),15,imageView);
    }
}
