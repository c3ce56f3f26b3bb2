/*
 * Binds the activity_ali_web layout: it finds the seven id-marked views under the root in one
 * pass, exposes them as final fields, and stores an AliWebActivity as its events variable. Every
 * static inflate and bind overload ends in the constructor, and the bind path first checks the
 * root's layout tag. Dirty flags follow the data-binding base class, where invalidateAll sets a
 * flag and schedules a rebind and executeBindings clears it. No view property is written from the
 * events variable.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.AliWebActivity;
import cn.zalvalia.cms.xiangli.utils.WebView;

import uwant.com.mylibrary.view.HeadView;

public class ActivityAliWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's number is its slot in the array mapBindings returns, with the root in slot 0,
        // so seven ids plus the root give the size 8 passed below; for example R.id.web_buy lands
        // in slot 7 and is cast to TextView.
        sViewsWithIds.put(R.id.ali_web_head, 1);
        sViewsWithIds.put(R.id.web, 2);
        sViewsWithIds.put(R.id.web_bottom_view, 3);
        sViewsWithIds.put(R.id.web_chaquan, 4);
        sViewsWithIds.put(R.id.web_shuang_button, 5);
        sViewsWithIds.put(R.id.web_share, 6);
        sViewsWithIds.put(R.id.web_buy, 7);
    }
    // views
    @NonNull
    public final HeadView aliWebHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final WebView web;
    @NonNull
    public final RelativeLayout webBottomView;
    @NonNull
    public final TextView webBuy;
    @NonNull
    public final TextView webChaquan;
    @NonNull
    public final TextView webShare;
    @NonNull
    public final LinearLayout webShuangButton;
    // variables
    @Nullable
    private AliWebActivity mEvents;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAliWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.aliWebHead = (HeadView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which bind read to verify the layout, before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.web = (WebView) bindings[2];
        this.webBottomView = (RelativeLayout) bindings[3];
        this.webBuy = (TextView) bindings[7];
        this.webChaquan = (TextView) bindings[4];
        this.webShare = (TextView) bindings[6];
        this.webShuangButton = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 flag; by the flag mapping below, 0x1 belongs to events and is
                // not set here.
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
        // Only BR.events reaches setEvents. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.events == variableId) {
            // A value that is not an AliWebActivity throws ClassCastException here rather than
            // returning false.
            setEvents((AliWebActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable AliWebActivity Events) {
        // Only stores the reference: no dirty flag is set and no rebind is requested.
        this.mEvents = Events;
    }

    @Nullable
    public AliWebActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so there is nothing to react to and
        // the result is false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock that invalidateAll uses; the copy is
            // not read further, so a rebind changes no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAliWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAliWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAliWebBinding>inflate(inflater, R.layout.activity_ali_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityAliWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAliWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the layout tag check applies; the
        // overloads taking a parent go through DataBindingUtil instead.
        return bind(inflater.inflate(R.layout.activity_ali_web, null, false), bindingComponent);
    }
    public static ActivityAliWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAliWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag, or none, and fails here with that
        // tag in the message.
        if (!"layout/activity_ali_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAliWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
