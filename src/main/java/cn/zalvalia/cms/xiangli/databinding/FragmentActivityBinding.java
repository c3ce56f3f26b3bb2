/*
 * Binds the fragment_activity layout, a LinearLayout root with one EasyRecyclerView exposed as
 * recycle, and stores an ActivityFragment as the events variable. Construction, through inflate or
 * bind, maps both views, clears the root tag, attaches the binding to the root and marks it dirty.
 * executeBindings resets that flag under the instance lock and sets nothing on either view.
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
import cn.zalvalia.cms.xiangli.fragment.ActivityFragment;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class FragmentActivityBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes= null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycle id takes slot 1 and slot 0 is the root, which gives the array size of 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.recycle, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EasyRecyclerView recycle;
    // variables
    @Nullable
    private ActivityFragment mEvents;
    /**
     * All bits are set until the constructor's invalidateAll, so the binding reads as pending from
     * the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // bindings[0] is the root. Clearing its tag means bind rejects this view if it is passed
        // again.
        this.mboundView0.setTag(null);
        this.recycle = (EasyRecyclerView) bindings[1];
        setRootTag(root);
        // This is called only after both fields are assigned, so the rebind it requests finds them
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. requestRebind schedules executeBindings,
                // which sets the value back to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.events is accepted, and its value must be an ActivityFragment or null. Other ids return
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the "events" variable
        if (BR.events == variableId) {
            setEvents((ActivityFragment) variable);
        }
        else {
            // Unknown ids return false, and mEvents keeps its current value.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable ActivityFragment Events) {
        // The new value is not marked dirty and no rebind is requested, so hasPendingBindings is
        // unaffected.
        this.mEvents = Events;
    }

    @Nullable
    public ActivityFragment getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen under one lock, so an invalidation that arrives later is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates detached with a null parent, so the XML layout params on the root are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_activity, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true and root is not null, the new view is added to root.
        return DataBindingUtil.<FragmentActivityBinding>inflate(inflater, R.layout.fragment_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one this class has already bound, throws RuntimeException
        // with its actual tag.
        if (!"layout/fragment_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActivityBinding(bindingComponent, view);
    }
}
