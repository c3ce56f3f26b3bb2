/*
 * Binds one FXList entry into a feed row. The row shows the author avatar, name, description and
 * time, an optional comment box, a picture grid, and buy and share buttons. setData picks each
 * view's visibility from the entry's fields and attaches click handlers that capture the entry, so
 * each rebind gives them the new entry. Tapping share copies the description to the clipboard and
 * calls create. create posts the item id, first picture and coupon amount to the promotion
 * endpoint and, when a URL comes back, opens the share panel with that image. Grid cells come from
 * the inner MyListAdapter, which loads each picture URL through ImageLoader.
 */
package cn.zalvalia.cms.xiangli.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.activity.ShowRealPhotoActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.PromotionBean;
import cn.zalvalia.cms.xiangli.bean.fx.FXList;
import cn.zalvalia.cms.xiangli.utils.NestedGridView;
import cn.zalvalia.cms.xiangli.utils.SharePopBottom;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class HotProductListHolder extends BaseViewHolder<FXList>  {
    private static final int COMPLETED = 0;
    /**
     * Field initializers run after the super constructor call, so these $ lookups find views in
     * the row inflated from item_hot_prod_list.
     */
    private LinearLayout comment = $(R.id.comment);
    private TextView name = $(R.id.name);
    private TextView content = $(R.id.content);
    private TextView time = $(R.id.time);
    private TextView comment_content = $(R.id.comment_content);
    private TextView copy = $(R.id.copy);
    private ImageView head = $(R.id.head);
    private ImageView image = $(R.id.image);
    private TextView share  =  $(R.id.share);
    private TextView buy  =  $(R.id.buy);
    private NestedGridView gridView = $(R.id.gird);


    SharePopBottom sharePopBottom;

    public HotProductListHolder(ViewGroup parent) {
        super(parent, R.layout.item_hot_prod_list);

    }

    /**
     * Runs on every bind of a recycled row, so each view's visibility is set in both branches
     * rather than left from the previous entry.
     */
    @Override
    public void setData(final FXList data) {
        // The buy button only makes sense with an item id, because its handler opens
        // ProductActivity with that id.
        if (!TextUtils.isEmpty(data.getItem_id())){
            buy.setVisibility(View.VISIBLE);
        }else {
            buy.setVisibility(View.GONE);
        }
        // A null picture list and an empty one both hide the grid.
        gridView.setVisibility(data.getPics()!=null && data.getPics().size()>0 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(data.getComment())) {
            comment.setVisibility(View.VISIBLE);
            copy.setVisibility(View.VISIBLE);
            // The comment text is shown after a fixed comment label.
            comment_content.setText("评论："+data.getComment());
            if (!TextUtils.isEmpty(data.getComment())){
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs the tkl_analysis analytics event, then puts the raw comment text on
                        // the clipboard.
                        MobclickAgent.onEvent(getContext(),"tkl_analysis");
                        Utils.copy(getContext(),data.getComment());
                    }
                });
            }
        } else {
            comment.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);
        }
        // The grid adapter and tap handler are set only when there is at least one picture;
        // otherwise the grid is hidden above.
        if (data.getPics()!=null && data.getPics().size()>0){
            gridView.setAdapter(new MyListAdapter(getContext(),data.getPics()));
            gridView .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the whole picture list and the tapped index so the viewer opens on
                    // the tapped picture; the raw cast needs getPics to return an ArrayList
                    // instance.
                    getContext().startActivity(new Intent(getContext(),ShowRealPhotoActivity.class).putStringArrayListExtra("picList",(ArrayList)data.getPics()).putExtra("position",position));
                }
            });
        }
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends both the activity id and the item id; this handler is only reachable when
                // the item id is non-empty, since buy is hidden otherwise.
                getContext().startActivity(new Intent(getContext(),ProductActivity.class).putExtra("activityId",data.getActivity_id()).putExtra("id",data.getItem_id()));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copy(getContext(),data.getDescription());
                // The description is copied before the network call; the first picture, or an
                // empty string when there are none, is sent as the promotion image.
                create(""+data.getItem_id(),data.getPics()!=null&& data.getPics().size()>0?data.getPics().get(0):"",""+data.getCoupon_money());
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no other long-click handling runs
                // after the copy.
                Utils.copy(getContext(),data.getDescription());
                return true;
            }
        });
        // The avatar gets rounded corners with a 20dp radius, which dp2px converts to pixels for
        // the current screen density.
        Utils.setRoundedImage(data.getAvatar(), Utils.dp2px(getContext(),20),15,head);
        name.setText(data.getName());
        // Fake bold thickens the name's strokes through its paint without needing a bold typeface.
        name.getPaint().setFakeBoldText(true);
        content.setText(data.getDescription());
        time.setText(data.getCreated_at());
    }
    /**
     * Puts the three strings into the request map and posts it with the user's current token;
     * nothing is shared until the callback runs.
     */
    private void  create(String itemId,String pic,String amount){
        Map<String,Object> map =new HashMap<>();
        map.put("pic",pic);
        map.put("item_id",itemId);
        map.put("amount",amount);
        ApiManager.Post("https://api.shop.example/api/items/promotion", map, new MyCallBack<CommonBeanBase<PromotionBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<PromotionBean> result) {
                // The panel opens only for a non-null result with a non-empty URL; any other
                // successful response does nothing.
                if (result!=null && result.getResult()!=null &&!TextUtils.isEmpty(result.getResult().getUrl())){
                    UMImage image = new UMImage(getContext(),result.getResult().getUrl());
                    image.setThumb(new UMImage(getContext(),result.getResult().getUrl()));
                    // getContext() is cast to Activity, so the row must sit inside an Activity for
                    // the share panel to open.
                    new ShareAction((Activity) getContext()).withMedia(image)
                            .setDisplayList( SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN)
                            .open();
                }
            }

            @Override
            public void onError(String message) {
                // Failure shows a fixed share-failed toast rather than the server's message.
                ToastUtils.showToast(getContext(),"分享失败，请稍后重试");
            }
        },MyApplication.getInstance().getToken());
    }






    /**
     * Feeds the nested picture grid: one cell per URL, getCount is the list size, and each item id
     * is its position.
     */
    class MyListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * The empty initial list is replaced in the constructor by the caller's list, which is
         * kept by reference.
         */
        private List<String> list = new ArrayList<>();
        public MyListAdapter( Context context, List<String> list) {
            this.inflater=LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new item_image view on each call without using convertView, then loads
            // the URL at position into its img view.
            View view = inflater.inflate(R.layout.item_image,null);
            ImageView imageView = view.findViewById(R.id.img);
            ImageLoader.getInstance().displayImage(list.get(position),imageView);
            return view;
        }
    }
}
