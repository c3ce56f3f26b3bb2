/*
 * Binds the empty_activity layout, which exposes only its root RelativeLayout and keeps a
 * DRTJActivity as the events variable. There is no id table, so the constructor maps just the root
 * slot, clears its marker tag and schedules a rebind. invalidateAll sets the dirty flags to 2, and
 * executeBindings resets them to 0, which is what hasPendingBindings checks.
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
import android.widget.RelativeLayout;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.DRTJActivity;

public class EmptyActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned null in the static block, since no child view is exposed by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private DRTJActivity mEvents;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Guarded by synchronized(this). Any nonzero value reports pending bindings.
     */
    private long mDirtyFlags;

    public EmptyActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Needs only 1 slot, for the root. With no id table, no child views are captured.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root loses its marker tag here, so bind on the same view afterwards throws.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Called from the constructor too, so every new binding starts with pending bindings until the
     * first executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.events is accepted. Other ids return false, and a non-DRTJActivity value throws
        // ClassCastException.
        if (BR.events == variableId) {
            this.setEvents((DRTJActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Holds the reference only. The dirty flags stay as they are and no rebind is requested.
     */
    public void setEvents(@Nullable DRTJActivity Events) {
        this.mEvents = Events;
    }

    @Nullable
    public DRTJActivity getEvents() {
        return this.mEvents;
    }

    /**
     * Returns false for every call, because 0 observed fields were registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock. The root view is not changed.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EmptyActivityBinding>inflate(inflater, R.layout.empty_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then passes the view to bind for the tag check.
     */
    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.empty_activity, null, false), bindingComponent);
    }

    @NonNull
    public static EmptyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any other tag, and for a null tag as well.
        if (!"layout/empty_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new EmptyActivityBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = null;
    }
}
