/*
 * Holds typed references to the twelve id-bearing views of the item_prod_list layout and its
 * FrameLayout root, all found in one tree walk when the binding is built. Callers get an instance
 * from inflate or bind and then fill the public view fields themselves. No variables or
 * observables are declared, so the invalidateAll, requestRebind and executeBindings cycle only
 * sets and clears one dirty bit and never writes to a view.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;

/**
 * Binding for R.layout.item_prod_list.
 */
public class ItemProdListBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so ids
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the bindings[] indices read in the constructor; for
        // example R.id.flag is slot 3 and is cast back from bindings[3] as an ImageView.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.flag, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.quan, 5);
        sViewsWithIds.put(R.id.zhuan, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.xiaoliang, 8);
        sViewsWithIds.put(R.id.hlayout, 9);
        sViewsWithIds.put(R.id.himage, 10);
        sViewsWithIds.put(R.id.htitle, 11);
        sViewsWithIds.put(R.id.hcontent, 12);
    }
    // views
    @NonNull
    public final ImageView flag;
    @NonNull
    public final TextView hcontent;
    @NonNull
    public final ImageView himage;
    @NonNull
    public final RelativeLayout hlayout;
    @NonNull
    public final TextView htitle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView quan;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView xiaoliang;
    @NonNull
    public final TextView zhuan;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1, and any
     * nonzero value means a bind pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProdListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 13 slots: the root at 0 plus the twelve registered ids at 1 to 12; a cast below
        // throws ClassCastException if the layout's view has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flag = (ImageView) bindings[3];
        this.hcontent = (TextView) bindings[12];
        this.himage = (ImageView) bindings[10];
        this.hlayout = (RelativeLayout) bindings[9];
        this.htitle = (TextView) bindings[11];
        this.image = (ImageView) bindings[2];
        this.layout = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checked, so the same root cannot pass bind a second
        // time.
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[7];
        this.quan = (TextView) bindings[5];
        this.title = (TextView) bindings[4];
        this.xiaoliang = (TextView) bindings[8];
        this.zhuan = (TextView) bindings[6];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then schedules a pass that ends in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The layout declares no variables, so every id is rejected with false and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost; the
        // copied flags go unused because there are no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemProdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemProdListBinding>inflate(inflater, R.layout.item_prod_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProdListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so the root's layout_ attributes are not applied,
     * then checks and wraps the view through bind.
     */
    @NonNull
    public static ItemProdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_prod_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemProdListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProdListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from another layout, for a root whose tag an earlier binding already
        // cleared, and for a null tag, which the message prints as null.
        if (!"layout/item_prod_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProdListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
