/*
 * Binds one order row. It fills the product image and title, the estimated reward and paid amount
 * with the numbers coloured, the trade id, and the order time. The receipt time is shown only when
 * the earning time is non-empty, and an expired stamp only for status "3".
 */
package cn.zalvalia.cms.xiangli.model;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.order.OrderBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OrderListHolder extends BaseViewHolder<OrderBean> {
    private TextView title = $(R.id.title);
    private TextView shifujine = $(R.id.shifujine);
    private TextView jiangli = $(R.id.jiangli);
    private TextView bianhao = $(R.id.bianhao);
    private TextView xiadan = $(R.id.xiadan);
    private TextView shouhuoshijian = $(R.id.shouhuoshijian);
    private ImageView image = $(R.id.image);
    private ImageView shixiao = $(R.id.shixiao);

    public OrderListHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_list);
    }

    @Override
    public void setData(OrderBean data) {
        ImageLoader.getInstance().displayImage(data.getItem_image(), image);
        title.setText(data.getItem_title());
        // Html.fromHtml parses the font tag so only the number is coloured. The value is inserted
        // as-is, so it must contain no markup of its own.
        jiangli.setText(Html.fromHtml("奖励预估：<font color='#F72353'>" + data.getTotal_pre_amount() + "</font>"));
        shifujine.setText(Html.fromHtml("付款：<font color='#F72353'>" + data.getPay_amount() + "</font>"));
        bianhao.setText("订单编号：" + data.getTrade_id());
        // Visibility is set both ways because rows are recycled; null and "" both hide the
        // receipt-time line.
        if (TextUtils.isEmpty(data.getEarning_time())) {
            shouhuoshijian.setVisibility(View.GONE);
        } else {
            shouhuoshijian.setVisibility(View.VISIBLE);
            shouhuoshijian.setText("收货时间：" + (TextUtils.isEmpty(data.getEarning_time()) ? "" : data.getEarning_time()));
        }
        xiadan.setText("下单时间：" + data.getCreate_time());
        // Calling equals on the literal tolerates a null status, which then counts as not expired
        // and hides the stamp.
        if ("3".equals(data.getStatus())) {
            shixiao.setVisibility(View.VISIBLE);
        }else {
            shixiao.setVisibility(View.GONE);
        }
    }
}
