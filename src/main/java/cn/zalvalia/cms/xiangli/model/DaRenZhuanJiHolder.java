/*
 * Binds one FXList post to a card showing its description, author name and avatar, time, shared
 * title and first picture. The share button takes one of three paths. A post with a web url is
 * shared as a web page, and a post with no item id shares its first picture directly. Any other
 * post asks the server through create for a promotion image and shares that once it arrives. The
 * description is copied to the clipboard on the web-page and promotion paths, and on a long press
 * of the title.
 */
package cn.zalvalia.cms.xiangli.model;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PromotionBean;
import cn.zalvalia.cms.xiangli.bean.fx.FXList;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;

public class DaRenZhuanJiHolder extends BaseViewHolder<FXList> {
    TextView title = $(R.id.da_ren_zhuan_ji_title);
    TextView name = $(R.id.da_ren_zhuan_ji_name);
    TextView share = $(R.id.da_ren_zhuan_ji_user_share);
    ImageView user = $(R.id.da_ren_zhuan_ji_user_image);
    TextView content = $(R.id.da_ren_content);
    TextView time = $(R.id.da_ren_time);
    ImageView imageView = $(R.id.da_ren_zhuan_ji_image);

    public DaRenZhuanJiHolder(ViewGroup parent) {
        super(parent, R.layout.da_ren_zhuan_ji);
    }

    @Override
    public void setData(final FXList data) {
        super.setData(data);
        name.getPaint().setFakeBoldText(true);
        title.setText(data.getDescription());
        name.setText(data.getName());
        time.setText(data.getCreated_at());
        // Expects share data on every post; its title fills the content line.
        content.setText(data.getShare_data().getTitle());

        // The first picture, or the placeholder when there is none.
        Utils.setRoundedImage(data.getPics() != null && data.getPics().size() > 0 ? data.getPics().get(0) : null, Utils.dp2px(getContext(), 0), 15, imageView);
        Utils.setRoundedImage(data.getAvatar(), Utils.dp2px(getContext(), 40), 15, user);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web url takes priority; the item id and pictures are checked only when it is
                // empty.
                if (!TextUtils.isEmpty(data.getWeb_url())) {
                    UMImage thumb;
                    // The placeholder thumbnail is used when there is no first picture or it
                    // passes stringIsNull. Otherwise the first picture itself is used.
                    if (data.getPics() == null || data.getPics().size() == 0 || uwant.com.mylibrary.utils.Utils.stringIsNull(data.getPics().get(0))) {
                        thumb = new UMImage(getContext(), R.mipmap.picdefault);
                    } else {
                        thumb = new UMImage(getContext(), data.getPics().get(0));
                    }
                    UMWeb web = new UMWeb(data.getWeb_url());
                    web.setTitle(data.getDescription());//标题
                    web.setThumb(thumb);  //缩略图
                    // TextUtils.isEmpty covers null, so a null description is sent as an empty
                    // string.
                    if (TextUtils.isEmpty(data.getDescription())) {
                        web.setDescription("");
                    } else {
                        web.setDescription(data.getDescription());//描述
                    }
                    // The holder's context is cast to Activity for the share panel, so the list
                    // must be inflated from an Activity context.
                    new ShareAction((Activity) getContext())
                            .withText(data.getDescription())
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                            .open();
                } else {
                    if (TextUtils.isEmpty(data.getItem_id())) {
                        if (data.getPics() != null && data.getPics().size() > 0) {
                            UMImage image = new UMImage(getContext(), data.getPics().get(0));//网络图片
                            image.setThumb(new UMImage(getContext(), data.getPics().get(0)));
                            new ShareAction((Activity) getContext()).withMedia(image)
                                    .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                                    .open();
                        }
                        // Returning here skips the clipboard copy below, and a post with neither
                        // an item id nor pictures makes the tap do nothing.
                        return;
                    }
                    // With no pictures an empty path is sent; the item id and coupon money go out
                    // as strings.
                    create(data.getItem_id()+"", data.getPics() != null && data.getPics().size() > 0 ? data.getPics().get(0) : "", data.getCoupon_money()+"");
                }
                Utils.copy(getContext(), data.getDescription());
            }
        });
        // Returning true consumes the long press once the description is copied.
        title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
                public boolean onLongClick(View v) {
                Utils.copy(getContext(), data.getDescription());
                return true;
            }
        });
    }

    /**
     * Posts pic, item_id and amount with the user's token. It then opens the share panel with the
     * returned image url as both picture and thumbnail, offering four targets instead of the five
     * used in setData.
     */
    private void create(String itemId, String path, String amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("pic", path);
        map.put("item_id", itemId);
        map.put("amount", amount);
        ApiManager.Post("https://api.shop.example/api/items/promotion", map, new MyCallBack<CommonBeanBase<PromotionBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<PromotionBean> result) {
                // A missing result or empty url ends the tap silently, and onError below also
                // ignores failures.
                if (result == null || result.getResult() == null || TextUtils.isEmpty(result.getResult().getUrl())) {
                    return;
                }
                UMImage image = new UMImage(getContext(), result.getResult().getUrl());//网络图片
                image.setThumb(new UMImage(getContext(), result.getResult().getUrl()));
                new ShareAction((Activity) getContext()).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .open();
            }

            @Override
            public void onError(String msg) {

            }
        }, MyApplication.getInstance().getToken());

    }

}
