/*
 * Shows a popup for a piece of text in one of two forms: a product card with a rounded picture
 * when pic is non-null, or a text-only panel otherwise. Each branch fills its own title view and
 * labels the confirm button to match. The confirm button runs the caller's listener without
 * closing, while cancel dismisses.
 */
package cn.zalvalia.cms.xiangli.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.utils.Utils;

public class TklWindow extends PopupWindow {
    private View mMenuView;
    TextView cancel;
    TextView  contentinfo,contentinfo1;
    LinearLayout content,nocontent;
    ImageView imageView;
    TextView sure;
    Context ctx;

    public TklWindow(Activity context, String title, String pic, View.OnClickListener clickListener) {
        super(context);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.tkl_layout, null);
        cancel = mMenuView.findViewById(R.id.cancel);
        contentinfo = mMenuView.findViewById(R.id.contentinfo);
        contentinfo1 = mMenuView.findViewById(R.id.contentinfo1);
        content = mMenuView.findViewById(R.id.content);
        nocontent = mMenuView.findViewById(R.id.nocontent);
        imageView = mMenuView.findViewById(R.id.pic);
        sure = mMenuView.findViewById(R.id.sure);
        // Only null selects the text-only panel; an empty string still takes the card branch and
        // is passed to Utils.setRoundedImage.
        if(pic != null){
            content.setVisibility(View.VISIBLE);
            nocontent.setVisibility(View.GONE);
            contentinfo.setText(title);
            Utils.setRoundedImage(pic, 10, 3, imageView);
            // The confirm label is set per branch (view product here, search in the other), but
            // the same caller listener runs for both, so the caller must already know which case
            // it built.
            sure.setText("查看商品");
        }else {
            content.setVisibility(View.GONE);
            nocontent.setVisibility(View.VISIBLE);
            contentinfo1.setText(title);
            sure.setText("搜索");

        }
        setContentView(mMenuView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // This listener does not dismiss; the caller closes the popup if it needs to.
        sure.setOnClickListener(clickListener);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
