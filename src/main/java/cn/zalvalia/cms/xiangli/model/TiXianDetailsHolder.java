/*
 * Renders one withdrawal record from TiXianDetailItem in ti_xian_details_item. It shows the
 * amount, the status text, the time and an optional remark block. The record's status code then
 * switches the status text between bold black and regular grey.
 */
package cn.zalvalia.cms.xiangli.model;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.tixian.TiXianDetailItem;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TiXianDetailsHolder extends BaseViewHolder<TiXianDetailItem> {
    private TextView tixian_type;
    private TextView tixian_time;
    private TextView tixian_remark;
    private TextView tixian_juti;
    private LinearLayout linearLayout;

    public TiXianDetailsHolder(ViewGroup parent) {
        super(parent, R.layout.ti_xian_details_item);
        tixian_type = $(R.id.tixian_type);
        tixian_time = $(R.id.tixian_time);
        tixian_remark = $(R.id.tixian_remark);
        tixian_juti = $(R.id.tixian_juti);
        linearLayout = $(R.id.tixian_remark_layout);
    }

    @Override
    public void setData(TiXianDetailItem data) {
        super.setData(data);
        // Fake bold is switched on for both texts at the start of every bind. The status branch
        // below decides whether the status text keeps it.
        tixian_juti.getPaint().setFakeBoldText(true);
        tixian_type.getPaint().setFakeBoldText(true);
        // An empty remark hides the whole remark layout, label included. It is made VISIBLE again
        // otherwise because a recycled holder may still have it hidden.
        if (TextUtils.isEmpty(data.getRemark())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            tixian_remark.setText(data.getRemark());
        }
        tixian_juti.setText(data.getChg_amount());
        tixian_type.setText(data.getStatus_text());
        tixian_time.setText(data.getCreated_at());
        // Status 1 gets a bold typeface and black text. Any other status gets the default typeface
        // and the fixed grey ARGB colour 0xFF666666.
        int status = data.getStatus();
        if (status == 1) {
            tixian_type.setTypeface(Typeface.DEFAULT_BOLD);
            tixian_type.setTextColor(Color.BLACK);
        } else {
            tixian_type.setTypeface(Typeface.DEFAULT);
            // Fake bold was enabled at the top of setData on the same paint. It must be cleared
            // here, or non-1 rows would still render bold despite the default typeface.
            tixian_type.getPaint().setFakeBoldText(false);
            tixian_type.setTextColor(0xFF666666);
        }
    }
}
