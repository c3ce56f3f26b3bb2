/*
 * Binds the activity_ti_xian_detail layout, exposing its header view and recycler view as fields
 * and holding a TiXianDetailActivity reference that no binding pass reads. The constructor maps
 * three slots and calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings
 * only clears mDirtyFlags, so after that first pass hasPendingBindings returns false.
 * setTixiandetail stores the reference without marking anything dirty or scheduling a rebind.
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
import cn.zalvalia.cms.xiangli.activity.myreport.TiXianDetailActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

import uwant.com.mylibrary.view.HeadView;

public class ActivityTiXianDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both child views are found by id, in slots 1 and 2. Slot 0 is the root, so there are 3
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headView, 1);
        sViewsWithIds.put(R.id.tixian_detail_recycler, 2);
    }
    // views
    @NonNull
    public final HeadView headView;
    @NonNull
    public final EasyRecyclerView tixianDetailRecycler;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private TiXianDetailActivity mTixiandetail;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTiXianDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count for indices 0, 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.tixianDetailRecycler = (EasyRecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is set to null. The two child views are located by id and keep their
        // tags.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class ever sets, because setTixiandetail does not
                // touch the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes true through invalidateAll and false once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only tixiandetail. Any other id returns false.
        if (BR.tixiandetail == variableId) {
            setTixiandetail((TiXianDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Just stores the reference, which may be null. Since nothing is marked dirty, no rebind
     * follows from this call.
     */
    public void setTixiandetail(@Nullable TiXianDetailActivity Tixiandetail) {
        this.mTixiandetail = Tixiandetail;
    }

    @Nullable
    public TiXianDetailActivity getTixiandetail() {
        return mTixiandetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass: the layout binds no expressions, so there is
            // no view to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTiXianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and hands off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTiXianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTiXianDetailBinding>inflate(inflater, R.layout.activity_ti_xian_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTiXianDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTiXianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the view through bind.
        return bind(inflater.inflate(R.layout.activity_ti_xian_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTiXianDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTiXianDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker, null included, throws before the
        // constructor reads its children.
        if (!"layout/activity_ti_xian_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTiXianDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tixiandetail
        flag 1 (0x2L): null
    flag mapping end*/
}
