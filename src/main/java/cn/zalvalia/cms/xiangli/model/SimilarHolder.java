/*
 * Fills one FlashSaleData card in the simargoods layout: cover image, title, an optional
 * commission badge, an optional coupon badge and the discounted price.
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

public class SimilarHolder extends BaseViewHolder<FlashSaleData> {
    private ImageView goodsImage;
    private TextView titleTv;
    private TextView quan;
    private TextView zhuan;
    private TextView discountTv;

    public SimilarHolder(ViewGroup parent) {
        super(parent, R.layout.simargoods_layout);
        goodsImage = $(R.id.simargoods_item_image);
        titleTv = $(R.id.simargoods_item_title);
        quan = $(R.id.quan);
        zhuan = $(R.id.zhuan);
        discountTv = $(R.id.simargoods_item_coupon_after_price_tv);
    }

    @Override
    public void setData(FlashSaleData data) {
        super.setData(data);
        ImageLoader.getInstance().displayImage(data.getCover_image(), goodsImage);
        titleTv.setText(data.getTitle());
        // A null or empty value hides the badge with GONE, so it takes no space. Each non-empty
        // branch sets VISIBLE again because a recycled holder may still have the badge hidden from
        // an earlier item.
        if (TextUtils.isEmpty(data.getFl_commission())) {
            zhuan.setVisibility(View.GONE);
        } else {
            zhuan.setVisibility(View.VISIBLE);
            zhuan.setText(data.getFl_commission());
        }

        if (TextUtils.isEmpty(data.getCoupon_money())) {
            quan.setVisibility(View.GONE);
        } else {
            quan.setVisibility(View.VISIBLE);
            // A coupon_money of 5 is shown as 5元券. The suffix is appended here, so the bean must
            // carry only the number.
            quan.setText(data.getCoupon_money() + "元券");
        }
        // The discount price is written as given, with no formatting or currency suffix added.
        discountTv.setText(data.getDiscount_price());
    }
}
