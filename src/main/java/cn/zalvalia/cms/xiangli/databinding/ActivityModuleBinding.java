/*
 * Binds the activity_module layout to a set of public view fields, either by inflating it or by
 * taking a view tree that has already been inflated. The static id table gives each of the 18
 * views with an id a fixed slot, and the constructor reads the views back from the mapped array by
 * those same slot numbers. Dirty flags guarded by the instance lock record whether a rebind is
 * pending. executeBindings only clears those flags, because no view here takes its value from a
 * variable. The events variable is stored and returned, and nothing else reads it.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ModuleActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

import uwant.com.mylibrary.view.HeadView;

public class ActivityModuleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final HeadView moduleHead;
    @NonNull
    public final EasyRecyclerView moduleHeaderItems;
    @NonNull
    public final TabLayout moduleHeaderMytab;
    @NonNull
    public final TextView moduleJiage;
    @NonNull
    public final ImageView moduleJiageBottomIm;
    @NonNull
    public final LinearLayout moduleJiageLayout;
    @NonNull
    public final ImageView moduleJiageTopIm;
    @NonNull
    public final ImageView moduleLogo;
    @NonNull
    public final LinearLayout moduleLogoChannel;
    @NonNull
    public final EasyRecyclerView moduleRecycler;
    @NonNull
    public final LinearLayout moduleShowShart;
    @NonNull
    public final TextView moduleXiaoliang;
    @NonNull
    public final ImageView moduleXiaoliangBottomIm;
    @NonNull
    public final LinearLayout moduleXiaoliangLayout;
    @NonNull
    public final ImageView moduleXiaoliangTopIm;
    @NonNull
    public final TextView moduleZonghe;
    @NonNull
    public final ImageView moduleZongheIm;
    @NonNull
    public final LinearLayout moduleZongheLayout;
    @Nullable
    private ModuleActivity mEvents;
    /**
     * Bit 0x2 means a full rebind is pending and zero means nothing is pending; it is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is always the root, so the 18 ids fill slots 1 to 18 and the mapped array needs
        // 19 entries.
        sViewsWithIds = new SparseIntArray();
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_head, 1);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_logo_channel, 2);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_logo, 3);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_header_items, 4);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_header_mytab, 5);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_show_shart, 6);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_zonghe_layout, 7);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_zonghe, 8);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_zonghe_im, 9);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_jiage_layout, 10);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_jiage, 11);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_jiage_top_im, 12);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_jiage_bottom_im, 13);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_xiaoliang_layout, 14);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_xiaoliang, 15);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_xiaoliang_top_im, 16);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_xiaoliang_bottom_im, 17);
        ActivityModuleBinding.sViewsWithIds.put(R.id.module_recycler, 18);
    }

    public ActivityModuleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set here until invalidateAll below narrows the flags to 0x2.
        this.mDirtyFlags = -1L;
        // 19 is the root plus the 18 table entries, and every index read below must match the
        // table: for example, module_recycler was put at 18 and is read from bindings[18].
        final Object[] bindings = mapBindings(bindingComponent, root, 19, ActivityModuleBinding.sIncludes, ActivityModuleBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        this.moduleHead = (HeadView)bindings[1];
        this.moduleHeaderItems = (EasyRecyclerView)bindings[4];
        this.moduleHeaderMytab = (TabLayout)bindings[5];
        this.moduleJiage = (TextView)bindings[11];
        this.moduleJiageBottomIm = (ImageView)bindings[13];
        this.moduleJiageLayout = (LinearLayout)bindings[10];
        this.moduleJiageTopIm = (ImageView)bindings[12];
        this.moduleLogo = (ImageView)bindings[3];
        this.moduleLogoChannel = (LinearLayout)bindings[2];
        this.moduleRecycler = (EasyRecyclerView)bindings[18];
        this.moduleShowShart = (LinearLayout)bindings[6];
        this.moduleXiaoliang = (TextView)bindings[15];
        this.moduleXiaoliangBottomIm = (ImageView)bindings[17];
        this.moduleXiaoliangLayout = (LinearLayout)bindings[14];
        this.moduleXiaoliangTopIm = (ImageView)bindings[16];
        this.moduleZonghe = (TextView)bindings[8];
        this.moduleZongheIm = (ImageView)bindings[9];
        this.moduleZongheLayout = (LinearLayout)bindings[7];
        this.setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any other bits are dropped and only the full-rebind bit
            // is left.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs and zeroes the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.events is accepted; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (BR.events == variableId) {
            this.setEvents((ModuleActivity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity without setting a dirty bit or requesting a rebind, so no view changes
     * as a result.
     */
    public void setEvents(@Nullable final ModuleActivity Events) {
        this.mEvents = Events;
    }

    @Nullable
    public ModuleActivity getEvents() {
        return this.mEvents;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass was given zero observed fields, so there is nothing to react to and false
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock; with no view bound to a variable,
        // clearing them is the whole rebind.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityModuleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The component comes from DataBindingUtil's default, which the four-argument overload
        // accepts as null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModuleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding for that layout.
        return DataBindingUtil.<ActivityModuleBinding>inflate(inflater, R.layout.activity_module, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModuleBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModuleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's root params are not resolved against any
        // parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_module, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModuleBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModuleBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root of activity_module carries the tag layout/activity_module_0; any other view
        // fails here, including one already bound, because the constructor cleared that view's tag
        // to null.
        if (!"layout/activity_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModuleBinding(bindingComponent, view);
    }
}
