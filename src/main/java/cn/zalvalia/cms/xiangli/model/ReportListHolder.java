/*
 * Binds one report line by putting its text label and amount into two views, and logs the amount
 * at error level on every bind.
 */
package cn.zalvalia.cms.xiangli.model;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.tixian.ReportBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ReportListHolder extends BaseViewHolder<ReportBean.DataBean> {

    private TextView title = $(R.id.report_xiaofe_title);
    private TextView money = $(R.id.report_xiaofe);


    public ReportListHolder(ViewGroup parent) {
        super(parent, R.layout.report_money_item);
    }

    @Override
    public void setData(ReportBean.DataBean data) {
        super.setData(data);
        Log.e("牛逼了", "设置属性了"+data.getAmount());
        title.setText(data.getText());
        // The amount goes straight to setText with no prefix or formatting, so it appears exactly
        // as the bean holds it.
        money.setText(data.getAmount());
    }
}
