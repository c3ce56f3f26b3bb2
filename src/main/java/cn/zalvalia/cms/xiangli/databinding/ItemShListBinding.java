/*
 * Exposes the nine id-bearing views of the item_sh_list layout, two LinearLayouts, an ImageView
 * and six TextViews, as public fields, with the LinearLayout root kept private. The constructor
 * locates them all in one tree walk, tags the root with this binding and requests one bind pass.
 * No variables exist, so that pass only clears the dirty bit; callers fill the views directly
 * after inflate or bind returns.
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
 * Binding for R.layout.item_sh_list.
 */
public class ItemShListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot from 1 to 9; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Order here fixes the indices; for example R.id.get is slot 9 and is read back from
        // bindings[9] as a TextView, so renumbering one side without the other puts the wrong view
        // in a field.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.condition, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.get, 9);
    }
    // views
    @NonNull
    public final TextView condition;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView get;
    @NonNull
    public final ImageView logo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView money;
    @NonNull
    public final LinearLayout text;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView topTitle;
    /**
     * All bits set at first; the constructor's invalidateAll turns it into 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemShListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus nine registered ids; each is cast to the type the layout must
        // have, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.condition = (TextView) bindings[7];
        this.content = (LinearLayout) bindings[3];
        this.get = (TextView) bindings[9];
        this.logo = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag marks this root as bound, so bind rejects it afterwards.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[6];
        this.text = (LinearLayout) bindings[1];
        this.time = (TextView) bindings[8];
        this.title = (TextView) bindings[5];
        this.topTitle = (TextView) bindings[2];
        // Records this binding on the root view for lookup by DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock the single flag is set, then a rebind is scheduled that will only clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings zeroes the flags.
     */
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
     * The layout has no variables, so any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * No field is observed, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock stops a concurrent invalidateAll from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemShListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShListBinding>inflate(inflater, R.layout.item_sh_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then validates the root through bind.
     */
    @NonNull
    public static ItemShListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_sh_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wrong, null or already cleared tags throw RuntimeException naming the tag found.
        if (!"layout/item_sh_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
