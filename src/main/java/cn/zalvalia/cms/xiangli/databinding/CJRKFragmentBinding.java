/*
 * Binds the c_j_r_k_fragment layout: a root LinearLayout, the searchKey TextView and an
 * EasyRecyclerView. It keeps a CJRKFragment as the events variable. inflate and bind both reach
 * the constructor, which takes the two views from the slots set in the static table and then
 * schedules a rebind. The dirty flags move from 2 to 0 when executeBindings runs, and
 * hasPendingBindings reports them.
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
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.fragment.CJRKFragment;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class CJRKFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EasyRecyclerView cJRKRecycler;
    @Nullable
    private CJRKFragment mEvents;
    @NonNull
    private final LinearLayout mboundView0;
    public final TextView searchKey;
    /**
     * Pending-bind flags, guarded by synchronized(this). Only invalidateAll and executeBindings
     * change them after construction.
     */
    private long mDirtyFlags;

    public CJRKFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Requests 3 slots: the root, then searchKey at 1 and the recycler at 2, as numbered in
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cJRKRecycler = (EasyRecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root, so a second bind on it throws.
        this.mboundView0.setTag(null);
        this.searchKey = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Setting 2 makes hasPendingBindings true until executeBindings runs. It is also called once
     * by the constructor.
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
        // Only BR.events is accepted, and other ids return false. A value that is not a CJRKFragment
        // throws ClassCastException.
        if (BR.events == variableId) {
            this.setEvents((CJRKFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the fragment reference only. No flags change and no rebind is requested.
     */
    public void setEvents(@Nullable CJRKFragment Events) {
        this.mEvents = Events;
    }

    @Nullable
    public CJRKFragment getEvents() {
        return this.mEvents;
    }

    /**
     * With 0 observed fields given to the super constructor, no change report is handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flags under the lock and updates no view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CJRKFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CJRKFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CJRKFragmentBinding>inflate(inflater, R.layout.c_j_r_k_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CJRKFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent, and then relies on bind to verify the tag before
     * constructing.
     */
    @NonNull
    public static CJRKFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.c_j_r_k_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static CJRKFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CJRKFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Both a mismatched tag and a missing one throw, since
        // "layout/c_j_r_k_fragment_0".equals(null) is false.
        if (!"layout/c_j_r_k_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CJRKFragmentBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Keep these numbers aligned with the constructor's casts. For example,
        // R.id.c_j_r_k_recycler maps to 2, which is bindings[2], an EasyRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_key, 1);
        sViewsWithIds.put(R.id.c_j_r_k_recycler, 2);
    }
}
