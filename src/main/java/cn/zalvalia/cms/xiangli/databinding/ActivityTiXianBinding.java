/*
 * Binds the activity_ti_xian layout's views to fields and forwards clicks on three of them to a
 * TiXianActivity. The constructor finds the views with mapBindings, clears the binding tags on the
 * three clickable views and the root, creates three forwarding listeners, and calls invalidateAll
 * to set bit 0x2 and request a rebind. executeBindings takes and clears the flags under the lock
 * and, on a 0x2 pass, attaches the listeners to tixianZhifibao, tixianAll and tixianButton. Each
 * click reaches whatever setTixian last stored, and is ignored while that is null.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.myreport.TiXianActivity;

import uwant.com.mylibrary.view.HeadView;

public class ActivityTiXianBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 hold views found by id. Slots 1 to 3 are the tagged clickable views and
        // slot 0 is the root, so 9 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headView, 4);
        sViewsWithIds.put(R.id.tixian_zhanghao, 5);
        sViewsWithIds.put(R.id.tixian_jine, 6);
        sViewsWithIds.put(R.id.tixian_keyong, 7);
        sViewsWithIds.put(R.id.tixian_zuidi, 8);
    }
    // views
    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView tixianAll;
    @NonNull
    public final TextView tixianButton;
    @NonNull
    public final EditText tixianJine;
    @NonNull
    public final TextView tixianKeyong;
    @NonNull
    public final TextView tixianZhanghao;
    @NonNull
    public final TextView tixianZhifibao;
    @NonNull
    public final TextView tixianZuidi;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private TiXianActivity mTixian;
    /**
     * Starts with every bit set until invalidateAll narrows it to 0x2. setTixian adds 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityTiXianBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the slot count for indices 0 to 8, which is what the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[4];
        this.tixianAll = (TextView) bindings[2];
        // The binding tag has served its purpose once mapBindings has found the view, so it is set
        // to null here, as it is for the other clickable views and the root.
        this.tixianAll.setTag(null);
        this.tixianButton = (TextView) bindings[3];
        this.tixianButton.setTag(null);
        this.tixianJine = (EditText) bindings[6];
        this.tixianKeyong = (TextView) bindings[7];
        this.tixianZhanghao = (TextView) bindings[5];
        this.tixianZhifibao = (TextView) bindings[1];
        this.tixianZhifibao.setTag(null);
        this.tixianZuidi = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which is safe because only 0x2 drives work in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any set bit, including a lone 0x1 that would cause no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only tixian is accepted. Other ids return false without changing anything.
        if (BR.tixian == variableId) {
            setTixian((TiXianActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the click target, which may be null so that clicks are ignored. The listeners read
     * mTixian at click time, so the 0x1 flag and the rebind leave the listeners as they are.
     */
    public void setTixian(@Nullable TiXianActivity Tixian) {
        this.mTixian = Tixian;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tixian);
        super.requestRebind();
    }

    @Nullable
    public TiXianActivity getTixian() {
        return mTixian;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock so that bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.tixianZhifibao.setOnClickListener(mCallback1);
            // Runs only when bit 0x2 is present, which means after invalidateAll. A pass with only
            // 0x1 skips the wiring.
            this.tixianAll.setOnClickListener(mCallback2);
            this.tixianButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TiXianActivity tixian = mTixian;
        // Copying mTixian to a local first keeps a concurrent setTixian(null) from causing a null
        // call.
        if (tixian != null) {
            tixian.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_ti_xian through DataBindingUtil, optionally attaching it to root.
        return DataBindingUtil.<ActivityTiXianBinding>inflate(inflater, R.layout.activity_ti_xian, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTiXianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then validates the view through bind.
        return bind(inflater.inflate(R.layout.activity_ti_xian, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTiXianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTiXianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the layout marker, including a null tag, before the
        // constructor casts its children.
        if (!"layout/activity_ti_xian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTiXianBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tixian
        flag 1 (0x2L): null
    flag mapping end*/
}
