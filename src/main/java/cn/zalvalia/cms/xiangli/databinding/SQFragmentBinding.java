/*
 * Binds the s_q_fragment layout: a LinearLayout root holding a SlidingTabLayout, exposed as
 * sQTablayout, and a ViewPager, exposed as sQViewpager. Each inflate path reaches the constructor
 * either through DataBindingUtil or through bind's tag check. The constructor picks the two views
 * out of the mapBindings array and schedules one pass. Since the layout binds no data, that pass
 * only clears mDirtyFlags, and pairing the tabs with the pager is left to the caller.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zalvalia.cms.xiangli.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for R.layout.s_q_fragment.
 */
public class SQFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.s_q_tablayout, 1);
        sViewsWithIds.put(R.id.s_q_viewpager, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SlidingTabLayout sQTablayout;
    @NonNull
    public final ViewPager sQViewpager;
    /**
     * Nonzero from construction until executeBindings, which is what hasPendingBindings reports.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SQFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The third argument, 3, is the slot count. The casts below assume slot 1 is the
        // SlidingTabLayout and slot 2 is the ViewPager.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sQTablayout = (SlidingTabLayout) bindings[1];
        this.sQViewpager = (ViewPager) bindings[2];
        // Runs after the root's marker tag is cleared, storing this binding on the root for
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is set, then requestRebind queues the pass that clears it.
                mDirtyFlags = 0x1L;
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
        // False for every id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag and updates no view, because no expressions are bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SQFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SQFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SQFragmentBinding>inflate(inflater, R.layout.s_q_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SQFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SQFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and binds through bind.
        return bind(inflater.inflate(R.layout.s_q_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static SQFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SQFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not "layout/s_q_fragment_0" throws. For example, a view bound once
        // already has a null tag and is rejected.
        if (!"layout/s_q_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SQFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
