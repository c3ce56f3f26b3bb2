/*
 * Binds the activity_order layout and routes clicks on four TextViews, first to fourth, to an
 * attached OrderActivity. The constructor finds nine views in one pass and creates four click
 * wrappers, each carrying a source id from 1 to 4. executeBindings installs these wrappers on the
 * TextViews when the 0x2 flag is set. A click goes to _internalCallbackOnClick, which reads
 * mEvents at that moment and calls its onClick with the clicked view, or does nothing when none is
 * set.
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
import cn.zalvalia.cms.xiangli.activity.OrderActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class ActivityOrderBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two bits are used: 0x1 when events changes and 0x2 for a full invalidate. The initial -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    /**
     * Holds source id 4 and is installed on fourth; mCallback10 to mCallback12 carry ids 1 to 3
     * for first, second and third.
     */
    @Nullable
    private final View.OnClickListener mCallback13;
    @NonNull
    public final LinearLayout fatherLayout;
    @NonNull
    public final TextView first;
    @Nullable
    private final View.OnClickListener mCallback11;
    @NonNull
    public final TextView fourth;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    @NonNull
    public final LinearLayout myOrderSelect;
    @NonNull
    public final TextView myOrderSelectText;
    @NonNull
    public final LinearLayout orderBack;
    @NonNull
    public final EasyRecyclerView recycle;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView third;
    @Nullable
    private OrderActivity mEvents;

    public ActivityOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: slot 0 is the root, and slots 1 to 4 are the four clickable TextViews, which
        // are not in sViewsWithIds and so are located through their binding tags, cleared below.
        // Slots 5 to 8 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fatherLayout = (LinearLayout) bindings[0];
        this.fatherLayout.setTag(null);
        this.first = (TextView) bindings[1];
        this.first.setTag(null);
        this.fourth = (TextView) bindings[4];
        this.fourth.setTag(null);
        this.myOrderSelect = (LinearLayout) bindings[6];
        this.myOrderSelectText = (TextView) bindings[7];
        this.orderBack = (LinearLayout) bindings[5];
        this.recycle = (EasyRecyclerView) bindings[8];
        this.second = (TextView) bindings[2];
        this.second.setTag(null);
        this.third = (TextView) bindings[3];
        this.third.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, so the first executeBindings, driven by the 0x2 flag,
        // can install them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 alone, dropping any pending 0x1; 0x2 already causes the listener setup
                // in executeBindings.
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
        // Null is accepted; a value for BR.events that is not an OrderActivity throws
        // ClassCastException.
        boolean variableSet = true;
            if (BR.events == variableId) {
                setEvents((OrderActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEvents(@Nullable OrderActivity Events) {
        // Stored before the flag is set, so a rebind triggered by this call already sees the new
        // value.
        this.mEvents = Events;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, flags are 0x2 after the constructor,
            // setEvents makes them 0x3, and the next executeBindings still installs the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.events, the same id that setVariable accepts.
        notifyPropertyChanged(BR.events);
        // No view depends on 0x1 alone, so this rebind only clears the flags; the listeners pick
        // up the new events when a click arrives.
        super.requestRebind();
    }

    @Nullable
    public OrderActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderActivity events = mEvents;

        // Example: flags of 0x1 from setEvents alone skip this block, yet clicks still reach the
        // new events, because each callback looks up mEvents at click time instead of capturing it
        // here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.first.setOnClickListener(mCallback10);
            this.fourth.setOnClickListener(mCallback13);
            this.second.setOnClickListener(mCallback11);
            this.third.setOnClickListener(mCallback12);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each wrapper in the constructor: 1 for first, 2 for
        // second, 3 for third and 4 for fourth. Every case calls the same onClick with the clicked
        // view, so the receiver can tell them apart only by that view argument.
        switch(sourceId) {
            case 1: {
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                OrderActivity events = mEvents;

                // A click before setEvents, or after setEvents(null), is dropped here.
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                OrderActivity events = mEvents;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                OrderActivity events = mEvents;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                OrderActivity events = mEvents;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderBinding>inflate(inflater, cn.zalvalia.cms.xiangli.R.layout.activity_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the view unattached, then hands it to bind for the
        // tag check.
        return bind(inflater.inflate(cn.zalvalia.cms.xiangli.R.layout.activity_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_order carries this tag; any other view throws before
        // the constructor casts slots by index.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // Only slots 5 to 8 are listed; slots 1 to 4 are located by tag, as described in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_back, 5);
        sViewsWithIds.put(R.id.my_order_select, 6);
        sViewsWithIds.put(R.id.my_order_select_text, 7);
        sViewsWithIds.put(R.id.recycle, 8);
    }
}
