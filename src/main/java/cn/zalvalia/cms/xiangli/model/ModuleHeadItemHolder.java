/*
 * Binds a product card, loading the cover image and mall icon asynchronously. It fills the title,
 * the shop name in brackets, the discounted price and monthly sales. The commission badge appears
 * only for logged-in users with a non-empty commission, and the coupon tag only for a positive
 * amount. The original price is shown struck through. Every optional view has its visibility set
 * on each bind, so a recycled card never keeps the previous product's state.
 */
package cn.zalvalia.cms.xiangli.model;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.ProductBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ModuleHeadItemHolder extends BaseViewHolder<ProductBean> {
    ImageView icon = $(R.id.j_x_flash_sale_item_icon);
    ImageView imageView = $(R.id.j_x_flash_sale_item_im);
    TextView title = $(R.id.j_x_flash_sale_item_title);
    TextView laiyuan = $(R.id.j_x_flash_sale_item_laiyuan);
    TextView zhuanqian = $(R.id.j_x_flash_sale_item_zhuan_qian);
    TextView juanhou = $(R.id.j_x_flash_sale_item_juanhou);
    TextView juan = $(R.id.j_x_flash_sale_item_juan);
    TextView yuanjia = $(R.id.j_x_flash_sale_item_yuanjia);
    TextView xiaoliang = $(R.id.j_x_flash_sale_xiaoliang);
    TextView weikaiqiang = $(R.id.j_x_flash_sale_item_wei_kaishi);
    private String time;

    public ModuleHeadItemHolder(ViewGroup parent) {
        super(parent, R.layout.module_head_view);
    }

    @Override
    public void setData(ProductBean data) {
        super.setData(data);
        ImageLoader.getInstance().displayImage(data.getCover_image(), imageView);
        ImageLoader.getInstance().displayImage(data.getMall_icon(), icon);
        title.setText(data.getTitle());
        laiyuan.setText("【" + data.getShop_name() + "】");
        // Both a token and a commission are needed, so a logged-out user never sees the badge even
        // when the product has a commission.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getToken()) && !TextUtils.isEmpty(data.getFl_commission())) {
            zhuanqian.setVisibility(View.VISIBLE);
            zhuanqian.setText(data.getFl_commission());
        } else {
            zhuanqian.setVisibility(View.GONE);
        }
        // Concatenating with "" turns the price into text whatever its type, so a number is never
        // sent to the setText overload that takes a resource id.
        juanhou.setText("" + data.getDiscount_price());
        // The not-started label is hidden on every bind.
        weikaiqiang.setVisibility(View.GONE);
        // Coupon money may be empty or a decimal. For example, "5" shows "5元劵", while "" and "0"
        // hide the tag.
        if (!TextUtils.isEmpty(data.getCoupon_money()) && Double.valueOf(data.getCoupon_money()) > 0) {
            juan.setVisibility(View.VISIBLE);
            juan.setText(data.getCoupon_money() + "元劵");
        } else {
            juan.setVisibility(View.GONE);
        }
        xiaoliang.setText(data.getMonth_sales() + "销量");
        yuanjia.setText("￥" + data.getPrice());
        // Strikes through the original price, keeping the paint's other flags.
        Paint paint = yuanjia.getPaint();
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
