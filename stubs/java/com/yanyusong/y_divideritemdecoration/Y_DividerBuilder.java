// Stands in for Y_DividerItemDecoration's Y_DividerBuilder (com.yanyusong.y_divideritemdecoration):
// collects the side lines of a cell into a Y_Divider.
package com.yanyusong.y_divideritemdecoration;

/**
 * This stub has no top side line, unlike Y_DividerBuilder, which also offers setTopSideLine.
 */
public class Y_DividerBuilder {
    private Y_Divider.Line left, right, bottom;

    private static Y_Divider.Line line(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return isHave ? new Y_Divider.Line(color, widthDp, startPaddingDp, endPaddingDp) : null;
    }

    public Y_DividerBuilder setLeftSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        left = line(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        right = line(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottom = line(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(left, right, bottom);
    }
}
