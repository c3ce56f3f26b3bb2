/*
 * Binds one favorites row showing the product's image, price and short title from its item info.
 * When the bean's type is 0 the selection marker is hidden. Any other type shows the selected or
 * unselected icon according to isSelect.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.MyShouCangItemBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyShouCangHolder extends BaseViewHolder<MyShouCangItemBean> {
    private ImageView image = $(R.id.my_shou_cang_item_image);
    private TextView price = $(R.id.my_shou_cang_item_price);
    private TextView title = $(R.id.my_shou_cang_item_title);
    private ImageView my_shou_cang_item_shangpin =  $(R.id.my_shou_cang_item_shangpin);

    /**
     * setData reads the bean's own type, not this field, so changing it does not alter how rows
     * render.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type = 0;
    public MyShouCangHolder(ViewGroup parent) {
        super(parent, R.layout.my_shou_cang_item);
    }

    @Override
    public void setData(MyShouCangItemBean data) {
        super.setData(data);
        // Both branches set visibility, and the icon is set in both cases, so a recycled row
        // switching between modes shows the right marker.
        if (data.getType() == 0) {
            image.setVisibility(View.GONE);
        }else {
            image.setVisibility(View.VISIBLE);
            if (data.isSelect()) {
                image.setImageResource(R.mipmap.image_select);
            }else {
                image.setImageResource(R.mipmap.image_isselect);
            }
        }
        // getItem_info must be non-null, since it is read three times without a check.
        ImageLoader.getInstance().displayImage(data.getItem_info().getCover_image(), my_shou_cang_item_shangpin);
        price.setText("¥" + data.getItem_info().getPrice());
        title.setText(data.getItem_info().getShort_title());
    }
}
