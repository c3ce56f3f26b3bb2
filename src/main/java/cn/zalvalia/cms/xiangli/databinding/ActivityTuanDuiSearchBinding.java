/*
 * Binds the activity_tuan_dui_search layout's four child views to typed public fields, with no
 * variables or listeners. The constructor finds them by id through mapBindings, clears the root's
 * tag, and calls invalidateAll to set bit 0x1. executeBindings then clears that bit and does
 * nothing else.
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

import cn.zalvalia.cms.xiangli.R;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class ActivityTuanDuiSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the id-located children and slot 0 the root, so 5 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t_d_search_back, 1);
        sViewsWithIds.put(R.id.t_d_search_key_edit, 2);
        sViewsWithIds.put(R.id.t_d_search_search, 3);
        sViewsWithIds.put(R.id.t_d_search_recycler, 4);
    }
    // views
    @NonNull
    public final LinearLayout tDSearchBack;
    @NonNull
    public final EditText tDSearchKeyEdit;
    @NonNull
    public final EasyRecyclerView tDSearchRecycler;
    @NonNull
    public final TextView tDSearchSearch;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTuanDuiSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 covers indices 0 to 4. The casts below depend on each slot's element type in the
        // layout; for example, slot 2 must be an EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tDSearchBack = (LinearLayout) bindings[1];
        this.tDSearchKeyEdit = (EditText) bindings[2];
        this.tDSearchRecycler = (EasyRecyclerView) bindings[4];
        this.tDSearchSearch = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is set to null. The children were found by id and keep their tags.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this class's only flag. It marks one pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to store, so every id leaves the state unchanged.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observable fields, this method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags completes the pass, because no view holds a binding expression.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTuanDuiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTuanDuiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_tuan_dui_search through DataBindingUtil, optionally attaching it to
        // root.
        return DataBindingUtil.<ActivityTuanDuiSearchBinding>inflate(inflater, R.layout.activity_tuan_dui_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTuanDuiSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTuanDuiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then checks the view through bind.
        return bind(inflater.inflate(R.layout.activity_tuan_dui_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTuanDuiSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTuanDuiSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including a null tag, throws before its
        // children are cast.
        if (!"layout/activity_tuan_dui_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTuanDuiSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
