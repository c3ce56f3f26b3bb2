/*
 * Binds the fragment_second layout: four tab TextViews, a top LinearLayout and an
 * EasyRecyclerView, with clicks on the tabs forwarded to the stored SecondFragment. The
 * constructor maps the tree into seven slots, creates four click listeners numbered 1 to 4 that
 * call back into this binding, and then marks the binding dirty. executeBindings attaches those
 * listeners only when flag 0x2 is set, which invalidateAll does. setEvents sets flag 0x1 and asks
 * for a rebind but does not reattach the listeners. The callback reads mEvents when the click
 * happens, so the current fragment is still reached. Flags are read and written under the instance
 * lock.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.fragment.SecondFragment;

import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binding for R.layout.fragment_second. Clicks on the four sort tabs are routed to events.onClick.
 */
public class FragmentSecondBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only top and recyle are looked up by id, in slots 5 and 6. The root and the four tabs
        // fill slots 0 to 4 through the layout tags that the constructor clears, which is why the
        // array has 7 slots.
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.recyle, 6);
    }
    // views
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView fourth;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EasyRecyclerView recyle;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView third;
    @NonNull
    public final LinearLayout top;
    // variables
    @Nullable
    private SecondFragment mEvents;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces the value with 0x2, so
     * the first pass attaches the listeners.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.first = (TextView) bindings[1];
        // The tab's tag is cleared after mapBindings has used it to place the view in its slot.
        this.first.setTag(null);
        this.fourth = (TextView) bindings[4];
        this.fourth.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyle = (EasyRecyclerView) bindings[6];
        this.second = (TextView) bindings[2];
        this.second.setTag(null);
        this.third = (TextView) bindings[3];
        this.third.setTag(null);
        this.top = (LinearLayout) bindings[5];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that makes executeBindings set the four click listeners.
                // invalidateAll never sets 0x1.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the events id is handled. Any other id returns false and leaves mEvents unchanged.
        if (BR.events == variableId) {
            setEvents((SecondFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable SecondFragment Events) {
        // The field is written before the flag and the notification, so any click or bind after
        // this call sees the new fragment.
        this.mEvents = Events;
        synchronized(this) {
            // ORs in 0x1 without clearing 0x2. For example, after invalidateAll (0x2) a call
            // leaves 0x3, and the pending pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the events property changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so a flag set during the view
            // work below waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full pass. A pass caused by setEvents alone (flags 0x1)
        // skips this block, and that is enough because the listeners look up mEvents on each
        // click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.first.setOnClickListener(mCallback1);
            this.second.setOnClickListener(mCallback2);
            this.third.setOnClickListener(mCallback3);
            this.fourth.setOnClickListener(mCallback4);
        }
    }

    /**
     * Every callback hands the clicked view to events.onClick, which tells the views apart by id.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // reference. While no events object is set, a click does nothing.
        SecondFragment events = mEvents;
        if (events != null) {
            events.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_second into root and returns the binding tied
        // to the inflated root.
        return DataBindingUtil.<FragmentSecondBinding>inflate(inflater, R.layout.fragment_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the marker tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.fragment_second, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the "layout/fragment_second_0" tag throws a RuntimeException. This stops
        // the seven slots from being cast from another layout's views.
        if (!"layout/fragment_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSecondBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
