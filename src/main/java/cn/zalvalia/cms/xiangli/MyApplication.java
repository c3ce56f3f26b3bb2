/*
 * Sets up app-wide services when the process starts: activity tracking, image loading, crash
 * handling, analytics, push, sharing, the trade and login SDKs, and vendor push channels. Two
 * activity lists let callers close a group of screens at once: addAct with clearAct, and addChain
 * with clearChain; exit finishes the first list and then ends the process. A lifecycle callback
 * removes destroyed activities from both lists. The logged-in user is read from and written to
 * LoginPreference on every call rather than kept here. Push callbacks post to a main-thread
 * handler that initUpush creates, and notification clicks reach handlemMyMessage, which opens a
 * screen chosen by the payload's routeName.
 */
package cn.zalvalia.cms.xiangli;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.zalvalia.cms.xiangli.activity.MessageActivity;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.bean.user.UserBean;
import cn.zalvalia.cms.xiangli.utils.LoginPreference;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.InitResultCallback;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import uwant.com.mylibrary.utils.CrashHandler;
import uwant.com.mylibrary.utils.ImageLoaderUtil;
import uwant.com.mylibrary.utils.ToastUtils;

public class MyApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so it is null for any code that reads it before then.
     */
    public static Context applicationContext;
    /**
     * Set to the system-created application in onCreate; getInstance only builds its own object if
     * this is still null.
     */
    private static  MyApplication instance;

    private Long userId;

    /**
     * Screens added through addAct; clearAct and exit finish them.
     */
    List<Activity> activities=new ArrayList<Activity>();
    /**
     * A separate group added through addChain and finished by clearChain; one activity may appear
     * in both lists.
     */
    List<Activity> chain=new ArrayList<Activity>();

    @SuppressLint("ResourceType")
    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext=getApplicationContext();
        instance = this;
        // A destroyed activity leaves both lists, so they never hold a closed screen.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing an activity that was never added leaves the list unchanged, so every
                // destroyed screen can pass through here.
                activities.remove(activity);
                chain.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });

        // Starts the xUtils framework with this application before any later code uses it.
        x.Ext.init(this);
        // With dp and sp adaptation turned off and MM set as the subunit, only sizes given in
        // millimetres are rescaled; dp and sp values keep their normal meaning.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);

        // Set up early in onCreate, so failures in the SDK setup that follows already reach the
        // crash handler.
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(getApplicationContext());

        // With downsampling on, Fresco decodes large images at a reduced size instead of at full
        // resolution.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, config);
        // 初始化UIL的ImageLoader
        ImageLoaderUtil.initImageLoad(getApplicationContext());
        // 初始化ImageLoader
        initImageLoad();

        // Umeng's common setup comes before initUpush, which then gets the push agent from the
        // same SDK.
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_APP_KEY");
        // Page views are recorded automatically rather than through manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //注册推送服务
        initUpush();
        UMConfigure.setProcessEvent(true);

        UMShareConfig umShareConfig = new UMShareConfig();
        // With this option set, fetching a user's profile through the share SDK requires an
        // authorization step first.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);

        // Keys for the WeChat, Weibo and QQ share platforms; the Weibo entry also passes its OAuth
        // redirect address.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //初始化阿里电商SDK
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                // On a failed start the user sees a short toast, and the error code and message go
                // to the log.
                ToastUtils.showToast(getApplicationContext(),"失败");
                Log.i("API", "asdasd init failed"+ code +" ;;;; " + msg);

            }
        });
        AlibcLogin.getInstance().turnOnDebug();
        MemberSDK.init(getApplicationContext(), new InitResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed MemberSDK start is only logged; nothing is shown to the user.
                Log.i("onFailure", "asdasd init failed"+ code +" ;;;; " + msg);
            }
        });

        MemberSDK.turnOnDebug();

        // Registers the Huawei, Xiaomi and vivo system push channels, so pushes can arrive through
        // each vendor's own service as well as through Umeng.
        HuaWeiRegister.register(this);
        MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        VivoRegister.register(this);

    }


    /**
     * Every image shows the picdefault placeholder while loading, when its URI is empty and when
     * loading fails. Images are cached in memory and on disk, and disk files are named by MD5
     * hash. Only one size per URI is kept in memory. LIFO order loads the most recently requested
     * image first. Thread priority is NORM_PRIORITY - 2, which is 5 - 2 = 3.
     */
    private void initImageLoad() {
        // 初始化ImageLoader
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.picdefault)
                .showImageForEmptyUri(R.mipmap.picdefault)
                .showImageOnFail(R.mipmap.picdefault)
                .cacheInMemory(true)
                .cacheOnDisc(true).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Normally returns the object set in onCreate. If it is called before that, it builds a new
     * MyApplication that never ran onCreate, so that object's lists are empty and nothing was set
     * up, and it logs the case.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
            Log.e("=====", "走这里了");
        }
        return instance;
    }


    /**
     * Reads the stored user again on each call and returns null when none is saved; ctx is not
     * used, the application context is.
     */
    public UserBean getUser(Context ctx){
        UserBean usersbean = LoginPreference.getInstance(getApplicationContext()).getLoginUserInfo();
        if(usersbean == null){
            usersbean = null;
        }
        return usersbean;
    }

    /**
     * Returns null both when no user is stored and when the stored user has no token.
     */
    public String getToken(){
        UserBean usersbean = LoginPreference.getInstance(getApplicationContext()).getLoginUserInfo();
        if(usersbean == null){
            return null;
        }
        else {
            return usersbean.getToken();
        }
    }

    /**
     * Only changes a stored user: it replaces the token and writes the whole user back through
     * setUser. With no stored user the token is not saved anywhere.
     */
    public  void setToken(Context ctx,String token){
        UserBean usersbean = LoginPreference.getInstance(getApplicationContext()).getLoginUserInfo();
        if(usersbean == null){
            return;
        }
        else {
            usersbean.setToken(token);
            setUser(ctx,usersbean);
        }

    }

    /**
     * Replaces the stored user; ctx is ignored in favour of the application context.
     */
    public  void setUser(Context ctx,UserBean userBean){
        LoginPreference.getInstance(getApplicationContext()).setUserInfo(userBean);
    }

    /**
     * Duplicates are not checked, so an activity added twice gets finish called twice.
     */
    public void addAct(Activity act){
        activities.add(act);
    }

    /**
     * finish only asks an activity to close; the destroy callback that removes it from the list
     * runs later on the main thread, not during this loop. By then clear() has already emptied the
     * list, so that removal changes nothing.
     */
    public void clearAct(){
        if(activities!=null&&activities.size()>0){
            for(Activity act:activities){
                act.finish();
            }

            activities.clear();
        }
    }

    public void addChain(Activity act){
        chain.add(act);
    }

    /**
     * Activities in the chain that were also added with addAct stay in that list until they are
     * actually destroyed.
     */
    public void clearChain(){
        if(chain!=null&&chain.size()>0){
            for(Activity act:chain){
                act.finish();
            }

            chain.clear();
        }
    }

    /**
     * The list is not cleared, and System.exit(0) ends the process right after the finish calls,
     * without waiting for the activities to close.
     */
    public void exit(){
        if(activities!=null&&activities.size()>0){
            for(Activity act:activities){
                act.finish();
            }
        }
        System.exit(0);
    }

    //推送-----------------------------------------------------------------------------------------
    Handler handler = null;
    /**
     * Builds the push message handler, the click handler and the registration callback, then
     * registers. The main-looper handler has to exist before any push callback runs, because both
     * the custom-message path and handlemMyMessage post to it.
     */
    private void initUpush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);

        handler = new Handler(getMainLooper());
        mPushAgent.setNotificationPlaySound(1);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                //调用super，会展示通知，不调用super，则不展示通知。
                super.dealWithNotificationMessage(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The callback may run off the main thread, so the toast is posted to the
                // main-looper handler.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The message is only toasted, which no one can click, so it counts as
                        // dismissed.
                        boolean isClickOrDismissed = false;
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                        // msg.custom carries the custom message body, which is shown as a long
                        // toast.
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Example: builder_id 1 fills notification_view with the title, text and both
                // icons, and auto-cancel removes the notification when it is tapped. Any other id,
                // such as 0, uses the SDK's default notification.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                                R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                                getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        // Produces the Notification from the builder filled in above.
                        return builder.getNotification();
                    default:
                        //默认为0，若填写的builder_id并不存在，也使用默认。
                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        // Launch-app, open-URL and open-activity clicks first run the SDK default through super
        // and then route through handlemMyMessage, so one tap can open both targets. A custom
        // action only routes.
        UmengNotificationClickHandler notificationClickHandler= new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                handlemMyMessage(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
                handlemMyMessage(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                handlemMyMessage(context, uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                handlemMyMessage(context, uMessage);
            }
        };

        // Installed before register so no click arrives without a handler.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        //注册推送服务 每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i("API", "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // On failure the SDK's two error strings are only logged.
                Log.i("API", "register failed: " + s + " " + s1);
            }
        });

    }

    /**
     * Payloads are read on the main thread through the handler. routeName "Notice" opens
     * MessageActivity. "Web" opens WebActivity with url, schemeAble and title taken from params.
     * "Detail" opens ProductActivity with id and activityId. Any other routeName opens nothing. A
     * missing extra, routeName, params or field makes the org.json getter throw JSONException; it
     * is caught and logged, and no screen opens.
     */
    private void handlemMyMessage(final Context ctx, UMessage uMessage)
    {
        Log.i("API notification-", uMessage.getRaw().toString());
        final JSONObject rawJson = uMessage.getRaw();
        handler.post(new Runnable(){
            @Override
            public void run()
            {
                try
                {
                    JSONObject extraJson = rawJson.getJSONObject("extra");
                    if(extraJson != null)
                    {
                        // The push_open event is counted before routeName is read, so it is
                        // recorded even when no route matches or a later field is missing.
                        MobclickAgent.onEvent(MyApplication.this.getApplicationContext(), "push_open");
                        String routeName = extraJson.getString("routeName");
                        if("Notice".equals(routeName))
                        {
                            Intent intent=new Intent();
                            // ctx is not necessarily an Activity, and starting an activity from a
                            // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(ctx, MessageActivity.class);
                            ctx.startActivity(intent);
                        }
                        else if("Web".equals(routeName))
                        {
                            JSONObject params = extraJson.getJSONObject("params");
                            if(params != null) {
                                Intent intent= new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(ctx, WebActivity.class);
                                // All three fields are required. getBoolean also accepts the
                                // strings "true" or "false", but a missing key or any other value
                                // throws.
                                intent.putExtra("url",params.getString("url"))
                                        .putExtra("schemeAble",params.getBoolean("scheme_able"))
                                        .putExtra("title",params.getString("title"));
                                ctx.startActivity(intent);
                            }
                        }
                        else if("Detail".equals(routeName))
                        {
                            JSONObject params = extraJson.getJSONObject("params");
                            if(params != null) {
                                // getString turns numbers into text, so "id": 123 is passed as
                                // "123"; both keys must be present or the route fails.
                                String id = params.getString("id");
                                String activity_id = params.getString("activity_id");
                                Intent intent= new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(ctx, ProductActivity.class);
                                intent.putExtra("id",id)
                                        .putExtra("activityId",activity_id);
                                ctx.startActivity(intent);
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    // Only the message and stack trace are logged; the user gets no feedback.
                    Log.e("API", "error happend" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

}
