// Stands in for Y_DividerItemDecoration's Y_Divider (com.yanyusong.y_divideritemdecoration): the lines
// around one grid cell; a null side has no line.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    final Line left, right, bottom;

    Y_Divider(Line left, Line right, Line bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    // Width and paddings in dp.
    static class Line {
        final int color;
        final float width, startPadding, endPadding;

        Line(int color, float width, float startPadding, float endPadding) {
            this.color = color;
            this.width = width;
            this.startPadding = startPadding;
            this.endPadding = endPadding;
        }
    }
}
