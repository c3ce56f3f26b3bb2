/*
 * Renders one TiXianDetailItem as an income or expense line in the shou_ru_detail layout. Time,
 * amount and remark are copied straight into their views. The numeric sign of the amount then
 * picks the badge background, the badge text and the amount colour.
 */
package cn.zalvalia.cms.xiangli.model;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.tixian.TiXianDetailItem;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ShouRuDetailsHolder extends BaseViewHolder<TiXianDetailItem> {
    private TextView tixian_type;
    private TextView tixian_time;
    private TextView tixian_juti;
    private TextView tixian_title;

    public ShouRuDetailsHolder(ViewGroup parent) {
        super(parent, R.layout.shou_ru_detail);
        tixian_type = $(R.id.tixian_type);
        tixian_time = $(R.id.tixian_time);
        tixian_juti = $(R.id.tixian_juti);
        tixian_title = $(R.id.tixian_title);
    }

    @Override
    public void setData(TiXianDetailItem data) {
        super.setData(data);
        tixian_time.setText(data.getCreated_at());
        tixian_juti.setText("" + data.getChg_amount());
        tixian_type.setText(data.getRemark());
        // The amount is parsed as a Float to decide the branch. For example, 12.5 is above zero
        // and gets the income badge with a fixed red ARGB text colour. 0 or -3 gets the expense
        // badge with black text. Both branches set all three properties, so a reused holder never
        // keeps the previous row's style.
        Float amount = Float.valueOf(data.getChg_amount());
        if (amount > 0) {
            tixian_title.setBackgroundResource(R.drawable.tixian_add);
            tixian_title.setText("收入");
            tixian_juti.setTextColor(0xFFF22F2F);
        } else {
            tixian_title.setBackgroundResource(R.drawable.tixian_jianshao);
            tixian_title.setText("支出");
            tixian_juti.setTextColor(Color.BLACK);
        }
    }
}
