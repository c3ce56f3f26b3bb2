/*
 * A confirm popup that covers the screen, shows a title and a message, and hands the choice to an
 * IsConfirm callback. The constructor does all the wiring, and the caller decides where to show
 * it.
 */
package cn.zalvalia.cms.xiangli.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;

/**
 * Full-screen confirm popup with a title and a message. Either button dismisses it and reports
 * true (confirm) or false (cancel).
 */
public class ClearDialog extends PopupWindow {

    public ClearDialog(Context ctx, String message, String title, final IsConfirm isConfirm) {
        // The layout is inflated without a parent and passed as content at full width and height.
        // The last argument makes the popup focusable, so it receives focus and key events.
        super(LayoutInflater.from(ctx).inflate(R.layout.clear_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.clear_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.clear_dialog_message)).setText(message);
        view.findViewById(R.id.clear_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so a callback that opens another popup or
                // screen does so with this one already gone.
                dismiss();
                isConfirm.isConfirm(false);
            }
        });
        view.findViewById(R.id.clear_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Same order on confirm: dismiss first, then report true.
                isConfirm.isConfirm(true);
            }
        });
        // A transparent background leaves everything visible to the inflated layout.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface IsConfirm {
        void isConfirm(boolean isConfirm);
    }
}
