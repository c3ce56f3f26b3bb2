/*
 * Holds references to this screen's header and its EasyRecyclerView list, along with a stored
 * ShouRuDetailActivity that no binding expression reads. The constructor maps the view tree into
 * three slots and marks everything dirty. executeBindings only clears the dirty bits. The list's
 * contents and header behaviour are therefore left to the code that holds this binding, through
 * the public view fields.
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

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.myreport.ShouRuDetailActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

import uwant.com.mylibrary.view.HeadView;

public class ActivityShouRuDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 1 is the header and slot 2 the recycler; slot 0, the root, is not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 2, the full invalidate, is set after construction; the setter below sets no bit.
     */
    private long mDirtyFlags;
    @Nullable
    private ShouRuDetailActivity mShouruviewmodel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EasyRecyclerView shouruDetailRecycler;
    @NonNull
    public final HeadView shouruHead;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shouru_head, 1);
        sViewsWithIds.put(R.id.shouru_detail_recycler, 2);
    }

    public ActivityShouRuDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The -1 is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        // Three slots: the root at 0, shouruHead at 1 and shouruDetailRecycler at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.shouruDetailRecycler = (EasyRecyclerView) bindings[2];
        this.shouruHead = (HeadView) bindings[1];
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
        // Only BR.shouruviewmodel is accepted, unlike the BR.events used by the other screens. Other ids
        // return false, and a value of another type throws on the cast.
        if (7 != variableId) {
            return false;
        }
        setShouruviewmodel((ShouRuDetailActivity) variable);
        return true;
    }

    public void setShouruviewmodel(@Nullable ShouRuDetailActivity Shouruviewmodel) {
        // Only stores the reference for getShouruviewmodel; it sets no dirty bit and schedules no
        // rebind, since no view depends on it.
        this.mShouruviewmodel = Shouruviewmodel;
    }

    @Nullable
    public ShouRuDetailActivity getShouruviewmodel() {
        return this.mShouruviewmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Resets the flags under the lock so hasPendingBindings then reports false; no views are
        // touched.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShouRuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShouRuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when asked, and returns the
        // binding for that layout.
        return DataBindingUtil.<ActivityShouRuDetailBinding>inflate(inflater, R.layout.activity_shou_ru_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShouRuDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShouRuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind().
        return bind(inflater.inflate(R.layout.activity_shou_ru_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShouRuDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShouRuDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws, with the actual tag in the message.
        if ("layout/activity_shou_ru_detail_0".equals(view.getTag())) {
            return new ActivityShouRuDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
