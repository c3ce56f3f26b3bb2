/*
 * Binds one FlashSaleData entry into a flash_sale_item row: cover image, title, optional
 * commission and coupon labels, and the discount price.
 */
package cn.zalvalia.cms.xiangli.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.main.FlashSaleData;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FlashSaleHolder extends BaseViewHolder<FlashSaleData> {
    ImageView imageView;
    TextView title, quan, zhuan, quanhoujia;

    /**
     * Looks up the row's five child views once, when the holder is created.
     */
    public FlashSaleHolder(ViewGroup parent) {
        super(parent, R.layout.flash_sale_item);
        imageView = $(R.id.cover_image);
        title = $(R.id.title);
        quan = $(R.id.quan);
        zhuan = $(R.id.zhuan);
        quanhoujia = $(R.id.quanhoujia);
    }

    @Override
    public void setData(FlashSaleData data) {
        super.setData(data);
        ImageLoader.getInstance().displayImage(data.getCover_image(), imageView);
        title.setText(data.getTitle());
        if(TextUtils.isEmpty(data.getFl_commission())){
            zhuan.setVisibility(View.GONE);
        }else{
            zhuan.setVisibility(View.VISIBLE);
            zhuan.setText(data.getFl_commission());
        }

        // Unlike FirstFragmentHolder, a coupon value of "0" is not hidden here; only null or empty
        // strings hide the label, and any other value gets the coupon suffix appended.
        if(TextUtils.isEmpty(data.getCoupon_money())){
            quan.setVisibility(View.GONE);
        }else{
            quan.setVisibility(View.VISIBLE);
            quan.setText(data.getCoupon_money()+"元券");
        }

        quanhoujia.setText(data.getDiscount_price());
    }
}
