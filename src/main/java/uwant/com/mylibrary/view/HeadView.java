/*
 * Inflates its layout into itself, so the child lookups in the constructor work only after that
 * inflate. The three back setters all replace the single listener on the back area, so whichever
 * is called last decides what a tap does. setFuncRightListener and setFuncLeftListener each set
 * the content and listener and make their view visible in one call.
 */
package uwant.com.mylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uwant.com.mylibrary.R;

/**
 * Title bar: back area on the left, centred title, and on the right an icon and a text button
 * that show only once set.
 */
public class HeadView extends RelativeLayout {
    private final View back;
    private final TextView title;
    private final TextView right;
    private final ImageView left;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mylibrary_head_view, this);
        setBackgroundResource(R.color.mylibrary_head_bg);
        // 48dp converted to pixels for the current display density, for example 144 px at density
        // 3.0.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        back = findViewById(R.id.commont_head_back_layout);
        title = findViewById(R.id.commont_head_title);
        right = findViewById(R.id.commont_head_right);
        left = findViewById(R.id.commont_head_left);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Tapping back finishes the activity.
     */
    public void setBackFunc(final Activity activity) {
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Same effect as setBackListener. It replaces any earlier back listener, including the
     * finishing one from setBackFunc.
     */
    public void setBackFuncs(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setBackListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setFuncRightListener(String text, OnClickListener listener) {
        right.setText(text);
        right.setOnClickListener(listener);
        right.setVisibility(VISIBLE);
    }

    public void setFuncLeftListener(int drawableRes, OnClickListener listener) {
        left.setImageResource(drawableRes);
        left.setOnClickListener(listener);
        left.setVisibility(VISIBLE);
    }
}
