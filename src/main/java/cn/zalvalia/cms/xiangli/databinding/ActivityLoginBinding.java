/*
 * Binds the activity_login layout and routes clicks on four of its views to a LoginActivity held
 * as the events variable. The constructor maps thirteen views plus the root into slots and creates
 * four click listeners, each with its own id. It then calls invalidateAll, and the full rebind
 * that follows attaches those listeners to back1, countDownButton, registerTv and weixin. A click
 * goes through _internalCallbackOnClick, which reads the current events object at click time. So
 * calling setEvents later takes effect without rewiring any view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.utils.CountDownButton;

public class ActivityLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views reached by id are listed here, in slots 5 to 13. Slots 1 to 4 are the
        // clickable views, found through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.validate, 6);
        sViewsWithIds.put(R.id.recommend, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.recommendtext, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.activity_login_agreement, 11);
        sViewsWithIds.put(R.id.activity_login_privocy, 12);
        sViewsWithIds.put(R.id.weixin_layout, 13);
    }
    // views
    @NonNull
    public final TextView activityLoginAgreement;
    @NonNull
    public final TextView activityLoginPrivocy;
    @NonNull
    public final TextView back1;
    @NonNull
    public final CountDownButton countDownButton;
    @NonNull
    public final ImageView head;
    @NonNull
    public final View line1;
    @NonNull
    public final EditText phone;
    @NonNull
    public final LinearLayout recommend;
    @NonNull
    public final EditText recommendtext;
    @NonNull
    public final TextView registerTv;
    @NonNull
    public final EditText validate;
    @NonNull
    public final TextView weixin;
    @NonNull
    public final LinearLayout weixinLayout;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private LoginActivity mEvents;
    /**
     * Bit 0x1 means events changed, and bit 0x2 asks for a full rebind. The all-ones start value
     * is replaced when the constructor calls invalidateAll.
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

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses 14 slots, indexes 0 through 13, matching the largest slot above plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.activityLoginAgreement = (TextView) bindings[11];
        this.activityLoginPrivocy = (TextView) bindings[12];
        this.back1 = (TextView) bindings[1];
        // back1, countDownButton, registerTv and weixin carried binding tags so mapBindings could
        // place them in slots 1 to 4. Each tag is cleared once its view is found.
        this.back1.setTag(null);
        this.countDownButton = (CountDownButton) bindings[2];
        this.countDownButton.setTag(null);
        this.head = (ImageView) bindings[8];
        this.line1 = (View) bindings[10];
        this.phone = (EditText) bindings[5];
        this.recommend = (LinearLayout) bindings[7];
        this.recommendtext = (EditText) bindings[9];
        this.registerTv = (TextView) bindings[3];
        this.registerTv.setTag(null);
        this.validate = (EditText) bindings[6];
        this.weixin = (TextView) bindings[4];
        this.weixin.setTag(null);
        this.weixinLayout = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Listener ids 1 to 4 are passed back as sourceId on a click. Each listener is built once
        // and kept for the life of the binding.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Runs after the listeners exist, because the full rebind it schedules is what attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone, which drops a pending 0x1. That is
                // harmless, because a full rebind covers everything.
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
        // BR.events is the only id accepted. Any other id returns false and changes nothing. A
        // value that is not a LoginActivity fails the cast.
        if (BR.events == variableId) {
            setEvents((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable LoginActivity Events) {
        // The field is set first, so the next click uses the new object even before any rebind
        // runs.
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that events changed and then schedules a rebind. Flag
        // 0x1 by itself causes no view work in executeBindings.
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    @Nullable
    public LoginActivity getEvents() {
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
        // Example: after the constructor the flags are 0x2, and setEvents raises them to 0x3. That
        // pass sees the 0x2 bit and attaches all four listeners. A later setEvents leaves only
        // 0x1, so the block is skipped, because the listeners are already in place.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.back1.setOnClickListener(mCallback1);
            // Each view gets its own listener, so the sourceId tells which one was pressed, but
            // the handler below does not use it.
            this.countDownButton.setOnClickListener(mCallback2);
            this.registerTv.setOnClickListener(mCallback3);
            this.weixin.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LoginActivity events = mEvents;
        // With events null, a click on any of the four views does nothing. Otherwise the clicked
        // view is passed on, so onClick must tell the views apart by that view.
        if (events != null) {
            events.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the given parent and attach choice. This path expects
        // the result to be an ActivityLoginBinding.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind to check its tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, otherwise a RuntimeException reports the
        // tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
