/*
 * Binds one browsing-history row, showing the product's cover, an optional coupon tag and its
 * discounted price, all taken from the bean's extra data.
 */
package cn.zalvalia.cms.xiangli.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.zuji.MyZuJiItemBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyZuJiHolder extends BaseViewHolder<MyZuJiItemBean> {
    ImageView imageView = $(R.id.zu_ji_item_image);
    TextView quan = $(R.id.zu_ji_item_quan);
    TextView jiage = $(R.id.zu_ji_item_jiage);

    public MyZuJiHolder(ViewGroup parent) {
        super(parent, R.layout.zu_ji_item);
    }

    @Override
    public void setData(MyZuJiItemBean data) {
        super.setData(data);
        // getExtra must be non-null for every bean, as it is read here without a check.
        ImageLoader.getInstance().displayImage(data.getExtra().getCover_image(), imageView);
        // Only emptiness is tested, so a value of "0" still shows a tag reading "0元券"; null or ""
        // hides it.
        if (!TextUtils.isEmpty(data.getExtra().getCoupon_money())) {
            quan.setText(data.getExtra().getCoupon_money() + "元券");
            quan.setVisibility(View.VISIBLE);
        }else {
            quan.setVisibility(View.GONE);
        }
        jiage.setText("￥" + data.getExtra().getDiscount_price());
    }
}
