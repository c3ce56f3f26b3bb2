/*
 * Binds the web layout and exposes eight views found by id: a header, a progress bar, a WebView,
 * and a bottom bar with its text buttons. The layout has no binding expressions, so
 * executeBindings only clears the dirty flags that invalidateAll sets to 0x2. A WebActivity can be
 * set as events through setVariable or setEvents and read back with getEvents. Storing it neither
 * marks a flag nor schedules a pass. The static inflate and bind methods are the way in.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.WebActivity;

import uwant.com.mylibrary.view.HeadView;

public class ActivityWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 8, and slot 0 is the root, so the constructor asks
        // mapBindings for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wev_head_view, 1);
        sViewsWithIds.put(R.id.wev_webview_progress_bar, 2);
        sViewsWithIds.put(R.id.web, 3);
        sViewsWithIds.put(R.id.web_bottom_view, 4);
        sViewsWithIds.put(R.id.web_chaquan, 5);
        sViewsWithIds.put(R.id.web_shuang_button, 6);
        sViewsWithIds.put(R.id.web_share, 7);
        sViewsWithIds.put(R.id.web_buy, 8);
    }
    // views
    @NonNull
    public final WebView web;
    @NonNull
    public final RelativeLayout webBottomView;
    @NonNull
    public final TextView webBuy;
    @NonNull
    public final TextView webChaquan;
    @NonNull
    public final TextView webShare;
    @NonNull
    public final LinearLayout webShuangButton;
    @NonNull
    public final HeadView wevHeadView;
    @NonNull
    public final ProgressBar wevWebviewProgressBar;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private WebActivity mEvents;
    /**
     * All bits are set until invalidateAll assigns 0x2. No code in this class ever sets bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.web = (WebView) bindings[3];
        this.webBottomView = (RelativeLayout) bindings[4];
        this.webBuy = (TextView) bindings[8];
        this.webChaquan = (TextView) bindings[5];
        this.webShare = (TextView) bindings[7];
        this.webShuangButton = (LinearLayout) bindings[6];
        this.wevHeadView = (HeadView) bindings[1];
        this.wevWebviewProgressBar = (ProgressBar) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared. The other eight views are matched by id, not by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass, but the pass only resets the flags because no view here is bound to a
        // value.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id makes setVariable return false, so the caller knows the value was
        // not taken.
        if (BR.events == variableId) {
            setEvents((WebActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable WebActivity Events) {
        // A plain field write with no lock, flag or notification. getEvents returns this value, or
        // null before the first call.
        this.mEvents = Events;
    }

    @Nullable
    public WebActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. There is nothing to apply afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not applied, then binds the
        // view directly.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Needs the exact root tag of this layout. Any other tag, including null, throws with the
        // found tag in the message.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
