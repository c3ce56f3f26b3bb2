/*
 * Binds a system message row by copying the message title, the title inside its content, and its
 * creation time straight into three text views.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.message.MessageDataBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MessageFragmentXiTongHolder extends BaseViewHolder<MessageDataBean> {
    TextView title = $(R.id.message_xitong_item_xiaoshou_title);
    TextView zhuti = $(R.id.message_xitong_item_xiaoshou_zhuti);
    TextView time = $(R.id.message_xitong_item_xiaoshou_time);

    public MessageFragmentXiTongHolder(ViewGroup parent) {
        super(parent, R.layout.message_xitong_item_xiaoshou);
    }

    @Override
    public void setData(MessageDataBean data) {
        super.setData(data);
        title.setText(data.getTitle());
        // getContent must be non-null here, because its title is read without a check.
        zhuti.setText(data.getContent().getTitle());
        time.setText(data.getCreated_at());
    }
}
