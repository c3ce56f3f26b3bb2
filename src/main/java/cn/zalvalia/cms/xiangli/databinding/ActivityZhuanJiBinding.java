/*
 * Gives typed access to the activity_zhuan_ji layout: a HeadView, two EasyRecyclerViews each
 * inside its own LinearLayout, an empty-state RelativeLayout, and the root. It also keeps a
 * KaJuanActivity as the events variable. The inflate and bind overloads lead to the constructor,
 * which takes the views from the slots numbered in the static id table and then marks everything
 * dirty. The flag cycle is the same throughout: invalidateAll sets 2 and requests a rebind,
 * executeBindings sets 0, and hasPendingBindings reports whether the value is nonzero.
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
import android.widget.RelativeLayout;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.KaJuanActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

import uwant.com.mylibrary.view.HeadView;

public class ActivityZhuanJiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private KaJuanActivity mEvents;
    public final RelativeLayout emptyView;
    public final EasyRecyclerView kJDazhong;
    public final LinearLayout kJDazhongLayout;
    public final HeadView kJHead;
    public final EasyRecyclerView kJMeituan;
    public final LinearLayout kJMeituanLayout;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 in the constructor, is set to 2 by invalidateAll, and is cleared by
     * executeBindings. It is always accessed under synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityZhuanJiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Asks for 7 slots: the root at 0 plus the six ids from sViewsWithIds at 1 to 6.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slots are assigned by the numbers in the static table, not by field order. Here
        // emptyView is slot 6, and kJHead, although declared later, is slot 1.
        this.emptyView = (RelativeLayout) bindings[6];
        this.kJDazhong = (EasyRecyclerView) bindings[5];
        this.kJDazhongLayout = (LinearLayout) bindings[4];
        this.kJHead = (HeadView) bindings[1];
        this.kJMeituan = (EasyRecyclerView) bindings[3];
        this.kJMeituanLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag. A later bind on this same view therefore throws, because
        // its tag is then null.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind. This runs once from the constructor, so a
     * fresh binding starts with pending work.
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
        // Only BR.events is handled here. Other ids return false so the caller can tell the variable is
        // not part of this layout. A wrong type for BR.events throws ClassCastException.
        if (BR.events == variableId) {
            this.setEvents((KaJuanActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the reference without touching mDirtyFlags or calling requestRebind.
     */
    public void setEvents(@Nullable KaJuanActivity Events) {
        this.mEvents = Events;
    }

    @Nullable
    public KaJuanActivity getEvents() {
        return this.mEvents;
    }

    /**
     * No observable fields are registered, because the super constructor received 0, so nothing
     * here reacts to changes.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Its only effect is to reset the flags to 0 under the lock. None of the bound views are
     * updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityZhuanJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZhuanJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityZhuanJiBinding>inflate(inflater, R.layout.activity_zhuan_ji, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZhuanJiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the result is unattached, and then uses bind to check the tag
     * and build the binding.
     */
    @NonNull
    public static ActivityZhuanJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zhuan_ji, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZhuanJiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZhuanJiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag throws RuntimeException, and so does a missing tag, since equals(null) is
        // false.
        if (!"layout/activity_zhuan_ji_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityZhuanJiBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // The numbers here must match the indices cast in the constructor. For example,
        // R.id.k_j_meituan maps to 3, which becomes bindings[3] and is cast to EasyRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.k_j_head, 1);
        sViewsWithIds.put(R.id.k_j_meituan_layout, 2);
        sViewsWithIds.put(R.id.k_j_meituan, 3);
        sViewsWithIds.put(R.id.k_j_dazhong_layout, 4);
        sViewsWithIds.put(R.id.k_j_dazhong, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }
}
