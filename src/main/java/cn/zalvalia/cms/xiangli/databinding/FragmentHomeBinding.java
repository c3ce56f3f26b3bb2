/*
 * Binds fragment_home: the root LinearLayout, a message TextView with a click binding, and a
 * search text view, SlidingTabLayout and ViewPager found by id. The constructor creates one click
 * listener with source id 1. invalidateAll then sets bit 0x2, so the next executeBindings attaches
 * that listener to message. setEvents stores a HomeFragment, sets bit 0x1, notifies observers and
 * requests a pass. The listener reads mEvents only at click time, so changing the receiver needs
 * no reattachment.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.fragment.HomeFragment;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for R.layout.fragment_home. Clicks on message are routed to events.onClick.
 */
public class FragmentHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fills slots 2 to 4. message takes slot 1 through its binding tag and the root takes slot
        // 0, so the array holds 5.
        sViewsWithIds.put(R.id.search_key, 2);
        sViewsWithIds.put(R.id.mytab, 3);
        sViewsWithIds.put(R.id.myview_pager, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView message;
    @NonNull
    public final SlidingTabLayout mytab;
    @NonNull
    public final ViewPager myviewPager;
    @NonNull
    public final TextView searchKey;
    // variables
    @Nullable
    private HomeFragment mEvents;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[1];
        // Clears the tag that marked message for lookup. The root's tag was cleared the same way
        // just above.
        this.message.setTag(null);
        this.mytab = (SlidingTabLayout) bindings[3];
        this.myviewPager = (ViewPager) bindings[4];
        this.searchKey = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1. That bit alone causes no work
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x1 after setEvents until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids give false, so the value is reported as not taken.
        if (BR.events == variableId) {
            setEvents((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable HomeFragment Events) {
        this.mEvents = Events;
        synchronized(this) {
            // For example, calling setEvents before the first frame leaves 0x3. The pass then
            // attaches the listener once because bit 0x2 is set.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that events changed, then asks the base class to
        // schedule a pass.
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
            // Takes and clears the flags under the lock, so bits set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. A later setEvents leaves just 0x1, and this
        // branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.message.setOnClickListener(mCallback1);
        }
    }

    /**
     * Every callback hands the clicked view to events.onClick, which tells the views apart by id.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Checks a local copy, so the null check and the call see the same receiver even if
        // setEvents runs meanwhile.
        HomeFragment events = mEvents;
        if (events != null) {
            events.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout params are not applied, then binds the
        // view directly.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws, naming the tag it found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
