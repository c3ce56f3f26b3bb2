/*
 * Binds the activity_my_zu_ji layout to fields. The constructor walks the inflated tree once and
 * keeps the root LinearLayout, a HeadView and an EasyRecyclerView, and exposes the last two as
 * public fields. A MyZuJiActivity can be attached as the zujiviewmodel variable, but nothing reads
 * it, so executeBindings only clears the dirty flags. Every static inflate and bind path ends in
 * the constructor, after bind has checked the root tag.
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
import cn.zalvalia.cms.xiangli.activity.MyZuJiActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

import uwant.com.mylibrary.view.HeadView;

public class ActivityMyZuJiBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this value with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final HeadView zujiHead;
    @NonNull
    public final EasyRecyclerView zujiRecycler;
    @Nullable
    private MyZuJiActivity mZujiviewmodel;

    public ActivityMyZuJiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 3 views: slot 0 is the root, and slots 1 and 2 come from the id table in the
        // static block, so the casts below must follow that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zujiHead = (HeadView) bindings[1];
        this.zujiRecycler = (EasyRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class uses, and it means everything needs a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings; with no included layouts,
            // only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // A null value is stored; a matching id with a value that is not a MyZuJiActivity
            // throws ClassCastException from the cast.
            if (BR.zujiviewmodel == variableId) {
                setZujiviewmodel((MyZuJiActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setZujiviewmodel(@Nullable MyZuJiActivity Zujiviewmodel) {
        // Stores the reference only, setting no dirty bit and requesting no rebind.
        this.mZujiviewmodel = Zujiviewmodel;
    }

    @Nullable
    public MyZuJiActivity getZujiviewmodel() {
        return mZujiviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed under the lock so hasPendingBindings turns false; no view is
            // updated from the copied flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMyZuJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyZuJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyZuJiBinding>inflate(inflater, cn.zalvalia.cms.xiangli.R.layout.activity_my_zu_ji, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyZuJiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyZuJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.zalvalia.cms.xiangli.R.layout.activity_my_zu_ji, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyZuJiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyZuJiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout, whose tag differs, so the constructor's index
        // casts never run on the wrong tree.
        if (!"layout/activity_my_zu_ji_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyZuJiBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zuji_head, 1);
        sViewsWithIds.put(R.id.zuji_recycler, 2);
    }
}
