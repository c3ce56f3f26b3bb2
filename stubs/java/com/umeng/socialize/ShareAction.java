// Stand-in for Umeng share's share panel (com.umeng.socialize.ShareAction): open() lists the platforms;
// the chosen one gets the content as text (ACTION_SEND to its app) when its app is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private final StringBuilder content = new StringBuilder();
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    private ShareAction add(String... parts) {
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                content.append(content.length() > 0 ? "\n" : "").append(part);
            }
        }
        return this;
    }

    public ShareAction withText(String text) {
        return add(text);
    }

    public ShareAction withMedia(UMImage image) {
        // Only the image URL goes into the text; the SDK shares the picture itself.
        return add(image.url);
    }

    public ShareAction withMedia(UMWeb web) {
        return add(web.title, web.description, web.url);
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public void open() {
        String[] labels = new String[platforms.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = platforms[i].label;
        }
        new AlertDialog.Builder(activity).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SHARE_MEDIA platform = platforms[which];
                if (UMShareAPI.get(activity).isInstall(activity, platform)) {
                    activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, content.toString()).setPackage(platform.packageName));
                } else {
                    // Only this log records the failure; the SDK reports share results to a
                    // callback.
                    Log.w("ShareAction", platform + " is not installed");
                }
            }
        }).show();
    }
}
