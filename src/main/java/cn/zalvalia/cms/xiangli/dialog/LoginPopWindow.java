/*
 * Shows the login prompt layout as a full-screen, focusable popup over the same translucent dark
 * backdrop. Its close view dismisses the popup, and no caller hook is taken, so any other actions
 * come from the layout itself.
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

public class LoginPopWindow extends PopupWindow {
    private View mMenuView;
    TextView close;
    Context ctx;

    public LoginPopWindow(Activity context) {
        super(context);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_login, null);
        close = mMenuView.findViewById(R.id.close);
        setContentView(mMenuView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 0x50 alpha on black, about 31% darkening, matching the other popups in this package.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        // Only closing is wired here; there is no callback to the caller when the prompt is
        // dismissed.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
