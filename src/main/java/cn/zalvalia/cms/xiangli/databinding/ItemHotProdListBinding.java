/*
 * Gives typed references to the eleven id-bearing views of the item_hot_prod_list layout for
 * calling code to fill: two ImageViews, several TextViews, a LinearLayout and a NestedGridView.
 * Nothing is bound by expression. The constructor maps the tree into twelve slots, casts each slot
 * to its field, clears the root's marker tag, attaches the binding and marks it dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one flag long under the instance
 * lock. The static inflate and bind methods create instances, and bind rejects roots without the
 * layout's marker tag.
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
import cn.zalvalia.cms.xiangli.utils.NestedGridView;

/**
 * Binding for R.layout.item_hot_prod_list.
 */
public class ItemHotProdListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a fixed slot from 1 to 11, and the constructor reads the same numbers
        // back. Adding a view needs a new entry here, a larger count in mapBindings and a matching
        // cast.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.gird, 7);
        sViewsWithIds.put(R.id.comment, 8);
        // The comment_content id fills slot 9, which is read into the commentContent field.
        sViewsWithIds.put(R.id.comment_content, 9);
        sViewsWithIds.put(R.id.copy, 10);
        sViewsWithIds.put(R.id.buy, 11);
    }
    // views
    @NonNull
    public final TextView buy;
    @NonNull
    public final LinearLayout comment;
    @NonNull
    public final TextView commentContent;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView copy;
    @NonNull
    public final NestedGridView gird;
    @NonNull
    public final ImageView head;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView share;
    @NonNull
    public final TextView time;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHotProdListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the root in slot 0 plus the eleven ids above. The count must be at least the
        // highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buy = (TextView) bindings[11];
        this.comment = (LinearLayout) bindings[8];
        this.commentContent = (TextView) bindings[9];
        this.content = (TextView) bindings[5];
        this.copy = (TextView) bindings[10];
        // Cast to the project's NestedGridView. The view with R.id.gird in the layout must be of
        // that type, or this line throws a ClassCastException.
        this.gird = (NestedGridView) bindings[7];
        this.head = (ImageView) bindings[1];
        this.image = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag once it has been mapped. setRootTag then attaches this
        // binding.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.share = (TextView) bindings[4];
        this.time = (TextView) bindings[3];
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
            // Copy and reset happen together under the lock, which turns hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemHotProdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotProdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHotProdListBinding>inflate(inflater, R.layout.item_hot_prod_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHotProdListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotProdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.item_hot_prod_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHotProdListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotProdListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the "layout/item_hot_prod_list_0" tag throws a RuntimeException before
        // the twelve slots are cast.
        if (!"layout/item_hot_prod_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotProdListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
