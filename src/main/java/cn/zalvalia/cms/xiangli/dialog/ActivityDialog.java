/*
 * Shows a full-screen popup holding one promotional image loaded from a URL, with a close icon
 * above it. The constructor keeps the owning activity's window and builds the content through
 * init. showAtLocation dims that window to 70% alpha and dismiss restores full opacity, so showing
 * and dismissing must stay paired. Tapping the image runs the caller's ImageCallBack and then
 * dismisses, while tapping the close icon only dismisses.
 */
package cn.zalvalia.cms.xiangli.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.zalvalia.cms.xiangli.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ActivityDialog extends PopupWindow {
    private ImageCallBack imageCallBack;
    Context ctx;
    private String imageURL;
    private ImageView imageView;
    private ImageView detele;
    private Window window;

    public ActivityDialog(Context ctx, String imageURL, ImageCallBack imageCallBack) {
        super(ctx);
        // The context must be an Activity or this cast throws ClassCastException; its window is
        // what gets dimmed and restored.
        this.window = ((Activity) ctx).getWindow();
        this.ctx = ctx;
        this.imageCallBack = imageCallBack;
        this.imageURL = imageURL;
        setFocusable(true);
        // A fully transparent background, so the dimmed activity shows around the image.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        // init reads imageURL and imageCallBack, so both must be assigned before this call.
        init();
    }

    @Override
    public void dismiss() {
        // Undoes the 0.7 dimming applied in showAtLocation, whichever control closed the popup.
        super.dismiss();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this overload dims; showAsDropDown is not overridden, so showing that way leaves
        // the activity at full alpha.
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;
        window.setAttributes(lp);
    }

    protected void init() {
        // Inflated with no parent, so the layout params and popup size are set explicitly below.
        View clearView = LayoutInflater.from(ctx).inflate(R.layout.activity_dialog, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clearView.setLayoutParams(params);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(clearView);
        imageView = clearView.findViewById(R.id.activity_image);
        detele = clearView.findViewById(R.id.activity_dismiss);
        // A null or empty URL skips loading and leaves the close icon with its layout image, but
        // both click listeners are still attached.
        if (!TextUtils.isEmpty(imageURL)) {
            // The check is case-sensitive on the end of the whole URL, so "a.GIF" or "a.gif?v=1"
            // goes through the ImageLoader branch instead.
            if (imageURL.endsWith(".gif")) {
                // Glide decodes it as an animated GIF and caches the source bytes on disk.
                Glide.with(ctx).load(imageURL).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            } else {
                ImageLoader imageLoader = ImageLoader.getInstance();
                DisplayImageOptions options;
                // The placeholder covers both an empty URI and a failed load; memory and disk
                // caching are off, so every showing fetches the image again.
                options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.mipmap.picdefault)
                        .showImageOnFail(R.mipmap.picdefault)
                        .cacheInMemory(false)
                        .cacheOnDisc(false)
                        .build();
                // 加载图片
                imageLoader.displayImage(imageURL, imageView, options);

            }
            detele.setImageResource(R.mipmap.dialog_detele);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it still sees the popup open and the window
                // dimmed.
                imageCallBack.onClick();
                dismiss();
            }
        });
        detele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface ImageCallBack {
        void onClick();
    }
}
