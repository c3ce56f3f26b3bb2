/*
 * Draws dividers for a two-column grid. The item position's parity decides which side gets the
 * vertical line. Every cell also gets a bottom line of width 5 in the same light grey.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class GridItemDecoration extends Y_DividerItemDecoration {

    public GridItemDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Even positions are treated as the left column and odd ones as the right. For example,
        // position 4 gets a right line and position 7 a left line. Both vertical lines have width
        // 0, so only the bottom gap shows. This holds only when the grid really has two columns.
        switch (itemPosition % 2) {
            case 0://左边
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, Color.parseColor("#f6f6f6"), 0, 0, 0)
                        .setBottomSideLine(true, Color.parseColor("#f6f6f6"), 5, 0, 0)
                        .create();
                break;
            case 1://右边
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true, Color.parseColor("#f6f6f6"), 0, 0, 0)
                        .setBottomSideLine(true, Color.parseColor("#f6f6f6"), 5, 0, 0)
                        .create();
                break;
        }
        return divider;
    }
}
