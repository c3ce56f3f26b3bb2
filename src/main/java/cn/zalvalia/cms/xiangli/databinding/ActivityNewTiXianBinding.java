/*
 * Connects the activity_new_ti_xian layout to fields. One pass over the inflated tree yields a
 * root RelativeLayout and ten child views, among them three EditTexts and several TextViews, all
 * exposed as public fields. A NewTiXianActivity can be attached as tixianviewmodel, but it is only
 * stored; executeBindings resets the flags and touches no view. The static inflate overloads
 * either let DataBindingUtil inflate or inflate without a parent and pass the result to bind,
 * which checks the root tag before constructing.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.myreport.NewTiXianActivity;

public class ActivityNewTiXianBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit stays set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout tiXianBack;
    @NonNull
    public final EditText tiXianJine;
    @NonNull
    public final EditText tiXianName;
    @NonNull
    public final TextView tiXianTitle;
    @NonNull
    public final TextView tiXianTitleRight;
    @NonNull
    public final EditText tiXianZhifubao;
    @NonNull
    public final TextView tixianButton;
    @NonNull
    public final TextView tixianKetixian;
    @NonNull
    public final TextView tixianQuanbutixian;
    @Nullable
    private NewTiXianActivity mTixianviewmodel;

    public ActivityNewTiXianBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: one for the root and ten from sViewsWithIds. The fields below are not assigned
        // in slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.headLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag checked by bind; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tiXianBack = (LinearLayout) bindings[2];
        // Uses slot 8 because the static block maps R.id.ti_xian_jine to 8; the same lookup holds
        // for each cast here.
        this.tiXianJine = (EditText) bindings[8];
        this.tiXianName = (EditText) bindings[7];
        this.tiXianTitle = (TextView) bindings[3];
        this.tiXianTitleRight = (TextView) bindings[4];
        this.tiXianZhifubao = (EditText) bindings[6];
        this.tixianButton = (TextView) bindings[10];
        this.tixianKetixian = (TextView) bindings[5];
        this.tixianQuanbutixian = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind; since no expressions exist, the rebind only resets this
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll and before executeBindings; no included layouts add to
            // this.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns whether the id was handled. A value for tixianviewmodel that is not a
        // NewTiXianActivity throws ClassCastException, and null is stored.
        boolean variableSet = true;
            // Only BR.tixianviewmodel is accepted. Any other id returns false.
            if (BR.tixianviewmodel == variableId) {
                setTixianviewmodel((NewTiXianActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTixianviewmodel(@Nullable NewTiXianActivity Tixianviewmodel) {
        // Only the field changes: no dirty bit, no notification and no rebind follow.
        this.mTixianviewmodel = Tixianviewmodel;
    }

    @Nullable
    public NewTiXianActivity getTixianviewmodel() {
        return mTixianviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was told there are 0 observed fields, so this never has a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock ends the pending state; no view is updated from
            // the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityNewTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewTiXianBinding>inflate(inflater, cn.zalvalia.cms.xiangli.R.layout.activity_new_ti_xian, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewTiXianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewTiXianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the layout is never attached; bind then checks its root tag.
        return bind(inflater.inflate(cn.zalvalia.cms.xiangli.R.layout.activity_new_ti_xian, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewTiXianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewTiXianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout carries another tag and throws here, before the constructor
        // could cast its children by index.
        if (!"layout/activity_new_ti_xian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewTiXianBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its slot in the bindings array, with slot 0 left for the root; the order
        // here fixes every index used in the constructor.
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.ti_xian_back, 2);
        sViewsWithIds.put(R.id.ti_xian_title, 3);
        sViewsWithIds.put(R.id.ti_xian_title_right, 4);
        sViewsWithIds.put(R.id.tixian_ketixian, 5);
        sViewsWithIds.put(R.id.ti_xian_zhifubao, 6);
        sViewsWithIds.put(R.id.ti_xian_name, 7);
        sViewsWithIds.put(R.id.ti_xian_jine, 8);
        sViewsWithIds.put(R.id.tixian_quanbutixian, 9);
        sViewsWithIds.put(R.id.tixian_button, 10);
    }
}
