/*
 * Binds the activity_my_collection layout to seven public view fields, either by inflating it or
 * by taking a view tree that has already been inflated. The static id table gives each of the
 * seven views a slot, the constructor reads them back by those slots, and it then invalidates
 * everything. The lock-guarded dirty flags only track whether a rebind is pending, since
 * executeBindings updates no view. The events variable is only stored and returned.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.MyCollectionActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class ActivityMyCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mySCBackLayout;
    @NonNull
    public final LinearLayout mySCBtnLayout;
    @NonNull
    public final ImageView mySCQuanxuan;
    @NonNull
    public final EasyRecyclerView mySCRecycler;
    @NonNull
    public final TextView mySCRight;
    @NonNull
    public final TextView mySCShanchu;
    @NonNull
    public final RelativeLayout mySCTop;
    @Nullable
    private MyCollectionActivity mEvents;
    /**
     * Holds 0x2 after invalidateAll and 0 after executeBindings; it is accessed under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the seven ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        ActivityMyCollectionBinding.sViewsWithIds.put(R.id.my_s_c_top, 1);
        ActivityMyCollectionBinding.sViewsWithIds.put(R.id.my_s_c_back_layout, 2);
        ActivityMyCollectionBinding.sViewsWithIds.put(R.id.my_s_c_right, 3);
        ActivityMyCollectionBinding.sViewsWithIds.put(R.id.my_s_c_recycler, 4);
        ActivityMyCollectionBinding.sViewsWithIds.put(R.id.my_s_c_btn_layout, 5);
        ActivityMyCollectionBinding.sViewsWithIds.put(R.id.my_s_c_quanxuan, 6);
        ActivityMyCollectionBinding.sViewsWithIds.put(R.id.my_s_c_shanchu, 7);
    }

    public ActivityMyCollectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, until invalidateAll narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // 8 is the root plus seven ids; my_s_c_shanchu, for example, sits at slot 7 and is read
        // from bindings[7] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ActivityMyCollectionBinding.sIncludes, ActivityMyCollectionBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        this.mySCBackLayout = (LinearLayout)bindings[2];
        this.mySCBtnLayout = (LinearLayout)bindings[5];
        this.mySCQuanxuan = (ImageView)bindings[6];
        this.mySCRecycler = (EasyRecyclerView)bindings[4];
        this.mySCRight = (TextView)bindings[3];
        this.mySCShanchu = (TextView)bindings[7];
        this.mySCTop = (RelativeLayout)bindings[1];
        this.setRootTag(root);
        // Requests the first rebind so that hasPendingBindings reports true until it runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the single full-rebind bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean executeBindings has not yet run since the last invalidation.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.events is the only variable here. Other ids return false, and a value that is not a
        // MyCollectionActivity throws ClassCastException.
        if (BR.events == variableId) {
            this.setEvents((MyCollectionActivity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setEvents(@Nullable final MyCollectionActivity Events) {
        this.mEvents = Events;
    }

    @Nullable
    public MyCollectionActivity getEvents() {
        return this.mEvents;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields were registered with the superclass, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; no view depends on a variable, so there is
        // nothing further to apply.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The layout is inflated into root, and attached to it only when attachToRoot is true.
        return DataBindingUtil.<ActivityMyCollectionBinding>inflate(inflater, R.layout.activity_my_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, and the result goes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_my_collection, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of activity_my_collection carries this tag; a mismatched or already bound
        // view throws RuntimeException.
        if (!"layout/activity_my_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCollectionBinding(bindingComponent, view);
    }
}
