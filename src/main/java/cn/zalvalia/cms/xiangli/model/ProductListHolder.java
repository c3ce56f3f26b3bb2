/*
 * Binds one row of a list that mixes products with other entries, choosing between two layouts by
 * the bean's type. Types 0 and 1 show the product layout: rounded cover, title, coupon tag,
 * commission for logged-in users, price, monthly sales and mall icon. Any other type shows the
 * alternate layout with a title, button text and image. A null bean leaves every view as the
 * previous bind left it.
 */
package cn.zalvalia.cms.xiangli.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class ProductListHolder extends BaseViewHolder<ProductBean> {
    ImageView imageView = $(R.id.image);
    private TextView title = $(R.id.title);
    private TextView quan = $(R.id.quan);
    private TextView zhuan = $(R.id.zhuan);
    private TextView price = $(R.id.price);
    private TextView xiaoliang = $(R.id.xiaoliang);
    RelativeLayout hlayout = $(R.id.hlayout);
    LinearLayout layout = $(R.id.layout);
    private TextView htitle = $(R.id.htitle);
    private TextView hcontent = $(R.id.hcontent);
    ImageView himage = $(R.id.himage);
    ImageView flag = $(R.id.flag);
    public ProductListHolder(ViewGroup parent) {
        super(parent, R.layout.item_prod_list);
    }

    @Override
    public void setData(ProductBean data) {
        if (data != null) {
            // Each branch shows one container and hides the other, so a recycled row switches
            // cleanly between product and non-product layouts.
            if (data.getType() == 1 || data.getType() == 0) {//商品
                layout.setVisibility(View.VISIBLE);
                hlayout.setVisibility(View.GONE);
                // The corner radius is 10dp converted to pixels for the current screen density
                // before being handed to the rounding helper.
                Utils.setRoundedImage(data.getCover_image(), Utils.dp2px(getContext(), 10), 3, imageView);
                title.setText(data.getTitle());
                /****劵*****/
                if (!TextUtils.isEmpty(data.getCoupon_money()) && Double.valueOf(data.getCoupon_money()) != 0) {
                    quan.setVisibility(View.VISIBLE);
                    quan.setText("领券省" + data.getCoupon_money() + "元");
                } else {
                    quan.setVisibility(View.GONE);
                }
                /******赚******/
                if (!TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                    zhuan.setVisibility(View.VISIBLE);
                    zhuan.setText(data.getFl_commission());
                } else {
                    zhuan.setVisibility(View.GONE);
                }
                // Concatenating with "" passes text, never a number, to setText, so the price
                // cannot be read as a resource id.
                price.setText("" + data.getDiscount_price());
                xiaoliang.setText("销量" + data.getMonth_sales());
                ImageLoader.getInstance().displayImage(data.getMall_icon(), flag);
            } else {//非商品
                hlayout.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                htitle.setText(data.getTitle());
                hcontent.setText(data.getBtn_text());
                ImageLoader.getInstance().displayImage(data.getImg_url(),himage);
            }
        }
    }

    /**
     * Rounds half-up to one decimal place and prints without exponent; for example 2.25 becomes
     * "2.3", and 2.0 becomes "2.0".
     */
    private String getValue(Double d) {
        return new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
