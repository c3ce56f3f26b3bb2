/*
 * Binds an FXList entry to an activity card with a background colour taken from the entry, one
 * rounded cover picture, the avatar, name, description, time and an optional comment box. The copy
 * button needs a login token: without one it opens LoginActivity, and with one it calls copyShare,
 * which fetches the activity code for the entry's relate id and copies it. Share copies the
 * description, then does one of two things. With no item id it shares the first picture directly.
 * Otherwise it calls create, which asks the promotion endpoint for a share image first. Both
 * network calls send the current token from MyApplication.
 */
package cn.zalvalia.cms.xiangli.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.ShowRealPhotoActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.ActivityTKLbean;
import cn.zalvalia.cms.xiangli.bean.PromotionBean;
import cn.zalvalia.cms.xiangli.bean.fx.FXList;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class HuoDongHolder extends BaseViewHolder<FXList> {
    /**
     * Field initializers run after the super constructor has inflated the huo_dong layout, so each
     * $ lookup finds a view inside this card.
     */
    private LinearLayout allview = $(R.id.huo_dong_all_view);
    private LinearLayout comment = $(R.id.huo_dong_comment);
    private TextView name = $(R.id.huo_dong_name);
    private TextView content = $(R.id.huo_dong_title);
    private TextView time = $(R.id.huo_dong_time);
    private TextView comment_content = $(R.id.huo_dong_comment_content);
    private TextView copy = $(R.id.huo_dong_copy);
    private ImageView head = $(R.id.huo_dong_user_image);
    private ImageView image = $(R.id.huodong_imageview);
    private TextView share = $(R.id.huo_dong_user_share);
    private String bg_color;
    private TextView buy;
    public HuoDongHolder(ViewGroup parent) {
        super(parent, R.layout.huo_dong);
    }

    @Override
    public void setData(final FXList data) {
        super.setData(data);
        // A null or empty colour falls back to white so a recycled card never keeps the previous
        // entry's background.
        if (!TextUtils.isEmpty(data.getBg_color())){
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything it cannot parse.
            allview.setBackgroundColor(Color.parseColor(data.getBg_color()));
        } else {
            allview.setBackgroundColor(Color.WHITE);
        }
        content.setText(data.getDescription());
        name.getPaint().setFakeBoldText(true);
        name.setText(data.getName());
        // Only the first picture is shown, rounded with a 15dp radius; the placeholder when there
        // is none.
        if (data.getPics()!=null && data.getPics().size()>0){
            // The cover uses a 15dp corner radius, converted to pixels by dp2px; the avatar below
            // uses 20dp.
            Utils.setRoundedImage(data.getPics().get(0), Utils.dp2px(getContext(),15),15,image);
        } else {
            Utils.setRoundedImage(null, Utils.dp2px(getContext(),15),15,image);
        }
        Utils.setRoundedImage(data.getAvatar(), Utils.dp2px(getContext(),20),15,head);
        if (!TextUtils.isEmpty(data.getComment())) {
            comment.setVisibility(View.VISIBLE);
            copy.setVisibility(View.VISIBLE);
            // The comment text is shown after a fixed comment label.
            comment_content.setText("评论："+data.getComment());
            if (!TextUtils.isEmpty(data.getComment())){
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty token means no logged-in user: the login screen opens, and
                        // neither the analytics event nor the copy request happens.
                        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                        }else{
                            MobclickAgent.onEvent(getContext(),"tkl_analysis");
                            copyShare(data);
                        }

                    }
                });
            }
        } else {
            comment.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);
        }
        time.setText(data.getCreated_at());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always opens the viewer at index 0, the picture shown on the card; the raw cast
                // needs getPics to return an ArrayList instance.
                getContext().startActivity(new Intent(getContext(),ShowRealPhotoActivity.class).putStringArrayListExtra("picList",(ArrayList)data.getPics()).putExtra("position",0));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copy(getContext(),data.getDescription());
                // With no item id there is nothing to promote, so the first picture is shared as
                // it is; with no pictures either, the description copy is the only effect.
                if (TextUtils.isEmpty(data.getItem_id())){
                    if (data.getPics()!=null&& data.getPics().size()>0){
                        UMImage image = new UMImage(getContext(),data.getPics().get(0));
                        image.setThumb(new UMImage(getContext(),data.getPics().get(0)));
                        // getContext() is cast to Activity for ShareAction; this direct share
                        // lists QZONE as well as the four platforms the promotion share offers.
                        new ShareAction((Activity) getContext()).withMedia(image)
                                .setDisplayList(SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN)
                                .open();
                    }
                }else{
                    // The first picture, or an empty string when there is none, is sent with the
                    // item id and coupon amount as strings.
                    create(""+data.getItem_id(),data.getPics()!=null&& data.getPics().size()>0?data.getPics().get(0):"",""+data.getCoupon_money());
                }

            }
        });
    }

    /**
     * Same promotion request as in HotProductListHolder; the share panel opens only when the
     * result carries a non-empty URL.
     */
    private void  create(String itemId,String pic,String amount){
        Map<String,Object> map =new HashMap<>();
        map.put("pic",pic);
        map.put("item_id",itemId);
        map.put("amount",amount);
        ApiManager.Post("https://api.shop.example/api/items/promotion", map, new MyCallBack<CommonBeanBase<PromotionBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<PromotionBean> result) {
                if (result!=null && result.getResult()!=null &&!TextUtils.isEmpty(result.getResult().getUrl())){
                    UMImage image = new UMImage(getContext(),result.getResult().getUrl());
                    image .setThumb(new UMImage(getContext(),result.getResult().getUrl()));
                    new ShareAction((Activity) getContext()).withMedia(image)
                            .setDisplayList( SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN)
                            .open();
                }
            }

            @Override
            public void onError(String message) {
                // Unlike HotProductListHolder, the toast shows the message passed to the callback,
                // not a fixed text.
                ToastUtils.showToast(getContext(),message);
            }
        },MyApplication.getInstance().getToken());
    }

    /**
     * Sends the entry's relate id, not its item id, as the id query parameter; the returned
     * activity code is what gets copied.
     */
    private void copyShare(FXList fxList){
        Map<String,String> map = new HashMap<>();
        map.put("id", fxList.getRelate_id());
        ApiManager.Get("https://api.shop.example/api/activity_tkl", map, new MyCallBack<CommonBeanBase<ActivityTKLbean>>() {
            @Override
            public void onSuccess(CommonBeanBase<ActivityTKLbean> result) {
                // A success response without a result copies nothing and shows a copy-error toast
                // instead.
                if (result!=null && result.getResult()!=null)
                Utils.copy(getContext(),result.getResult().getActivity_tkl());
                else {
                    ToastUtils.showToast(getContext(),"复制错误");
                }
            }
        },MyApplication.getInstance().getToken());
    }
}
