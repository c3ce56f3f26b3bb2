/*
 * Binds the fragment_fx_new layout, exposing a RelativeLayout tab bar, a RadioGroup, four
 * RadioButtons and a FrameLayout as public fields. A NewFXFragment is kept as the events variable.
 * Slot numbers in sViewsWithIds fix where each view lands in the array mapBindings returns, and
 * the constructor casts each slot to its field. Instances come through inflate or bind, which
 * verify the root tag first. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock. executeBindings clears it and writes nothing to the
 * views.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.fragment.NewFXFragment;

public class FragmentFxNewBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes= null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 7 and slot 0 is the root. A new view needs an entry here, a larger
        // size in mapBindings and a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.fx_RadioG_Bottem, 2);
        sViewsWithIds.put(R.id.fx_tab_danpin, 3);
        sViewsWithIds.put(R.id.fx_tab_daren, 4);
        sViewsWithIds.put(R.id.fx_tab_haibao, 5);
        sViewsWithIds.put(R.id.fx_tab_huodong, 6);
        // fx_framelayout holds the highest slot, 7, which makes the array 8 entries long.
        sViewsWithIds.put(R.id.fx_framelayout, 7);
    }
    // views
    @NonNull
    public final FrameLayout fxFramelayout;
    @NonNull
    public final RadioGroup fxRadioGBottem;
    @NonNull
    public final RadioButton fxTabDanpin;
    @NonNull
    public final RadioButton fxTabDaren;
    @NonNull
    public final RadioButton fxTabHaibao;
    @NonNull
    public final RadioButton fxTabHuodong;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout tabLayout;
    // variables
    @Nullable
    private NewFXFragment mEvents;
    /**
     * This starts with every bit set, so the binding reports pending bindings until invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentFxNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8 entries are the root plus the 7 ids above. For example, R.id.fx_tab_haibao maps to
        // 5, so bindings[5] is cast to RadioButton as fxTabHaibao.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fxFramelayout = (FrameLayout) bindings[7];
        this.fxRadioGBottem = (RadioGroup) bindings[2];
        this.fxTabDanpin = (RadioButton) bindings[3];
        this.fxTabDaren = (RadioButton) bindings[4];
        this.fxTabHaibao = (RadioButton) bindings[5];
        this.fxTabHuodong = (RadioButton) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // bindings[0] is the root. Clearing its tag makes a second bind on this view fail the tag
        // check.
        this.mboundView0.setTag(null);
        this.tabLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        // This is called after every field is assigned, so a scheduled executeBindings finds all
        // views set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. requestRebind triggers executeBindings, which
                // resets it to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check holds the same lock as invalidateAll and executeBindings, so it sees their
            // writes whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.events is accepted. Its value must be a NewFXFragment or null; other types throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the "events" variable
        if (BR.events == variableId) {
            setEvents((NewFXFragment) variable);
        }
        else {
            // Any other id returns false and leaves mEvents untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable NewFXFragment Events) {
        // Only the reference is stored. No flag is set and no rebind is requested.
        this.mEvents = Events;
    }

    @Nullable
    public NewFXFragment getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so no field change ever reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a concurrent invalidateAll
            // either lands before the copy or stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentFxNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFxNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates detached with no parent, so root layout params from XML are dropped, and
        // then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_fx_new, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFxNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFxNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is not null, the inflated view is added to root.
        return DataBindingUtil.<FragmentFxNewBinding>inflate(inflater, R.layout.fragment_fx_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFxNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFxNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag still reads fragment_fx_new_0 passes. Anything else throws
        // RuntimeException naming the tag it found.
        if (!"layout/fragment_fx_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFxNewBinding(bindingComponent, view);
    }
}
