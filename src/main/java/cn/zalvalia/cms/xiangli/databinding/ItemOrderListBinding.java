/*
 * Gives typed references to the eight id-bearing views of the item_order_list layout, two
 * ImageViews and six TextViews, so that list code can fill them; no variables or expressions are
 * bound. The constructor maps the tree into nine slots, casts each slot to its field, clears the
 * root's marker tag, attaches the binding and marks it dirty. invalidateAll, hasPendingBindings
 * and executeBindings share one flag long under the instance lock. The static inflate and bind
 * methods create instances, and bind checks the layout's marker tag first.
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
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;

/**
 * Binding for R.layout.item_order_list.
 */
public class ItemOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 8, and the constructor reads the same slot numbers back. A new
        // view needs an entry here, a larger count in mapBindings and a matching cast.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.shifujine, 3);
        sViewsWithIds.put(R.id.jiangli, 4);
        sViewsWithIds.put(R.id.bianhao, 5);
        sViewsWithIds.put(R.id.xiadan, 6);
        sViewsWithIds.put(R.id.shouhuoshijian, 7);
        sViewsWithIds.put(R.id.shixiao, 8);
    }
    // views
    @NonNull
    public final TextView bianhao;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView jiangli;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView shifujine;
    @NonNull
    public final ImageView shixiao;
    @NonNull
    public final TextView shouhuoshijian;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView xiadan;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the root in slot 0 plus the eight ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bianhao = (TextView) bindings[5];
        this.image = (ImageView) bindings[1];
        this.jiangli = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping. setRootTag then attaches this binding.
        this.mboundView0.setTag(null);
        this.shifujine = (TextView) bindings[3];
        // shixiao is cast to ImageView, unlike its TextView neighbours. The layout view with this
        // id must be an ImageView, or the cast throws.
        this.shixiao = (ImageView) bindings[8];
        this.shouhuoshijian = (TextView) bindings[7];
        this.title = (TextView) bindings[2];
        this.xiadan = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the layout's only flag. requestRebind schedules the pass that clears it.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so hasPendingBindings is false once the pass
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_order_list into root and returns the binding for
        // the inflated root.
        return DataBindingUtil.<ItemOrderListBinding>inflate(inflater, R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.item_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the "layout/item_order_list_0" tag, or with a null tag, throws a
        // RuntimeException before any of the nine slots is cast.
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
