/*
 * Data-binding class for the imagedetail_distinct layout that exposes the root RelativeLayout's
 * two children with ids, the ViewPager imagedetailPager and the TextView imagedetailIndex, as
 * public fields. The static inflate overloads inflate the layout and go through DataBindingUtil or
 * bind, and bind accepts only a view carrying the layout's tag. Because there are no variables,
 * mDirtyFlags only tracks whether a rebind is pending: the constructor and invalidateAll set it,
 * executeBindings clears it, and nothing is ever written to the views.
 */
package uwant.com.mylibrary.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import uwant.com.mylibrary.R;

/**
 * Binding for the full-screen photo layout imagedetail_distinct: a pager and an index text, no
 * variables.
 */
public class ImagedetailDistinctBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView imagedetailIndex;
    @NonNull
    public final ViewPager imagedetailPager;

    static {
        sIncludes = null;
        // Maps each child's resource id to its slot in the array that mapBindings fills; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagedetail_pager, 1);
        sViewsWithIds.put(R.id.imagedetail_index, 2);
    }

    public ImagedetailDistinctBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots, filled as root, pager and index text, following the slots given in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imagedetailIndex = (TextView) bindings[2];
        this.imagedetailPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value makes hasPendingBindings return true until executeBindings resets it
            // to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id leads to anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flag; there is no expression whose value goes to a view.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ImagedetailDistinctBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImagedetailDistinctBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImagedetailDistinctBinding>inflate(inflater, R.layout.imagedetail_distinct, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ImagedetailDistinctBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImagedetailDistinctBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.imagedetail_distinct, null, false), bindingComponent);
    }

    @NonNull
    public static ImagedetailDistinctBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImagedetailDistinctBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs throws here instead of being cast into the wrong binding.
        if ("layout/imagedetail_distinct_0".equals(view.getTag())) {
            return new ImagedetailDistinctBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
