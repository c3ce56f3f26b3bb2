/*
 * Shows one TeamDetailBean as a team member row in team_item. The avatar is loaded into a
 * CircleImage, and the name and type text are copied in. The invite count and inviter name are
 * wrapped in fixed Chinese labels.
 */
package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.bean.team.TeamDetailBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import uwant.com.mylibrary.view.CircleImage;

public class TeamHolder extends BaseViewHolder<TeamDetailBean> {
    private CircleImage image;
    private TextView name;
    private TextView type;
    private TextView renshu;
    private TextView daoshi;

    public TeamHolder(ViewGroup parent) {
        super(parent, R.layout.team_item);
        image = $(R.id.team_item_im);
        name = $(R.id.team_item_name);
        type = $(R.id.team_item_type);
        renshu = $(R.id.team_item_renshu);
        daoshi = $(R.id.team_item_daoshi);
    }

    @Override
    public void setData(TeamDetailBean data) {
        super.setData(data);
        ImageLoader.getInstance().displayImage(data.getAvatar(), image);
        name.setText(data.getName());
        type.setText(data.getType_txt());
        // With team_num 3 this reads 邀请3人. Because plain string concatenation is used, a null
        // count or parent name appears as the literal text null.
        renshu.setText("邀请" + data.getTeam_num() + "人");
        daoshi.setText("邀请人：" + data.getParent_name());
    }
}
