/*
 * General static helpers that keep no state of their own. setRoundedImage loads through Universal
 * Image Loader and reshapes each bitmap with roundCorners. initListView and initGridView share
 * initList for the pull-list wiring and then start the first load. handleBean maps a server
 * target's route name to a screen and copies its params into extras, and isGoLoginActivity sends
 * users without a token to login. The remaining methods are thin wrappers over the clipboard, the
 * date formatter, the push agent, storage, display metrics and the activity manager.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BuildConfig;
import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.AliWebActivity;
import cn.zalvalia.cms.xiangli.activity.AlbumActivity;
import cn.zalvalia.cms.xiangli.activity.DRTJActivity;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.MeiTuanDaZhongActivity;
import cn.zalvalia.cms.xiangli.activity.MessageActivity;
import cn.zalvalia.cms.xiangli.activity.ModuleActivity;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.activity.QianDaoActivity;
import cn.zalvalia.cms.xiangli.activity.SearchResultActivity;
import cn.zalvalia.cms.xiangli.activity.WebActivity;
import cn.zalvalia.cms.xiangli.activity.XianShiActivity;
import cn.zalvalia.cms.xiangli.bean.main.Param;
import cn.zalvalia.cms.xiangli.bean.main.TargetBean;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uwant.com.mylibrary.utils.ToastUtils;

/**
 * The app's general helpers: images, clipboard, list set-up, routing of server targets, login gate,
 * dates, push tags and screen facts.
 */
public class Utils {

    /** Route names of a server target (TargetBean.routeName). */
    public static final String ROUTE_NOTICE = "Notice";
    /**
     * handleBean compares route names with exact, case-sensitive string matches, so a value such
     * as "web" reaches its default and opens nothing.
     */
    public static final String ROUTE_WEB = "Web";
    public static final String ROUTE_DETAIL = "Detail";
    public static final String ROUTE_MODULE = "Module";
    public static final String ROUTE_ALBUM = "Album";
    public static final String ROUTE_XIANSHI = "XianShi";
    public static final String ROUTE_QIANDAO = "QianDao";
    public static final String ROUTE_SEARCH = "Search";
    public static final String ROUTE_MEITUAN = "MeiTuan";
    public static final String ROUTE_ALIWEB = "AliWeb";
    public static final String ROUTE_DRTJ = "DRTJ";

    /**
     * setText calls this with the index of the tapped segment.
     */
    public interface ClickListener {
        void click(int position);
    }

    /**
     * Corner flags: 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right (15 = all four).
     */
    public static void setRoundedImage(String url, final int radiusPx, final int cornerFlags, ImageView iv) {
        // The default picture is shown while loading, for an empty URL and on failure. Caching in
        // memory and on disk lets repeated loads skip the network.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.picdefault)
                .showImageForEmptyUri(R.mipmap.picdefault)
                .showImageOnFail(R.mipmap.picdefault)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new BitmapDisplayer() {
                    @Override
                    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                        // Each loaded bitmap is replaced by a rounded copy before it reaches the
                        // view.
                        imageAware.setImageBitmap(roundCorners(bitmap, radiusPx, cornerFlags));
                    }
                })
                .build();
        ImageLoader.getInstance().displayImage(url, iv, options);
    }

    /**
     * Draws the source through a BitmapShader into a new ARGB_8888 bitmap of the same size,
     * clipped by a rounded-rect path. Flags 3, for example, give tl = tr = r and bl = br = 0, so
     * only the top corners round.
     */
    private static Bitmap roundCorners(Bitmap src, float r, int flags) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        float tl = (flags & 1) != 0 ? r : 0, tr = (flags & 2) != 0 ? r : 0;
        float bl = (flags & 4) != 0 ? r : 0, br = (flags & 8) != 0 ? r : 0;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Pixels outside the path are never drawn and stay transparent.
        new Canvas(out).drawPath(path, paint);
        return out;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel before the cast truncates: at density 1.5, 5 dp
        // gives 7.5 + 0.5 = 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        // The toast shows after every call, since setPrimaryClip reports no result.
        ToastUtils.showToast(context, "复制成功");
    }

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText turns a non-text item, such as a URI, into
        // text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * Sets up a pull list: linear layout, divider, adapter, pull-to-refresh, load-more footers and
     * item clicks, then starts the first load through listener.onRefresh(). Called again, it
     * starts a fresh load.
     */
    public static void initListView(Context context, EasyRecyclerView recyclerView, RecyclerView.ItemDecoration decoration,
                                    RecyclerArrayAdapter adapter, PullListener listener,
                                    RecyclerArrayAdapter.OnItemClickListener itemClickListener) {
        // On a repeat call this new manager is discarded by initList, so a list first set up as a
        // grid stays a grid.
        initList(recyclerView, new LinearLayoutManager(context), decoration, adapter, listener);
        adapter.setOnItemClickListener(itemClickListener);
        // The first load starts only after the adapter and its footers are wired, so its results
        // and any load-more have somewhere to go.
        listener.onRefresh();
    }

    /**
     * The same as initListView for a two-column grid, without item clicks.
     */
    public static void initGridView(Context context, EasyRecyclerView recyclerView, RecyclerView.ItemDecoration decoration,
                                    RecyclerArrayAdapter adapter, PullListener listener) {
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // The adapter's lookup lets its header and footer views, such as the load-more footer,
        // take the full row of two columns while each item takes one.
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        initList(recyclerView, manager, decoration, adapter, listener);
        listener.onRefresh();
    }

    private static void initList(EasyRecyclerView recyclerView, RecyclerView.LayoutManager manager,
                                 RecyclerView.ItemDecoration decoration, final RecyclerArrayAdapter adapter,
                                 PullListener listener) {
        // A list that has its layout manager has its divider too: a second set-up adds neither.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(decoration);
        }
        // The adapter, refresh listener and footers are replaced on every call, unlike the layout
        // manager and the divider.
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(listener);
        // The same listener serves both pull-to-refresh and loading the next page when the more
        // footer is reached.
        adapter.setMore(R.layout.view_more, listener);
        adapter.setNoMore(R.layout.view_nomore);
        // resumeMore is called both when the error footer appears and when it is tapped.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
    }

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getWebEnv() {
        // The build flavor name.
        return BuildConfig.FLAVOR;
    }

    /**
     * Opens the screen a server target names, its params as extras. An unknown route does nothing.
     */
    public static void handleBean(Context context, TargetBean bean) {
        // A null target or route name does nothing.
        if (bean == null || bean.getRouteName() == null) {
            return;
        }
        // Missing params become an empty Param, so each case can call its getters without null
        // checks and simply gets Param's defaults.
        Param p = bean.getParams() == null ? new Param() : bean.getParams();
        Intent intent;
        switch (bean.getRouteName()) {
            case ROUTE_NOTICE:
                intent = new Intent(context, MessageActivity.class);
                break;
            case ROUTE_WEB:
                intent = new Intent(context, WebActivity.class)
                        .putExtra("url", p.getUrl())
                        .putExtra("title", p.getTitle())
                        .putExtra("schemeAble", p.isScheme_able())
                        .putExtra("open_share", p.isOpen_share());
                // Share extras are added only when shareData is present; otherwise WebActivity
                // gets none of the three.
                if (p.getShareData() != null) {
                    intent.putExtra("share_url", p.getShareData().getUrl())
                            .putExtra("content", p.getShareData().getDescription())
                            .putExtra("imageurl", p.getShareData().getImage());
                }
                break;
            case ROUTE_DETAIL:
                intent = new Intent(context, ProductActivity.class)
                        .putExtra("id", p.getId())
                        .putExtra("activityId", p.getActivity_id());
                break;
            case ROUTE_MODULE:
                intent = new Intent(context, ModuleActivity.class)
                        .putExtra("title", p.getTitle())
                        .putExtra("id", p.getId())
                        .putExtra("bg_color", p.getBg_color())
                        .putExtra("show_sort", p.getShow_sort())
                        .putExtra("show_category", p.getShow_category());
                break;
            case ROUTE_ALBUM:
                intent = new Intent(context, AlbumActivity.class)
                        .putExtra("id", p.getId())
                        .putExtra("title", p.getTitle());
                break;
            case ROUTE_XIANSHI:
                // 1000 opens the slot that is on sale now, as the home screen's entries do.
                intent = new Intent(context, XianShiActivity.class).putExtra("position", 1000);
                break;
            case ROUTE_QIANDAO:
                intent = new Intent(context, QianDaoActivity.class);
                break;
            case ROUTE_SEARCH:
                intent = new Intent(context, SearchResultActivity.class).putExtra("key", p.getTitle());
                break;
            case ROUTE_MEITUAN:
                // item_from 1 is Meituan, any other value Dianping.
                intent = new Intent(context, MeiTuanDaZhongActivity.class).putExtra("type", p.getItem_from());
                break;
            case ROUTE_ALIWEB:
                intent = new Intent(context, AliWebActivity.class)
                        .putExtra("url", p.getUrl())
                        .putExtra("title", p.getTitle());
                break;
            case ROUTE_DRTJ:
                intent = new Intent(context, DRTJActivity.class);
                break;
            // Returning here also satisfies Java's definite-assignment rule, since intent is
            // unassigned on this path.
            default:
                return;
        }
        context.startActivity(intent);
    }

    /**
     * Opens LoginActivity and answers true when needLogin is 1 and no token is stored.
     */
    public static boolean isGoLoginActivity(Context context, int needLogin) {
        // Any needLogin value other than 1 never gates. A null or empty token both count as logged
        // out, because TextUtils.isEmpty accepts null.
        if (needLogin == 1 && TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }

    public static long TimeToStamp(String date, String pattern) throws ParseException {
        // A new formatter per call uses the default time zone and locale. Text that does not match
        // the pattern throws ParseException; "2020-01-02" with "yyyy-MM-dd", for example, gives
        // the milliseconds of local midnight.
        return new SimpleDateFormat(pattern).parse(date).getTime();
    }

    public static String StampToTime(long stamp, String pattern) {
        // The inverse of TimeToStamp, formatted in the same default time zone.
        return new SimpleDateFormat(pattern).format(new Date(stamp));
    }

    /**
     * Moves the push tag from the old user type to the new one and sets the user id as alias.
     */
    public static void bindPush(Context context, String oldTag, String newTag, String userId) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        if (!TextUtils.isEmpty(oldTag)) {
            // The old tag is removed only when one is given, so the first bind just adds the new
            // tag.
            pushAgent.getTagManager().deleteTags(null, oldTag);
        }
        pushAgent.getTagManager().addTags(null, newTag);
        // The user id becomes the alias under the alias type "user_id"; no callbacks are passed.
        pushAgent.setAlias(userId, "user_id", null);
    }

    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String fileName) {
        // Saves to the public Pictures directory, where a file of the same name is overwritten.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored. If the directory cannot be made, the FileOutputStream throws
        // FileNotFoundException, an IOException, which the catch below handles.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Encoded as JPEG at quality 100 whatever the file name's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastUtils.showToast(context, "保存失败");
            // On failure the scan broadcast is skipped, so no half-written file is announced.
            return;
        }
        // Asks the media scanner to index the file so the gallery shows it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showToast(context, "已保存到相册");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Shows the segments one after another, each in its colour; a tap on segment i calls
     * listener.click(i).
     */
    public static void setText(Context context, TextView tv, ArrayList<String> segments, ArrayList<Integer> colors,
                               final ClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // colors must be at least as long as segments, because each index is read; extra colors
        // are ignored. The segments ["a", "bc"] get spans [0,1) and [1,3).
        for (int i = 0; i < segments.size(); i++) {
            final int position = i;
            final int color = colors.get(i);
            int start = builder.length();
            builder.append(segments.get(i));
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The index captured for this segment, not the loop variable.
                    listener.click(position);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overrides the link colour and removes the underline that ClickableSpan draws
                    // by default.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight hides the tap background.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * True when a task of this app has the activity at its root or on top.
     */
    public static boolean isLaunchedActivity(Context context, Class<?> cls) {
        ComponentName name = new ComponentName(context, cls);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 10 tasks; since Android 5.0, getRunningTasks returns only the caller's
        // own tasks.
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(10)) {
            // ComponentName equality compares both package and class name.
            if (name.equals(task.baseActivity) || name.equals(task.topActivity)) {
                return true;
            }
        }
        return false;
    }

    public static boolean lacksPermission(Context context, String permission) {
        // Answers true only when the permission is denied.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * The class name of the activity on top of this app's task, or "" when unknown.
     */
    public static String getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The first task in the list is the most recent one.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        // The fully qualified class name, so callers compare it against Class.getName().
        return tasks.get(0).topActivity.getClassName();
    }
}
