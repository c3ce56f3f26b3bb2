/*
 * Binds the update-data layout to its views and sends clicks on the exit text view to an
 * UpdateActivity held as the events variable. The constructor finds the views with mapBindings and
 * then calls invalidateAll. That sets dirty bit 0x2 and schedules an executeBindings pass, which
 * attaches the click listener once. setEvents stores the receiver and sets bit 0x1. The listener
 * reads mEvents only when a click happens, so a new receiver works without reattaching anything.
 * Every static inflate and bind method ends in the constructor.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.UpdateActivity;

import uwant.com.mylibrary.view.HeadView;

public class ActivityUpdateDataBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id, and each id maps to its slot in the
        // bindings array (2 and 3 here). Slot 0 is the root, and slot 1 is exit, which is found
        // through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headView, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    // views
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView exit;
    @NonNull
    public final HeadView headView;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private UpdateActivity mEvents;
    /**
     * Every bit starts set, so hasPendingBindings is true from the start. The constructor narrows
     * the value to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityUpdateDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 4 is one more than the highest slot used, which is 3 for content.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (EditText) bindings[3];
        this.exit = (TextView) bindings[1];
        // Clears the tag that marked this view for lookup, so the tag is free for other use. The
        // root's tag is cleared the same way.
        this.exit.setTag(null);
        this.headView = (HeadView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings does
                // nothing for 0x1 on its own.
                mDirtyFlags = 0x2L;
        }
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
        if (BR.events == variableId) {
            setEvents((UpdateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable UpdateActivity Events) {
        this.mEvents = Events;
        synchronized(this) {
            // For example, calling setEvents right after construction, before the frame runs,
            // leaves 0x3. executeBindings then sees bit 0x2 and attaches the listener once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    @Nullable
    public UpdateActivity getEvents() {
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
            // Reads and clears the flags under the lock, so bits set by another thread during the
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.exit.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        UpdateActivity events = mEvents;
        // Checks a local copy, so the check and the call use the same reference. With no receiver,
        // the click is ignored, and sourceId is not consulted.
        if (events != null) {
            events.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityUpdateDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUpdateDataBinding>inflate(inflater, R.layout.activity_update_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the parent layout params are not applied to the root. The
        // view then goes straight to bind.
        return bind(inflater.inflate(R.layout.activity_update_data, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this check. The exception message includes
        // the tag that was found.
        if (!"layout/activity_update_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
