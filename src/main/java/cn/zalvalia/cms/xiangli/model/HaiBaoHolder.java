/*
 * Binds one FXList post into a hai_bao row showing its description, name, avatar, time and first
 * picture, and wires three interactions to the bound post. Tapping share copies the description
 * and then shares a picture: the first one directly when the post has no item_id, otherwise a
 * promotion image whose URL create asks the server for. Long-pressing the title copies the
 * description, and tapping the picture opens the full picture list.
 */
package cn.zalvalia.cms.xiangli.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ShowRealPhotoActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PromotionBean;
import cn.zalvalia.cms.xiangli.bean.fx.FXList;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;

public class HaiBaoHolder extends BaseViewHolder<FXList> {
    TextView title, name, share, time;
    ImageView user, imageView;

    public HaiBaoHolder(ViewGroup parent) {
        super(parent, R.layout.hai_bao);
        title = $(R.id.hai_bao_title);
        name = $(R.id.hai_bao_name);
        share = $(R.id.hai_bao_user_share);
        user = $(R.id.hai_bao_user_image);
        imageView = $(R.id.hai_bao_image);
        time = $(R.id.hai_bao_time);
    }

    @Override
    public void setData(final FXList data) {
        super.setData(data);
        title.setText(data.getDescription());
        name.getPaint().setFakeBoldText(true);
        name.setText(data.getName());
        time.setText(data.getShow_time());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Only the first picture is shown. When the list is null or empty, the view is cleared of
        // an earlier row's picture.
        if (data.getPics() != null && data.getPics().size() > 0) {
            Glide.with(getContext()).load(data.getPics().get(0)).into(imageView);
        } else {
            Glide.clear(imageView);
        }
        // The avatar goes through Utils.setRoundedImage with a 20dp value.
        Utils.setRoundedImage(data.getAvatar(), Utils.dp2px(getContext(), 20), 15, user);
        // The listener captures this bind's data; the description is copied before any sharing, so
        // it is on the clipboard even when nothing is shared.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copy(getContext(), data.getDescription());
                // Posts without an item_id share their first picture to five platforms; with no
                // picture nothing is shared, though the description was already copied.
                if (TextUtils.isEmpty(data.getItem_id())) {
                    if (data.getPics() != null && data.getPics().size() > 0) {
                        UMImage image = new UMImage(getContext(), data.getPics().get(0));
                        image.setThumb(new UMImage(getContext(), data.getPics().get(0)));
                        // The context is cast to Activity, so the list hosting this holder must
                        // use an Activity context.
                        new ShareAction((Activity) getContext())
                                .withMedia(image)
                                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                                .open();
                    }
                } else {
                    // coupon_money is converted with + "", so a null value is sent as the text
                    // "null"; the picture falls back to an empty string when the list is null or
                    // empty.
                    create(data.getItem_id() + "", data.getPics() != null && data.getPics().size() > 0 ? data.getPics().get(0) : "", data.getCoupon_money()+"");
                }
            }
        });
        title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.copy(getContext(), data.getDescription());
                // Returning true consumes the long press.
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires getPics to return an ArrayList; the viewer always starts at
                // position 0.
                getContext().startActivity(new Intent(getContext(), ShowRealPhotoActivity.class)
                        .putStringArrayListExtra("picList",(ArrayList<String>) data.getPics())
                        .putExtra("position",0)
                );
            }
        });
    }


    /**
     * Posts the item id, picture URL and amount in a map to the promotion endpoint along with the
     * app token, and on success shares the image URL that comes back.
     */
    private void create(String itemId, String pic, String amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("pic", pic);
        map.put("item_id", itemId);
        map.put("amount", amount);
        ApiManager.Post("https://api.shop.example/api/items/promotion", map, new MyCallBack<CommonBeanBase<PromotionBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<PromotionBean> result) {
                // Nothing is shared unless the response, its result and a non-empty URL are all
                // present; this share list has four platforms and leaves out QZONE.
                if (result != null && result.getResult() != null && !TextUtils.isEmpty(result.getResult().getUrl())) {
                    UMImage image = new UMImage(getContext(), result.getResult().getUrl());
                    image.setThumb(new UMImage(getContext(), result.getResult().getUrl()));
                    new ShareAction((Activity) getContext())
                            .withMedia(image)
                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                            .open();
                }
            }

            @Override
            public void onError(String message) {

            }
        }, MyApplication.getInstance().getToken());
    }

}
