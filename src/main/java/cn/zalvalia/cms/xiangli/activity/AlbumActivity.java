/*
 * Shows an album screen: it reads an album id and title from the launching Intent, pages product
 * rows from the album_info endpoint into a pull-to-refresh list, and fills a header view with the
 * album's cover image and HTML content. The page counter num drives both refresh, which resets it
 * to 1 so the adapter is cleared, and load-more, which does nothing while num is still 1. Each
 * response that carries album info stores it in bean, which the share button reads later. HTML
 * content is parsed on a background thread with images fetched over HTTP, and the parsed text is
 * posted back through mHandler to set the header text.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.AlbumDetailBean;
import cn.zalvalia.cms.xiangli.bean.AlbumDetailInfoBean;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityAlbumBinding;
import cn.zalvalia.cms.xiangli.databinding.AlbumHeadBinding;
import cn.zalvalia.cms.xiangli.model.FirstFragmentHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

//专辑页面
public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> {
    /**
     * Album id from the "id" extra; sent as the "album" query parameter on every page request.
     */
    private String id;
    private String title;
    /**
     * Inflated once in onCreate and returned every time the adapter asks for its header view.
     */
    private View header;
    /**
     * Bound to the header view; response handling updates the header through this binding, not
     * through the adapter.
     */
    private AlbumHeadBinding headBinding;
    /**
     * Used only to delay the refresh and load-more work.
     */
    private Handler handler =new Handler();
    /**
     * Info from the last response that had one; while null, the share button only shows an error
     * toast.
     */
    private AlbumDetailInfoBean bean;

    /**
     * Every row uses FirstFragmentHolder, and the click handler casts each item to ProductBean.
     */
    RecyclerArrayAdapter adapter =new RecyclerArrayAdapter(ctx) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new FirstFragmentHolder(parent);
        }
    };
    /**
     * Next page to request, starting at 1 and incremented after each successful response with a
     * result, so after page 1 loads it is 2 and the next load-more asks for page 2.
     */
    private int num=1;

    @Override
    protected void setContentLayout() {
          layoutId= R.layout.activity_album;
    }

    @Override
    protected void onCreate() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        // Inflated with no parent so the same view can later be handed to the adapter as its
        // header.
        header=View.inflate(ctx,R.layout.album_head,null);
        headBinding=DataBindingUtil.bind(header);
        // Falls back to a fixed heading when no title extra was passed.
        if(TextUtils.isEmpty(title)){
            binding.albumHeadView.setTitle("专辑");
        }else{
            binding.albumHeadView.setTitle(title);
        }
        binding.albumHeadView.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Looks the share icon up by resource name at runtime; getIdentifier returns 0 when no
        // such mipmap exists.
        int icon = getResources().getIdentifier("fenxiang","mipmap","cn.zalvalia.cms.xiangli");
        binding.albumHeadView.setFuncLeftListener(icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a response to have set bean with share data and a non-empty URL;
                // any other case shows the same error toast.
                if(bean!=null && bean.getShare_data()!=null){
                    if(TextUtils.isEmpty(bean.getShare_data().getUrl())){
                        ToastUtils.showToast(ctx,"分享信息有误");
                        return;
                    }

                    UMWeb web = new UMWeb(bean.getShare_data().getUrl());
                    web.setTitle(bean.getShare_data().getTitle());//标题
                    web.setDescription(bean.getShare_data().getDescription());
                    web.setThumb(new UMImage(ctx,bean.getShare_data().getImage()));  //缩略图
                    // ShareAction takes an Activity, so ctx must be one for this cast to succeed.
                    new ShareAction((Activity) ctx).withMedia(web)
                            .setDisplayList( SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN)
                            .open();
                }else{
                    ToastUtils.showToast(ctx,"分享信息有误");
                }

            }
        });
        initPro();
    }

    private void initPro() {
       Utils. initListView(ctx, binding.alibumRecycler, new DividerDecoration(Color.parseColor("#dddddd"),0), adapter, new PullListener() {
           @Override
           public void onRefresh() {

               // After Contents.REFLASHTIME milliseconds, resets to page 1 so the success path
               // clears the old rows before adding the new page.
               handler.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       num=1;

                       initDate();
                   }
               },Contents.REFLASHTIME);

           }

           @Override
           public void onLoadMore() {


               // After 500 ms, stops the refresh indicator and fetches the next page. It is
               // skipped while num is 1, that is, before any page has loaded since start or the
               // last refresh.
               handler.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       binding.alibumRecycler.setRefreshing(false);
                       if(num ==1){
                            return;
                       }

                       initDate();
                   }
               },500);

           }
       }, new RecyclerArrayAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(int position) {
               ProductBean bean = (ProductBean) adapter.getItem(position);
               // Types 0 and 1, and every type other than 2, open ProductActivity with the
               // activity and item ids; only type 2 passes its target to Utils.handleBean.
               if(bean.getType()==1 || bean.getType()==0){
                   startActivity(new Intent(ctx,ProductActivity.class)
                           .putExtra("activityId",bean.getActivity_id())
                           .putExtra("id",bean.getItem_id()));
               }else if(bean.getType()==2){
                   Utils.handleBean(ctx,bean.getTarget());
               }else{
                   startActivity(new Intent(ctx,ProductActivity.class)
                           .putExtra("activityId",bean.getActivity_id())
                           .putExtra("id",bean.getItem_id()));
               }
           }
       });

        // onBindView is empty because header contents are set directly through headBinding when
        // data arrives.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return header;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });


    }

    private void initDate() {
        // Each callback path dismisses this dialog.
        showDialog(null);
        Map<String,String> params=new HashMap<>();
        params.put("album",id);
        params.put("page",num+"");
       ApiManager.Get("https://api.shop.example/api/album_info", params, new MyCallBack<CommonBeanBase<AlbumDetailBean>>() {
           @Override
           public void onSuccess(CommonBeanBase<AlbumDetailBean> result) {
               dismissDialog();
               if(result==null ||result.getResult()==null){

               }else{

                   if (result != null && result.getResult() != null) {
                       // Page 1 (first load or pull-to-refresh) replaces the rows.
                       if (num == 1) {
                           // Clearing here, not before the request, keeps the old rows visible
                           // until the new page arrives.
                           adapter.clear();
                       }
                       num++;
                       List<ProductBean> list = result.getResult().getData();
                       if (list != null && list.size() > 0) {
                           adapter.addAll(list);
                           adapter.notifyDataSetChanged();
                       }
                       // A page with fewer than 20 rows, or none, is taken as the last one. For
                       // example, 20 rows leave load-more on, and 13 rows stop it.
                       if (list == null || list.size() < 20) {
                           adapter.stopMore();
                       }
                   } else {
                       adapter.stopMore();
                   }

                   if(result.getResult().getInfo()==null){
                       // num has already been incremented, so 2 means this response was page 1;
                       // the header parts are hidden only then, and a later page without info
                       // leaves the header unchanged.
                       if(num == 2){
                           headBinding.albumTopImage.setVisibility(View.GONE);
                           headBinding.albumTopMessageImage.setVisibility(View.GONE);
                           headBinding.albumTopContent.setVisibility(View.GONE);
                       }

                   }else{
                       // Kept for the share button.
                       bean=result.getResult().getInfo();
                       if(TextUtils.isEmpty(result.getResult().getInfo().getCover())){
                           headBinding.albumTopImage.setVisibility(View.GONE);
                       }else{
                           headBinding.albumTopImage.setVisibility(View.VISIBLE);
                           ImageLoader.getInstance().displayImage(result.getResult().getInfo().getCover(),headBinding.albumTopImage);
                       }

                       if(TextUtils.isEmpty(result.getResult().getInfo().getContent())){
                           headBinding.albumTopMessageImage.setVisibility(View.GONE);
                           headBinding.albumTopContent.setVisibility(View.GONE);
                       }else{
                           headBinding.albumTopMessageImage.setVisibility(View.VISIBLE);
                           headBinding.albumTopContent.setVisibility(View.VISIBLE);
                           // The header text appears later, once the background parse finishes.
                           setActivityContent(result.getResult().getInfo().getContent());
                       }

                   }

               }

           }

           @Override
           protected void onError(String message) {

               dismissDialog();
               super.onError(message);
           }

           @Override
           protected void relogin(String msg) {
               // A non-empty message is stored as the new token; an empty one opens LoginActivity.
               // The request is not retried here.
               dismissDialog();
               if(!TextUtils.isEmpty(msg)){
                   MyApplication.getInstance().setToken(ctx,msg);
               }else{
                   startActivity(new Intent(ctx,LoginActivity.class));
               }
           }
       },MyApplication.getInstance().getToken());
    }

    /**
     * Receives parsed HTML from the worker thread so the TextView is updated on the thread that
     * created this handler. LinkMovementMethod makes links in the text clickable.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what ){
                case 1:
                    CharSequence sequence= (CharSequence) msg.obj;
                    if(sequence!=null){
                        headBinding.albumTopContent.setText(sequence);
                        headBinding.albumTopContent.setMovementMethod(LinkMovementMethod.getInstance());

                    }
                    break;
            }
        }
    };
    /**
     * Html.fromHtml calls the ImageGetter for each image tag during parsing, and getImageNetwork
     * blocks on network I/O, so the whole parse runs on a new thread.
     */
    private void setActivityContent(final String activityContent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = null;
                        drawable = getImageNetwork(source);
                        if(drawable!=null){
                            // A drawable's bounds start empty, so without this it would draw with
                            // no size; the minimum width and height give the image its natural
                            // size.
                            drawable.setBounds(0, 0,
                                    drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                        }else if(drawable==null){
                            drawable=null;
                        }
                        return drawable;
                    }
                };
                // Leading and trailing whitespace is trimmed; the null tag handler means tags Html
                // does not know are not handled specially.
                CharSequence charSequence = Html.fromHtml(activityContent.trim(), imgGetter, null);
                // Message.obtain reuses a pooled message; what 1 is the only case mHandler
                // handles.
                Message ms=Message.obtain();
                ms.what=1;
                ms.obj=charSequence;
                mHandler.sendMessage(ms);
            }
        }).start();

    }
    /**
     * Opens an HTTP connection to the image URL, decodes the body into a Bitmap and wraps it in a
     * BitmapDrawable. Any exception is printed and yields null, and the connection is disconnected
     * in finally on both paths.
     */
    public Drawable getImageNetwork(final String imageUrl) {
        Drawable drawable = null;
        InputStream is;
        HttpURLConnection conn = null;
        try {
            URL myFileUrl = new URL(imageUrl);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            drawable = new BitmapDrawable(bitmap);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return drawable;
    }
}
