/*
 * Builds a share screen from intent extras: a title, body text, a click link, optional
 * download-link and invite-code lines, and a list of image URLs. At creation it asks the promotion
 * endpoint for a poster made from the first image, then fills binding.images with the poster
 * followed by every original image. The selectLists field links the parts: thumbnail taps add or
 * remove URLs in it, and the generate, share and batch-save actions read from it. Copying asks the
 * trans_comment endpoint for text and adds the download-link and invite-code lines whose views are
 * visible. Each onResume sends the clipboard text to the query_tkl endpoint and shows a TklWindow
 * popup that opens a product page when the lookup succeeds or a search when it fails.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PromotionBean;
import cn.zalvalia.cms.xiangli.bean.tkl.TklBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityShareBinding;
import cn.zalvalia.cms.xiangli.dialog.TklWindow;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class ShareActivity extends BaseActivity<ActivityShareBinding> {
    /**
     * Original image URLs from the "imgs" extra. The value can be null, so every reader checks it
     * before use.
     */
    ArrayList<String> imgs = null;
    String title;
    String url;
    String content;
    /**
     * Holds at most one popup. Its dismiss listener sets it back to null, so the next lookup
     * builds a new window with the new result instead of showing the old one.
     */
    TklWindow tklWindow;
    private String share_click_url;

    String itemId;
    String activityId;
    String amount;

    /**
     * URLs chosen for sharing and saving. Each successful poster call inserts its URL at index 0,
     * and thumbnail taps append at the end. For example, after poster P and then a tap on image A
     * the list is [P, A]: generate uses A (the last entry) and share uses P (the first).
     */
    ArrayList<String> selectLists = new ArrayList<>();
    private int selectLastPosition=0;
    private String download_link_text;
    private String invite_code_text;


    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_share;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.setEvents(this);
        createView();
    }

    private void createView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        imgs = getIntent().getStringArrayListExtra("imgs");

        itemId = getIntent().getStringExtra("itemId");
        activityId = getIntent().getStringExtra("activityId");
        amount = getIntent().getStringExtra("amount");
        share_click_url = getIntent().getStringExtra("share_click_url");
        download_link_text = getIntent().getStringExtra("download_link_text");
        invite_code_text = getIntent().getStringExtra("invite_code_text");

        binding.content.setText(title);
        binding.wenan.setText(content);
        binding.lianjieWenan.setText(share_click_url);
        binding.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.copy(ctx,title);
                return true;
            }
        });

        binding.lianjieWenan.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.copy(ctx,share_click_url);
                return true;
            }
        });
        // When the text is empty, the checkbox and its title are hidden. The listener is attached
        // further down, so this setChecked(false) cannot fire it, and xiazailianjie keeps its
        // layout visibility until the user toggles the box.
        if(TextUtils.isEmpty(download_link_text)){
            binding.visibleXiazailanjie.setVisibility(View.GONE);
            binding.visibleXiazailanjieTitle.setVisibility(View.GONE);
        }else {
            binding.visibleXiazailanjie.setVisibility(View.VISIBLE);
            binding.visibleXiazailanjieTitle.setVisibility(View.VISIBLE);
            binding.xiazailianjie.setText(download_link_text);
            binding.visibleXiazailanjie.setChecked(false);
        }
        if(TextUtils.isEmpty(invite_code_text)){
            binding.visibleYanqingma.setVisibility(View.GONE);
            binding.visibleYanqingmaTitle.setVisibility(View.GONE);
        }else {
            binding.visibleYanqingma.setVisibility(View.VISIBLE);
            binding.visibleYanqingmaTitle.setVisibility(View.VISIBLE);
            binding.yaoqingma.setText(invite_code_text);
            binding.visibleYanqingma.setChecked(false);
        }
        // Each checkbox only switches its text view's visibility. copyShare reads that visibility,
        // so the checkbox decides whether the line is appended to the copied text.
        binding.visibleYanqingma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.yaoqingma.setVisibility(View.VISIBLE);
                } else {
                    binding.yaoqingma.setVisibility(View.GONE);
                }
            }
        });
        binding.visibleXiazailanjie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.xiazailianjie.setVisibility(View.VISIBLE);
                } else {
                    binding.xiazailianjie.setVisibility(View.GONE);
                }
            }
        });
        //生成海报
        initFenxiangHaiBao();
        // Regenerates the poster from the last selected URL, which is the most recently tapped
        // thumbnail or else the newest poster. With nothing selected it falls back to the first
        // original image, and with no images at all nothing happens.
        binding.shengchenghaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectLists!=null&&selectLists.size()!=0){
                    promotion(selectLists.get(selectLists.size()-1));
                }else {
                    if(imgs!=null && imgs.size()!=0){
                        promotion(imgs.get(0));
                    }
                }
            }
        });
    }

    /**
     * Posts the image URL, item id and amount, then rebuilds the thumbnail strip from the returned
     * poster URL. Earlier selections and earlier poster URLs stay in selectLists, with the new
     * poster placed before them at index 0.
     */
    private void promotion(String imgurl) {
        Map<String, Object> map = new HashMap<>();
        map.put("pic", imgurl);
        map.put("item_id",itemId);
        map.put("amount",amount);
        ApiManager.Post("https://api.shop.example/api/items/promotion", map, new MyCallBack<CommonBeanBase<PromotionBean>>() {

            @Override
            public void onSuccess(final CommonBeanBase<PromotionBean> result) {
                // The strip is cleared first so that a regeneration replaces the thumbnails
                // instead of adding to them.
                binding.images.removeAllViews();
                String url = result.getResult().getUrl();
                final ArrayList<String> list = new ArrayList<>();
                list.add(url);
                selectLists.add(0, url);

                // The strip shows the poster first and then every original image, in their extra
                // order.
                if (imgs != null && imgs.size() > 0) {
                    for (int i = 0; i < imgs.size(); i++) {
                        list.add(imgs.get(i));
                    }
                }
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        final String str = list.get(i);
                        View view = LayoutInflater.from(ctx).inflate(R.layout.item_share_image, null);
                        final ImageView button=view.findViewById(R.id.button);
                        final ImageView img = view.findViewById(R.id.img);
                        ImageLoader.getInstance().displayImage(str, img);
                        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        binding.images.addView(view);
                        // Position 0 is the new poster. Its marker is always shown and it gets no
                        // click listener, so a tap cannot deselect it; it is already selected
                        // through add(0, url) above.
                        if(i==0){
                            button.setVisibility(View.VISIBLE);
                        }else {
                            // Other thumbnails show their marker only if their URL is already
                            // selected, so selections made before a rebuild stay visible.
                            if (selectLists.contains(str)){
                                button.setVisibility(View.VISIBLE);
                            }else {
                                button.setVisibility(View.GONE);
                            }
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping toggles the URL. remove(Object) takes out its first
                                    // occurrence, and add appends it at the end, which makes it
                                    // the entry the generate button will use.
                                    if (selectLists.contains(str)){
                                        button.setVisibility(View.GONE);
                                        selectLists.remove(str);
                                    }else {
                                        button.setVisibility(View.VISIBLE);
                                        selectLists.add(str);
                                    }
                                }
                            });

                        }
                    }

                }

                // This success toast appears only for a user-triggered regeneration; the automatic
                // first generation shows none.
                ToastUtils.showToast(ctx, "生成分享海报成功");
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }
        }, MyApplication.getInstance().getToken());
    }
    /**
     * Makes the same request as promotion for the first original image and returns at once when
     * there are no images. On success it builds the strip without clearing it first. An error only
     * calls dismissDialog and shows no message.
     */
    public void initFenxiangHaiBao(){
        if(imgs==null || imgs.isEmpty()){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pic", imgs.get(0));
        map.put("item_id",itemId);
        map.put("amount",amount);
        ApiManager.Post("https://api.shop.example/api/items/promotion", map, new MyCallBack<CommonBeanBase<PromotionBean>>() {

            @Override
            public void onSuccess(final CommonBeanBase<PromotionBean> result) {
                String url = result.getResult().getUrl();
                final ArrayList<String> list = new ArrayList<>();
                list.add(url);
                selectLists.add(0, url);

                if (imgs != null && imgs.size() > 0) {
                    for (int i = 0; i < imgs.size(); i++) {
                        list.add(imgs.get(i));
                    }
                }
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        final String str = list.get(i);
                        View view = LayoutInflater.from(ctx).inflate(R.layout.item_share_image, null);
                        final ImageView button=view.findViewById(R.id.button);
                        final ImageView img = view.findViewById(R.id.img);
                        ImageLoader.getInstance().displayImage(str, img);
                        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        binding.images.addView(view);
                        if(i==0){
                            button.setVisibility(View.VISIBLE);
                        }else {
                            if (selectLists.contains(str)){
                                button.setVisibility(View.VISIBLE);
                            }else {
                                button.setVisibility(View.GONE);
                            }
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (selectLists.contains(str)){
                                        button.setVisibility(View.GONE);
                                        selectLists.remove(str);
                                    }else {
                                        button.setVisibility(View.VISIBLE);
                                        selectLists.add(str);
                                    }
                                }
                            });

                        }
                    }

                }

            }

            @Override
            public void onError(String message) {
                dismissDialog();
            }
        }, MyApplication.getInstance().getToken());
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_button:
                share();
                break;
            case R.id.copy:
                copyShare();
                break;
            case R.id.plct:
                // Loads each selected URL through ImageLoader asynchronously and saves the bitmap
                // to the gallery under a random UUID ".jpg" name, so repeated saves never
                // overwrite each other. Failed or cancelled loads are ignored silently, and an
                // empty selection only shows a toast.
                if(selectLists!=null && selectLists.size()>0){
                    for (final String str : selectLists) {
                        ImageLoader.getInstance().loadImage(str, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {


                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                Utils.saveBmp2Gallery(ctx,loadedImage, UUID.randomUUID().toString()+".jpg");

                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        });

                    }

                }else{
                    ToastUtils.showToast(ctx,"图片不正确");
                }
                break;
        }

    }
    /**
     * Sends the item id, activity id and body text, and copies the returned text. For example,
     * with result "abc" and both optional views visible, the copied text is "abc\n" +
     * download_link_text + "\n" + invite_code_text.
     */
    private void copyShare() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", itemId);
        map.put("activity_id", activityId);

        map.put("text", content);

        ApiManager.Post("https://api.shop.example/api/trans_comment", map, new MyCallBack<CommonBeanBase<String>>() {

            @Override
            public void onSuccess(CommonBeanBase<String> result) {
                // Reached only when the call succeeds; a null result or a missing text shows a
                // copy-error toast instead of copying anything.
                if(result!=null&&result.getResult()!=null){
                    String text = result.getResult();
                    if (binding.xiazailianjie.getVisibility()==View.VISIBLE){
                        text=text+"\n"+download_link_text;
                    }
                    if (binding.yaoqingma.getVisibility()==View.VISIBLE){
                        text=text+"\n"+invite_code_text;
                    }
                    Utils.copy(ctx,text);


                }else{
                    // Reached only when the call succeeds but carries no text. A failed call
                    // shows its message through onError.
                    ToastUtils.showToast(ctx,"复制错误");
                }


            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(ctx, message);
            }
        }, MyApplication.getInstance().getToken());
    }

    private void share() {
        // Sharing needs at least one poster. Taps can only add URLs after a poster call has built
        // the strip, so index 0 is always the most recent poster URL.
        if(selectLists==null || selectLists.size()==0){
            ToastUtils.showToast(ctx,"您还没有生成分享海报，请生成之后再分享");
        }else{
            // The title goes to the clipboard before the share panel opens. The same image is used
            // as both the shared media and its thumbnail, and the panel offers the four listed
            // platforms.
            Utils.copy(ctx,title);
            UMImage image =  new UMImage(ctx,selectLists.get(0));
            image.setThumb(new UMImage(ctx,selectLists.get(0)));

            new ShareAction((Activity) ctx).withMedia(image)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.QQ, SHARE_MEDIA.SINA).open();
        }



    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ctx,platform+" 分享失败",Toast.LENGTH_SHORT).show();
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ctx,platform+" 分享已取消",Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared ImageLoader singleton's memory cache when this screen is destroyed.
        // This drops decoded bitmaps for the whole app, not only the ones this screen loaded.
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the foreground. Text copied on this screen (the
        // title, the link, or the copy result) is therefore also sent for lookup on the next
        // resume.
        String content = Utils.getCopy(ctx);
        handle(content);

    }

    private void handle(final String content) {
        // Null or empty clipboard text sends no request and shows no popup.
        if (!TextUtils.isEmpty(content)){
            Map<String, Object> map = new HashMap<>();

            map.put("tkl", content);
            ApiManager.Post("https://api.shop.example/api/query_tkl", map,
                    new MyCallBack<CommonBeanBase<TklBean>>() {

                @Override
                public void onSuccess(final CommonBeanBase<TklBean> result) {
                    // A lookup without a result finds no item: no popup.
                    if (result == null || result.getResult() == null) {
                        return;
                    }
                    // A popup that already exists and has not been dismissed is shown again with
                    // its old title and picture; a new one is built only when the field is null.
                    if (tklWindow == null) {
                        tklWindow = new TklWindow(ShareActivity.this, result.getResult().getTitle(),
                                result.getResult().getPic(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.sure:
                                        // The popup is dismissed before navigation; its dismiss
                                        // listener clears the field so the next result builds a
                                        // fresh window.
                                        tklWindow.dismiss();
                                        startActivity(new Intent(ctx,
                                                ProductActivity.class).putExtra("id", result.getResult().getItem_id()));
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                tklWindow = null;
                            }
                        });
                    }
                    // The popup is placed at the bottom centre of the window, using the generate
                    // button only as its anchor view.
                    tklWindow.showAtLocation(binding.shengchenghaibao, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                @Override
                public void onError(String message, String status) {
                    // On a failed lookup the raw clipboard text becomes the popup title with no
                    // picture. Confirming opens SearchResultActivity with that text as "key".
                    if (tklWindow == null) {
                        tklWindow = new TklWindow(ShareActivity.this, content, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.sure:
                                        tklWindow.dismiss();
                                        startActivity(new Intent(ctx,
                                                SearchResultActivity.class).putExtra("key", content));
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                tklWindow = null;
                            }
                        });
                    }
                    tklWindow.showAtLocation(binding.shengchenghaibao, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }, MyApplication.getInstance().getToken());
        }
    }
}
