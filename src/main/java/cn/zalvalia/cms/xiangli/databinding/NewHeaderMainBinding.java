/*
 * Binds the new_header_main layout: a LinearLayout root plus ten tracked views, among them a
 * banner cycle view, three RecyclerViews, a TabLayout and a SeekBar. The constructor casts each
 * slot of the eleven-entry array from mapBindings into a public field. The only variable is
 * events, a NewFirstFragment, which can be set through setVariable with BR.events or directly
 * through setEvents. invalidateAll raises flag 1 while flag 0 stays reserved for events, and
 * executeBindings clears all flags without writing to any view.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.fragment.NewFirstFragment;
import cn.zalvalia.cms.xiangli.utils.circle.ImageCycleView;

/**
 * Binding for R.layout.new_header_main, the list header of NewFirstFragment. The events variable is only stored.
 */
public class NewHeaderMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cycle, 1);
        sViewsWithIds.put(R.id.channcel_recycler, 2);
        sViewsWithIds.put(R.id.slide_indicator_point, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.topbanner, 5);
        sViewsWithIds.put(R.id.j_x_module_list, 6);
        sViewsWithIds.put(R.id.j_x_chakangengduo, 7);
        sViewsWithIds.put(R.id.j_x_time_list, 8);
        sViewsWithIds.put(R.id.j_x_flash_sale_list, 9);
        sViewsWithIds.put(R.id.zhuanji_more, 10);
    }
    // views
    @NonNull
    public final RecyclerView channcelRecycler;
    @NonNull
    public final ImageCycleView cycle;
    @NonNull
    public final TextView jXChakangengduo;
    @NonNull
    public final RecyclerView jXFlashSaleList;
    @NonNull
    public final RecyclerView jXModuleList;
    @NonNull
    public final TabLayout jXTimeList;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SeekBar slideIndicatorPoint;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ImageView topbanner;
    @NonNull
    public final TextView zhuanjiMore;
    // variables
    @Nullable
    private NewFirstFragment mEvents;
    /**
     * Per the flag mapping, bit 0 belongs to events and bit 1 to the whole layout. The all-ones
     * start value is replaced with 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewHeaderMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.channcelRecycler = (RecyclerView) bindings[2];
        this.cycle = (ImageCycleView) bindings[1];
        this.jXChakangengduo = (TextView) bindings[7];
        // Slot 9 is j_x_flash_sale_list and slot 6 is j_x_module_list. The field order here is
        // alphabetical, not slot order.
        this.jXFlashSaleList = (RecyclerView) bindings[9];
        this.jXModuleList = (RecyclerView) bindings[6];
        this.jXTimeList = (TabLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slideIndicatorPoint = (SeekBar) bindings[3];
        this.topLayout = (RelativeLayout) bindings[4];
        this.topbanner = (ImageView) bindings[5];
        this.zhuanjiMore = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, so bit 0 (events) is not raised by a full invalidation.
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
        // Starts as true and flips to false only when the id is not BR.events. For example,
        // passing BR.events with a NewFirstFragment returns true, while any other id returns false
        // and leaves mEvents unchanged.
        boolean variableSet = true;
        if (BR.events == variableId) {
            // The cast throws ClassCastException when the object for BR.events is not a
            // NewFirstFragment. A null value passes and clears the field.
            setEvents((NewFirstFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no flag is set and no rebind is requested, so hasPendingBindings
     * is unaffected.
     */
    public void setEvents(@Nullable NewFirstFragment Events) {
        this.mEvents = Events;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock also clears bit 0. No view is written,
        // because no expression uses events.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NewHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which applies the parent's layout parameters and attaches
        // the view to root when attachToRoot is true.
        return DataBindingUtil.<NewHeaderMainBinding>inflate(inflater, R.layout.new_header_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless inflate passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.new_header_main, null, false), bindingComponent);
    }
    @NonNull
    public static NewHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewHeaderMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any layout other than new_header_main fails this check, and so does
        // an already-bound root whose tag was cleared.
        if (!"layout/new_header_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewHeaderMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
