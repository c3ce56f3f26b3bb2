/*
 * A LinearLayoutManager whose vertical scrolling can be turned off with setScrollEnabled(false).
 */
package cn.zalvalia.cms.xiangli.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose vertical scrolling can be switched off.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions are needed: while disabled it never scrolls, and a horizontal manager
        // still answers false from the base class.
        return scrollEnabled && super.canScrollVertically();
    }
}
