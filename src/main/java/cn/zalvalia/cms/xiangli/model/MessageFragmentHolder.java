/*
 * Binds one earnings message row whose labels depend on the holder's type, which the owner sets
 * before binding. Type "4" hides the order number and shows amount, management allowance and
 * settlement time. Types "2" and "3" show commission and amount with sales or expiry wording, plus
 * the order number and order type. The avatar is loaded asynchronously or cleared when empty, so a
 * recycled row never keeps an older picture.
 */
package cn.zalvalia.cms.xiangli.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.message.MessageDataBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageFragmentHolder extends BaseViewHolder<MessageDataBean> {
    ImageView imageView = $(R.id.message_data_item_xiaoshou_image);
    TextView title = $(R.id.message_data_item_xiaoshou_title);
    TextView jine = $(R.id.message_data_item_xiaoshou_jine);
    TextView yongjin = $(R.id.message_data_item_xiaoshou_yongjin);
    TextView dingdan = $(R.id.message_data_item_xiaoshou_dingdan);
    TextView leixing = $(R.id.message_data_item_xiaoshou_leixing);
    /**
     * Compared with equals on each bind, so it must never be null; it defaults to the
     * sales-commission wording.
     */
    private String type = "2";

    public String getType() {
        return type;
    }

    /**
     * Takes effect on the next setData, so it has to be called before rows are bound.
     */
    public void setType(String type) {
        this.type = type;
    }

    public MessageFragmentHolder(ViewGroup parent) {
        super(parent, R.layout.message_data_item_xiaoshou);
    }

    @Override
    public void setData(MessageDataBean data) {
        super.setData(data);
        // An empty avatar skips the load and clears the image an earlier row left.
        if (!TextUtils.isEmpty(data.getContent().getAvatar())) {
            ImageLoader.getInstance().displayImage(data.getContent().getAvatar(), imageView);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(imageView);
            imageView.setImageDrawable(null);
        }
        // getContent must be non-null for every bean, since it is dereferenced without a check
        // both above and below.
        title.setText(data.getTitle());
        // Settlement rows reuse the same four text views with other meanings: leixing holds the
        // amount, jine the allowance, and yongjin the creation time.
        if (type.equals("4")) {
            dingdan.setVisibility(View.GONE);
            leixing.setText("金额：" + data.getContent().getAmount());
            jine.setText("获得管理津贴：" + data.getContent().getCommission());
            yongjin.setText("结算时间：" + data.getCreated_at());
        } else {
            // "2" labels the fields as sales commission earned and order amount, while "3" labels
            // the same two values as lapsed commission and lapsed amount.
            if (type.equals("2")) {
                yongjin.setText("获得销售佣金：" + data.getContent().getCommission());
                jine.setText("订单金额：" + data.getContent().getAmount());
            } else if (type.equals("3")) {
                yongjin.setText("失效佣金：" + data.getContent().getCommission());
                jine.setText("失效金额：" + data.getContent().getAmount());
            }
            dingdan.setText("订单号：" + data.getContent().getOrder_no());
            leixing.setText("订单类型：" + data.getContent().getOrder_type());
        }
    }
}
