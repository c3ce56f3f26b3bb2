/*
 * Binds the activity_drtj layout, which holds a back view and an EasyRecyclerView, and forwards
 * taps on the back view to the DRTJActivity set as events. The constructor builds one click
 * callback with id 1 that calls back into this binding. executeBindings attaches it to back only
 * while the 0x2 flag from invalidateAll is pending, so it is attached after construction. The
 * callback reads mEvents at tap time, so setting or replacing events later needs no new listener,
 * and a tap while events is null does nothing.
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
import android.widget.LinearLayout;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.DRTJActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class ActivityDrtjBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only recyle is found by id; back in slot 1 is a bound view, which is why its tag is
        // cleared below, and with the root in slot 0 the array size is 3.
        sViewsWithIds.put(R.id.recyle, 2);
    }
    // views
    @NonNull
    public final LinearLayout back;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EasyRecyclerView recyle;
    // variables
    @Nullable
    private DRTJActivity mEvents;
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityDrtjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.back = (LinearLayout) bindings[1];
        this.back.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyle = (EasyRecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is created, so the first executeBindings has a listener to
        // attach to back; the callback's id 1 is the sourceId later passed to
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setEvents((DRTJActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable DRTJActivity Events) {
        this.mEvents = Events;
        synchronized(this) {
            // Marks the events flag and requests a rebind, but executeBindings acts only on 0x2,
            // so the listener is not reattached because of this.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that events changed.
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    @Nullable
    public DRTJActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DRTJActivity eventsOnClickAndroidViewViewOnClickListener = mEvents;
        // Only the 0x2 flag, set by invalidateAll, attaches the listener; a rebind caused by
        // setEvents alone skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DRTJActivity events = mEvents;
        final boolean eventsJavaLangObjectNull = events != null;
        // A tap while events is null is dropped, and since the check uses the local copy, a
        // setEvents(null) racing with the tap cannot cause a NullPointerException.
        if (eventsJavaLangObjectNull) {
            events.onClick(callbackArg_0);
        }
    }

    public static ActivityDrtjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrtjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDrtjBinding>inflate(inflater, R.layout.activity_drtj, root, attachToRoot, bindingComponent);
    }
    public static ActivityDrtjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrtjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.activity_drtj, null, false), bindingComponent);
    }
    public static ActivityDrtjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrtjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one whose tag was already cleared by an earlier binding,
        // fails here.
        if (!"layout/activity_drtj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDrtjBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
