/*
 * Binds the activity_person_data layout and sends clicks on four of its views to a
 * PersonDataActivity held as the events variable. The constructor resolves eleven views plus the
 * root into slots, clears the tags on the clickable ones and builds four click listeners numbered
 * 1 to 4. It then calls invalidateAll, and the full rebind that follows attaches those listeners
 * to wx, zhifubao, tianmao and exit. Each click reads mEvents at that moment, so calling setEvents
 * later needs no rewiring.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.PersonDataActivity;

import uwant.com.mylibrary.view.HeadView;

public class ActivityPersonDataBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id fill slots 5 to 11. wx, zhifubao, tianmao and exit fill slots 1 to
        // 4 through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.headView, 5);
        sViewsWithIds.put(R.id.head_image, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.wxnum, 9);
        sViewsWithIds.put(R.id.zfbtext, 10);
        sViewsWithIds.put(R.id.issq, 11);
    }
    // views
    @NonNull
    public final TextView exit;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final CheckBox issq;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final LinearLayout tianmao;
    @NonNull
    public final LinearLayout wx;
    @NonNull
    public final TextView wxnum;
    @NonNull
    public final TextView zfbtext;
    @NonNull
    public final LinearLayout zhifubao;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private PersonDataActivity mEvents;
    /**
     * Bit 0x1 means events changed, and bit 0x2 means a full rebind. invalidateAll in the
     * constructor replaces the all-ones start value.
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

    public ActivityPersonDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Needs 12 slots because the highest index used is 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.exit = (TextView) bindings[4];
        // exit, tianmao, wx and zhifubao carried binding tags so mapBindings could find them. Each
        // tag is cleared once its view is placed.
        this.exit.setTag(null);
        this.headImage = (ImageView) bindings[6];
        this.headView = (HeadView) bindings[5];
        this.issq = (CheckBox) bindings[11];
        this.name = (TextView) bindings[7];
        this.phone = (TextView) bindings[8];
        this.tianmao = (LinearLayout) bindings[3];
        this.tianmao.setTag(null);
        this.wx = (LinearLayout) bindings[1];
        this.wx.setTag(null);
        this.wxnum = (TextView) bindings[9];
        this.zfbtext = (TextView) bindings[10];
        this.zhifubao = (LinearLayout) bindings[2];
        this.zhifubao.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Listener ids match the wiring in executeBindings: 1 goes to wx, 2 to zhifubao, 3 to
        // tianmao and 4 to exit.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners are built, because the rebind it schedules is what
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 over any pending 0x1. The full rebind covers that change anyway.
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
        // Only BR.events is handled. Any other id returns false, and a value of the wrong type
        // fails the cast to PersonDataActivity.
        if (BR.events == variableId) {
            setEvents((PersonDataActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable PersonDataActivity Events) {
        // The new activity is visible to the click path as soon as it is stored, before the rebind
        // runs.
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about the change, then schedules a rebind. That
        // rebind sees only bit 0x1 and touches no view.
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    @Nullable
    public PersonDataActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: the constructor leaves the flags at 0x2, and setEvents makes them 0x3. The
        // first pass sees 0x2 and attaches all four listeners. A later setEvents sets only 0x1, so
        // the listener block is skipped and the existing listeners stay in place.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.wx.setOnClickListener(mCallback1);
            // Each view gets a listener with a different id, but the forwarding method below
            // ignores that id.
            this.zhifubao.setOnClickListener(mCallback2);
            this.tianmao.setOnClickListener(mCallback3);
            this.exit.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PersonDataActivity events = mEvents;
        // When events is null, clicks on all four views are ignored. Otherwise onClick receives
        // the clicked view and must tell the views apart by it.
        if (events != null) {
            events.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's parent and attach choice, then casts
        // the result to this binding type.
        return DataBindingUtil.<ActivityPersonDataBinding>inflate(inflater, R.layout.activity_person_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and sends the view through bind so its root tag is checked.
        return bind(inflater.inflate(R.layout.activity_person_data, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, otherwise a RuntimeException reports the
        // tag found.
        if (!"layout/activity_person_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
