/*
 * A RecyclerView decoration that reserves a gap of the given pixel width around every child and
 * fills that gap with one colour. getItemOffsets sizes the gap, and onDraw paints it under the
 * items.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of dividerPx around every grid cell, painted in the given colour.
 */
public class GridLayoutDivider extends RecyclerView.ItemDecoration {
    private final int divider;
    private final Paint paint = new Paint();

    public GridLayoutDivider(int dividerPx, int color) {
        divider = dividerPx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = divider / 2;
        // The gap splits unevenly when the width is odd. A divider of 5 gives half 2, so the left
        // and top get 2 and the right and bottom get 3; two neighbouring cells then always sum to
        // 5 between them.
        outRect.set(half, half, divider - half, divider - half);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // The decorated bounds are the child's bounds plus the offsets set above, so the four
            // rectangles below fill exactly that frame.
            int l = lm.getDecoratedLeft(v), t = lm.getDecoratedTop(v), r = lm.getDecoratedRight(v), b = lm.getDecoratedBottom(v);
            // The top and bottom strips span the full decorated width, while the side strips span
            // only the child's height, so the corners are painted once.
            c.drawRect(l, t, r, v.getTop(), paint);
            c.drawRect(l, v.getBottom(), r, b, paint);
            c.drawRect(l, v.getTop(), v.getLeft(), v.getBottom(), paint);
            c.drawRect(v.getRight(), v.getTop(), r, v.getBottom(), paint);
        }
    }
}
