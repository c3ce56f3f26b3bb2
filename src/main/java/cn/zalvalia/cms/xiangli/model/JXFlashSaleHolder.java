/*
 * Binds one flash-sale product: cover image and mall icon, title, the category in brackets,
 * commission, discounted price and the struck-through original price. The lower area depends on
 * state, which the caller sets with setState before binding. State 0 hides the coupon and sold
 * count and shows the time from setTime followed by a start label. State 3, the default, and every
 * other value show the coupon, when there is one, and the sold count.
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
import cn.zalvalia.cms.xiangli.bean.main.FlashSaleList;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class JXFlashSaleHolder extends BaseViewHolder<FlashSaleList> {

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
    /**
     * Start time text that the caller sets through setTime; only state 0 reads it.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Defaults to 3, so a holder whose state was never set renders the coupon and sold-count
     * layout.
     */
    private int state = 3;

    public JXFlashSaleHolder(ViewGroup parent) {
        super(parent, R.layout.j_x_flash_sale_item);
    }

    @Override
    public void setData(FlashSaleList data) {
        super.setData(data);
        ImageLoader.getInstance().displayImage(data.getCover_image(),imageView);
        ImageLoader.getInstance().displayImage(data.getMall_icon(),icon);
        title.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getCategory_name())){
            laiyuan.setText("【"+data.getCategory_name()+"】");
        } else {
            // Cleared explicitly so a recycled row does not show the previous product's category.
            laiyuan.setText("");
        }
        // Commission shows only for a logged-in user (non-empty token) with a non-empty commission
        // value.
        if (TextUtils.isEmpty(MyApplication.getInstance().getToken()) || TextUtils.isEmpty(data.getFl_commission())){
            zhuanqian.setVisibility(View.GONE);
        }else{
            zhuanqian.setVisibility(View.VISIBLE);
            zhuanqian.setText(data.getFl_commission());
        }
        juanhou.setText(data.getDiscount_price()+"");
        if (state == 3){
            weikaiqiang.setVisibility(View.GONE);
            // The coupon label appears only for a positive amount; for example, 5 shows the amount
            // followed by a yuan-coupon suffix.
            if (data.getCoupon_money()>0){
                juan.setVisibility(View.VISIBLE);
                juan.setText(data.getCoupon_money()+"元劵");
            }else {
                juan.setVisibility(View.GONE);
            }
            xiaoliang.setText("已抢"+data.getSold_num());
        }else if (state == 0){
            juan.setVisibility(View.GONE);
            weikaiqiang.setVisibility(View.VISIBLE);
            xiaoliang.setVisibility(View.GONE);
            // Shows the setTime value followed by a start label, in place of the coupon and sold
            // count.
            weikaiqiang.setText(time+"开抢");
        }else {
            xiaoliang.setVisibility(View.VISIBLE);
            weikaiqiang.setVisibility(View.GONE);
            if (data.getCoupon_money()>0){
                juan.setVisibility(View.VISIBLE);
                juan.setText(data.getCoupon_money()+"元劵");
            }else {
                juan.setVisibility(View.GONE);
            }
            xiaoliang.setText("已抢"+data.getSold_num());
        }
        yuanjia.setText("¥"+data.getPrice());
        // setFlags replaces all of the paint's flags with the strike-through flag alone, marking
        // this as the original price.
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
