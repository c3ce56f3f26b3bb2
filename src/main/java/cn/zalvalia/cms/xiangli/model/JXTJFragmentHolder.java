/*
 * Shows one message in one of two layouts chosen by content type. Type 1 uses the "two" views and
 * any other type uses the "one" views, and the unused layout is hidden. Both show the title, the
 * description, the image and the creation time, reformatted from yyyy-MM-dd HH:mm:ss to the
 * shorter MM-dd HH:mm.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.message.MessageDataBean;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.ParseException;

public class JXTJFragmentHolder extends BaseViewHolder<MessageDataBean> {

    private RelativeLayout oneLayout = $(R.id.jxtj_fragment_holder_one);
    private TextView oneTitle = $(R.id.jxtj_fragment_holder_one_title);
    private TextView oneTime = $(R.id.jxtj_fragment_holder_one_time);
    private TextView oneContent = $(R.id.jxtj_fragment_holder_one_content);
    private ImageView oneImage = $(R.id.jxtj_fragment_holder_one_image);
    private RelativeLayout twoLayout = $(R.id.jxtj_fragment_holder_two);
    private TextView twoTitle = $(R.id.jxtj_fragment_holder_two_title);
    private TextView twoTime = $(R.id.jxtj_fragment_holder_two_time);
    private TextView twoContent = $(R.id.jxtj_fragment_holder_two_content);
    private ImageView twoImage = $(R.id.jxtj_fragment_holder_two_image);
    private RelativeLayout moreClick;

    public JXTJFragmentHolder(ViewGroup parent) {
        super(parent, R.layout.jxtj_fragment_holder);
    }

    @Override
    public void setData(MessageDataBean data) {
        super.setData(data);
        // getContent() must not be null; only type 1 picks the second layout, and every other
        // value falls to the first.
        if (data.getContent().getType() == 1){
            twoLayout.setVisibility(View.VISIBLE);
            oneLayout.setVisibility(View.GONE);
            twoTitle.setText(data.getTitle());
            try {
                // Parses the creation time into a timestamp and formats it again without the year
                // and seconds; on a ParseException the time view keeps whatever text it had
                // before.
                String time = Utils.StampToTime(Utils.TimeToStamp(data.getCreated_at(), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm");
                twoTime.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            twoContent.setText(data.getContent().getDescription());
            Utils.setRoundedImage(data.getContent().getImage(),Utils.dp2px(getContext(),4),15,twoImage);

        }else {
            twoLayout.setVisibility(View.GONE);
            oneLayout.setVisibility(View.VISIBLE);
            try {
                String time = Utils.StampToTime(Utils.TimeToStamp(data.getCreated_at(), "yyyy-MM-dd HH:mm:ss"),"MM-dd HH:mm");
                oneTime.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            oneTitle.setText(data.getTitle());
            oneContent.setText(data.getContent().getDescription());
            // Both layouts use a 4dp corner radius; the first layout passes 5 as the third
            // argument where the second passes 15.
            Utils.setRoundedImage(data.getContent().getImage(),Utils.dp2px(getContext(),4),5,oneImage);
        }



    }
}
