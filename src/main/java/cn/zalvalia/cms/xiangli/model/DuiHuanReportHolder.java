/*
 * Binds one DuiHuanReportItemBean to a duihuan_layout row: creation time, points, business code
 * after a fixed label, a fixed title, and an optional remark.
 */
package cn.zalvalia.cms.xiangli.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.qiandao.DuiHuanReportItemBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class DuiHuanReportHolder extends BaseViewHolder<DuiHuanReportItemBean> {
    private TextView tixian_type = $(R.id.tixian_type);
    private TextView tixian_time = $(R.id.tixian_time);
    private TextView tixian_remark = $(R.id.tixian_remark);
    private TextView tixian_juti = $(R.id.tixian_juti);
    private TextView tixian_title = $(R.id.tixian_title);

    public DuiHuanReportHolder(ViewGroup parent) {
        super(parent, R.layout.duihuan_layout);
    }

    @Override
    public void setData(final DuiHuanReportItemBean data) {
        super.setData(data);
        // Both branches set visibility because holders are reused. Without the VISIBLE branch, a
        // remark would stay hidden once the row had shown an item without one.
        if (TextUtils.isEmpty(data.getRemark())) {
            tixian_remark.setVisibility(View.GONE);
        } else {
            tixian_remark.setVisibility(View.VISIBLE);
            tixian_remark.setText(data.getRemark());
        }
        tixian_time.setText(data.getCreated_at());
        tixian_title.setText("兑换");
        tixian_juti.setText(data.getPoints());
        tixian_type.setText("业务码：" + data.getBusiness_code());
    }
}
