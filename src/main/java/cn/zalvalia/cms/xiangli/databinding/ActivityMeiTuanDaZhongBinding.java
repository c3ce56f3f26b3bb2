/*
 * Binds the activity_mei_tuan_da_zhong layout to typed fields for a HeadView, an inner
 * LinearLayout, an ImageView and an EasyRecyclerView, along with the root LinearLayout. The
 * factory methods produce a root view and call the constructor. The constructor places each view
 * into a slot found by id, copies the slots into fields and requests a first rebind. No variables
 * or listeners exist, so a rebind only resets the single dirty flag.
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

import com.jude.easyrecyclerview.EasyRecyclerView;

import uwant.com.mylibrary.view.HeadView;

public class ActivityMeiTuanDaZhongBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order: head 1, view 2, image 3, recycler 4. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_t_d_p_head, 1);
        sViewsWithIds.put(R.id.m_t_d_p_view, 2);
        sViewsWithIds.put(R.id.m_t_d_p_image, 3);
        sViewsWithIds.put(R.id.m_t_d_p_recycler, 4);
    }
    // views
    @NonNull
    public final HeadView mTDPHead;
    @NonNull
    public final ImageView mTDPImage;
    @NonNull
    public final EasyRecyclerView mTDPRecycler;
    @NonNull
    public final LinearLayout mTDPView;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMeiTuanDaZhongBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 5 entries, one more than the highest slot, 4. The fields below read
        // slots 1 to 4 by those numbers, not in declaration order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mTDPHead = (HeadView) bindings[1];
        this.mTDPImage = (ImageView) bindings[3];
        this.mTDPRecycler = (EasyRecyclerView) bindings[4];
        // The slot-2 view is cast to LinearLayout, so the layout must declare that id on a
        // LinearLayout, or the cast fails.
        this.mTDPView = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's marker tag once the slots are filled, which leaves setTag free for
        // callers.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the whole-layout flag listed in the mapping at the bottom.
                // Any earlier bits are discarded.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings call clears the
                // flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id and value is accepted and ignored, and the method still returns true,
            // because the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so no concurrent rebind request
            // is lost. The snapshot is not needed because nothing is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMeiTuanDaZhongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeiTuanDaZhongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMeiTuanDaZhongBinding>inflate(inflater, R.layout.activity_mei_tuan_da_zhong, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMeiTuanDaZhongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeiTuanDaZhongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_mei_tuan_da_zhong, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMeiTuanDaZhongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeiTuanDaZhongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root lacks this layout's marker tag, for example when
        // a view from another layout is passed in.
        if (!"layout/activity_mei_tuan_da_zhong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMeiTuanDaZhongBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
