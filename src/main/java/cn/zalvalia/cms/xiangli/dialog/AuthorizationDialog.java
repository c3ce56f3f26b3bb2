/*
 * Shows the authorization layout as a full-screen popup over a translucent dark backdrop. The
 * caller's listener is attached only to the confirm view and does not close the popup, so the
 * caller closes it through dissDialog.
 */
package cn.zalvalia.cms.xiangli.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;

public class AuthorizationDialog extends PopupWindow {
    private View mMenuView;
    private TextView sure;
    Context ctx;

    public AuthorizationDialog(Activity context, View.OnClickListener clickListener) {
        super(context);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.authorization_dialog, null);
        sure = mMenuView.findViewById(R.id.sure);
        setContentView(mMenuView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        sure.setOnClickListener(clickListener);
        setFocusable(true);
        // Alpha 0x50 is 80 of 255 on black, so the backdrop darkens the screen by about 31%.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
    }

    /**
     * Only forwards to dismiss; there is no extra cleanup.
     */
    public void dissDialog() {
        this.dismiss();
    }
}
