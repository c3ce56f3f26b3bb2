/*
 * Binds the views of the activity_search layout to public fields and forwards clicks on six of
 * them to a SearchActivity. The constructor finds the views with mapBindings, clears the binding
 * tags on the six clickable views and the root, creates six forwarding listeners, and calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings later takes and
 * clears mDirtyFlags under the lock and attaches the listeners only when bit 0x2 is set. Each
 * click goes through _internalCallbackOnClick to whatever SearchActivity setEvents last stored,
 * and is dropped while none is stored.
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
import android.widget.Switch;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.SearchActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.next.tagview.TagCloudView;

public class ActivitySearchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id that has no binding expression to its slot in the bindings array,
        // here slots 7 to 15. Slot 0 is taken by the root and slots 1 to 6 by the tagged clickable
        // views, so mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_key, 7);
        sViewsWithIds.put(R.id.search_info, 8);
        sViewsWithIds.put(R.id.clean_cache, 9);
        sViewsWithIds.put(R.id.favinfo, 10);
        sViewsWithIds.put(R.id.recycle2, 11);
        sViewsWithIds.put(R.id.yhq, 12);
        sViewsWithIds.put(R.id.switch1, 13);
        sViewsWithIds.put(R.id.result, 14);
        sViewsWithIds.put(R.id.recyle, 15);
    }
    // views
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView cleanCache;
    @NonNull
    public final TagCloudView favinfo;
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView fourth;
    @NonNull
    public final EasyRecyclerView recycle2;
    @NonNull
    public final EasyRecyclerView recyle;
    @NonNull
    public final LinearLayout result;
    @NonNull
    public final TextView search;
    @NonNull
    public final LinearLayout searchInfo;
    @NonNull
    public final EditText searchKey;
    @NonNull
    public final TextView second;
    @NonNull
    public final Switch switch1;
    @NonNull
    public final TextView third;
    @NonNull
    public final LinearLayout yhq;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SearchActivity mEvents;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass. The
     * constructor's invalidateAll then narrows it to 0x2, and setEvents ORs in 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the slot count, one for each index from 0 to 15 that the casts below read. The
        // array follows the same numbering as sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.back = (TextView) bindings[1];
        // Views with click expressions carry a binding tag in the layout so that mapBindings can
        // find them. Setting the tag to null afterwards frees it for other use. The same is done
        // for search, first, second, third, fourth and the root.
        this.back.setTag(null);
        this.cleanCache = (TextView) bindings[9];
        this.favinfo = (TagCloudView) bindings[10];
        this.first = (TextView) bindings[3];
        this.first.setTag(null);
        this.fourth = (TextView) bindings[6];
        this.fourth.setTag(null);
        this.recycle2 = (EasyRecyclerView) bindings[11];
        this.recyle = (EasyRecyclerView) bindings[15];
        this.result = (LinearLayout) bindings[14];
        this.search = (TextView) bindings[2];
        this.search.setTag(null);
        this.searchInfo = (LinearLayout) bindings[8];
        this.searchKey = (EditText) bindings[7];
        this.second = (TextView) bindings[4];
        this.second.setTag(null);
        this.switch1 = (Switch) bindings[13];
        this.third = (TextView) bindings[5];
        this.third.setTag(null);
        this.yhq = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Sets bit 0x2, so the first executeBindings pass attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed, so a pending 0x1 is dropped. Nothing is
                // lost, because executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        // Defers the real work to executeBindings instead of touching the views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a lone 0x1 from setEvents still reports pending even though
            // executeBindings would do nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // events is the only variable this layout accepts. Any other id leaves the state unchanged
        // and returns false, so the caller can tell the variable was not taken.
        if (BR.events == variableId) {
            setEvents((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler that clicks are sent to, and may be null, which turns clicks into no-ops.
     * It marks bit 0x1 and asks for a rebind, but no listener has to be swapped: each listener
     * reads mEvents at click time.
     */
    public void setEvents(@Nullable SearchActivity Events) {
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    @Nullable
    public SearchActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means any flag set by another
            // thread after this point stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.back.setOnClickListener(mCallback1);
            // This block runs only on a pass that carries bit 0x2, which comes from invalidateAll.
            // For example, dirtyFlags of 0x1 from setEvents alone skips it, which is harmless
            // because the listeners are already in place.
            this.search.setOnClickListener(mCallback2);
            this.first.setOnClickListener(mCallback3);
            this.second.setOnClickListener(mCallback4);
            this.third.setOnClickListener(mCallback5);
            this.fourth.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SearchActivity events = mEvents;
        // mEvents is read once into a local, so a setEvents(null) made between the check and the
        // call cannot cause a null dereference.
        if (events != null) {
            events.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and hands off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_search and returns the binding for it, adding the view
        // to root only when attachToRoot is true.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must be exactly the layout marker. A view from another layout, or one
        // whose tag is null, throws instead of being cast into the wrong fields.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
