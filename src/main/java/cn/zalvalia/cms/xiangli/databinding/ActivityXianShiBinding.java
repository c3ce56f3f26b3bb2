/*
 * Gives typed access to the views of the activity_xian_shi layout and holds one XianShiActivity
 * variable. Every inflate and bind overload ends in the constructor, which reads the root,
 * xianShiBack, the tab layout and the view pager out of the slot array described by the static id
 * table. The constructor and invalidateAll set mDirtyFlags to 2 and request a rebind.
 * executeBindings clears the flags to 0, and hasPendingBindings only tests them.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.XianShiActivity;

public class ActivityXianShiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private XianShiActivity mXianshiviewmodel;
    public final LinearLayout xianShiBack;
    public final TabLayout xianShiTablayout;
    public final ViewPager xianShiViewpager;
    /**
     * Pending-change bits, read and written only under synchronized(this). Any nonzero value makes
     * hasPendingBindings true until executeBindings resets it.
     */
    private long mDirtyFlags;

    public ActivityXianShiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 4 slots: slot 0 is the root and slots 1 to 3 are the ids listed in sViewsWithIds.
        // Each cast below must match the view type carrying that id, or it throws
        // ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root's plain tag is null, so calling bind again on the same view fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.xianShiBack = (LinearLayout) bindings[1];
        this.xianShiTablayout = (TabLayout) bindings[2];
        this.xianShiViewpager = (ViewPager) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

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
        // Only BR.xianshiviewmodel is accepted, and any other id returns false. A value for it that is not a
        // XianShiActivity throws ClassCastException; null is stored as is.
        if (BR.xianshiviewmodel == variableId) {
            this.setXianshiviewmodel((XianShiActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the reference. It leaves mDirtyFlags alone and calls no requestRebind, so
     * setting it schedules no rebind.
     */
    public void setXianshiviewmodel(@Nullable XianShiActivity Xianshiviewmodel) {
        this.mXianshiviewmodel = Xianshiviewmodel;
    }

    @Nullable
    public XianShiActivity getXianshiviewmodel() {
        return this.mXianshiviewmodel;
    }

    /**
     * The super constructor was given 0 observed fields, so no change report is ever acted on.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, after which hasPendingBindings returns false. No
     * view is written here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityXianShiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityXianShiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityXianShiBinding>inflate(inflater, R.layout.activity_xian_shi, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static ActivityXianShiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityXianShiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_xian_shi, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityXianShiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityXianShiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag also fails, because equals(null) is false. A view inflated from any
        // other layout throws here too.
        if (!"layout/activity_xian_shi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityXianShiBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Maps view ids to slots, and these numbers must stay in step with the indices cast in the
        // constructor. For example, R.id.xian_shi_tablayout goes to slot 2, which is read back as
        // bindings[2] and cast to TabLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xian_shi_back, 1);
        sViewsWithIds.put(R.id.xian_shi_tablayout, 2);
        sViewsWithIds.put(R.id.xian_shi_viewpager, 3);
    }
}
