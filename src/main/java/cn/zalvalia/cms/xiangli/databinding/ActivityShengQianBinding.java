/*
 * Holds references to this screen's header and image views; the stored ShengQianActivity feeds no
 * values or listeners into the layout. The constructor maps the view tree into three slots and
 * marks everything dirty. executeBindings then only clears the dirty bits. setEvents just keeps
 * the reference for getEvents and requests no rebind.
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

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ShengQianActivity;

import uwant.com.mylibrary.view.HeadView;

public class ActivityShengQianBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 1 is the header view and slot 2 the image view; slot 0, the root, is not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 2, the full invalidate, is ever set after construction; nothing here sets bit 1.
     */
    private long mDirtyFlags;
    @Nullable
    private ShengQianActivity mEvents;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView shengQianImage;
    @NonNull
    public final HeadView shengqianHead;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shengqian_head, 1);
        sViewsWithIds.put(R.id.sheng_qian_image, 2);
    }

    public ActivityShengQianBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The -1 is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        // Three slots: the root at 0, shengqianHead at 1 and shengQianImage at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.shengQianImage = (ImageView) bindings[2];
        this.shengqianHead = (HeadView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Schedules an executeBindings pass, which here does no view work.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass resets the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.events is accepted, and other ids return false. A value of another type
        // throws on the cast.
        if (3 != variableId) {
            return false;
        }
        setEvents((ShengQianActivity) variable);
        return true;
    }

    public void setEvents(@Nullable ShengQianActivity Events) {
        // Sets no dirty bit and requests no rebind, because nothing in executeBindings reads this
        // value.
        this.mEvents = Events;
    }

    @Nullable
    public ShengQianActivity getEvents() {
        return this.mEvents;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Resets the flags under the lock so hasPendingBindings reports false afterwards; no views
        // are updated.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShengQianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShengQianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShengQianBinding>inflate(inflater, R.layout.activity_sheng_qian, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShengQianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShengQianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind().
        return bind(inflater.inflate(R.layout.activity_sheng_qian, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShengQianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShengQianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws, with the actual tag in the message.
        if ("layout/activity_sheng_qian_0".equals(view.getTag())) {
            return new ActivityShengQianBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
