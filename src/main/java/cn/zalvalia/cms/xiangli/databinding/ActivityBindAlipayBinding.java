/*
 * Binds the activity_bind_alipay layout, a linear form whose five id-marked views include two
 * EditText fields and a TextView button, and stores a BindAlipayActivity as its events variable.
 * The constructor maps the views once from the root, and every inflate and bind path ends there
 * after the root's layout tag is checked. The events variable is only stored. executeBindings
 * clears the dirty flags and writes nothing to the views, so listeners and text have to be set
 * through the public fields.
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
import cn.zalvalia.cms.xiangli.activity.BindAlipayActivity;

public class ActivityBindAlipayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Numbers are slots in the mapBindings result after the root in slot 0, hence the size 6;
        // for example bind_alipay_zhifubao in slot 3 becomes the first EditText.
        sViewsWithIds.put(R.id.bind_alipay_back, 1);
        sViewsWithIds.put(R.id.bind_alipay_title, 2);
        sViewsWithIds.put(R.id.bind_alipay_zhifubao, 3);
        sViewsWithIds.put(R.id.bind_alipay_name, 4);
        sViewsWithIds.put(R.id.bind_alipay_button, 5);
    }
    // views
    @NonNull
    public final LinearLayout bindAlipayBack;
    @NonNull
    public final TextView bindAlipayButton;
    @NonNull
    public final EditText bindAlipayName;
    @NonNull
    public final TextView bindAlipayTitle;
    @NonNull
    public final EditText bindAlipayZhifubao;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private BindAlipayActivity mEvents;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindAlipayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bindAlipayBack = (LinearLayout) bindings[1];
        this.bindAlipayButton = (TextView) bindings[5];
        this.bindAlipayName = (EditText) bindings[4];
        this.bindAlipayTitle = (TextView) bindings[2];
        this.bindAlipayZhifubao = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag that bind checked, so the root's tag no longer identifies
        // the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs before the constructor returns, so a new binding reports pending bindings until its
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.events returns false without storing anything.
        if (BR.events == variableId) {
            // The cast throws ClassCastException for a value that is not a BindAlipayActivity
            // instead of returning false.
            setEvents((BindAlipayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable BindAlipayActivity Events) {
        // No flag is set and no rebind is requested, and executeBindings never reads this field.
        this.mEvents = Events;
    }

    @Nullable
    public BindAlipayActivity getEvents() {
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
            // Reset under the lock, so a concurrent invalidateAll is either seen here or leaves
            // its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindAlipayBinding>inflate(inflater, R.layout.activity_bind_alipay, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation goes through bind, so the tag check below applies; the overloads
        // taking a parent delegate to DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_bind_alipay, null, false), bindingComponent);
    }
    public static ActivityBindAlipayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindAlipayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_bind_alipay, whose tag differs or is null.
        if (!"layout/activity_bind_alipay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindAlipayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
