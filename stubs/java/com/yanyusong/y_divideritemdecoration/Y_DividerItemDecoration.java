// Stands in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration): asks the subclass for
// each cell's divider, leaves room for its lines and draws them.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(Y_Divider.Line line) {
        return line == null ? 0 : Math.round(line.width * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            // The top offset is always 0 in this stub, because its dividers carry no top line.
            outRect.set(px(divider.left), 0, px(divider.right), px(divider.bottom));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            draw(c, divider.left, l - px(divider.left), t, l, b, false);
            draw(c, divider.right, r, t, r + px(divider.right), b, false);
            draw(c, divider.bottom, l - px(divider.left), b, r + px(divider.right), b + px(divider.bottom), true);
        }
    }

    // Paddings shorten the line at its start and end: along x for a bottom line, along y for a side line.
    private void draw(Canvas c, Y_Divider.Line line, float l, float t, float r, float b, boolean horizontal) {
        if (line == null || line.width <= 0) {
            return;
        }
        float start = line.startPadding * density, end = line.endPadding * density;
        paint.setColor(line.color);
        if (horizontal) {
            c.drawRect(l + start, t, r - end, b, paint);
        } else {
            c.drawRect(l, t + start, r, b - end, paint);
        }
    }
}
