/*
 * Shows one MoneyBean as a ledger row: a type label, the remark, the changed amount and the
 * creation time, in the item_sr_list layout.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.account.MoneyBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SRListHolder extends BaseViewHolder<MoneyBean> {
    private TextView type;
    private TextView name;
    private TextView money;
    private TextView time;

    public SRListHolder(ViewGroup parent) {
        super(parent, R.layout.item_sr_list);
        type = $(R.id.type);
        name = $(R.id.name);
        money = $(R.id.money);
        time = $(R.id.time);
    }

    @Override
    public void setData(MoneyBean data) {
        // Only type 1 reads 收入. Every other value, such as 0 or 2, falls to 支出, so a new type code
        // would silently show as an expense.
        if (data.getType() == 1) {
            type.setText("收入");
        } else {
            type.setText("支出");
        }
        name.setText(data.getRemark());
        money.setText(data.getChg_amount());
        time.setText(data.getCreated_at());
    }
}
