/*
 * Binds the s_h_q_fragment layout: a LinearLayout root with a TextView title, exposed as sHQTitle,
 * and an EasyRecyclerView, exposed as sHQRecycler. The static factories end in the constructor,
 * which casts the three-slot array from mapBindings into fields and marks itself dirty. Its one
 * variable, events, is an SHQFragment accepted through setVariable with BR.events or through
 * setEvents. Flag 1 covers the whole layout and flag 0 is reserved for events, and executeBindings
 * clears them without updating any view.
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
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.fragment.SHQFragment;

import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binding for R.layout.s_h_q_fragment. The events variable is only stored.
 */
public class SHQFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.s_h_q_title, 1);
        sViewsWithIds.put(R.id.s_h_q_recycler, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EasyRecyclerView sHQRecycler;
    @NonNull
    public final TextView sHQTitle;
    // variables
    @Nullable
    private SHQFragment mEvents;
    /**
     * The all-ones start is replaced by 0x2 in the constructor. Bit 0 is never raised by the
     * methods here.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SHQFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root's marker tag is cleared here, after mapBindings has used the view and before
        // setRootTag stores this binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sHQRecycler = (EasyRecyclerView) bindings[2];
        this.sHQTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 ("null" in the mapping). Flag 0 for events stays clear.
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
        // Returns true only for BR.events. For example, an id belonging to some other layout's
        // variable returns false and leaves mEvents as it was.
        boolean variableSet = true;
        if (BR.events == variableId) {
            // A value that is not an SHQFragment throws ClassCastException at this cast. Null is
            // accepted and clears mEvents.
            setEvents((SHQFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the reference without marking flags or requesting a rebind.
     */
    public void setEvents(@Nullable SHQFragment Events) {
        this.mEvents = Events;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets both bits under the lock. Because nothing reads events, no view changes as a
        // result.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SHQFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SHQFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for this layout id. With attachToRoot false, root
        // still supplies layout parameters.
        return DataBindingUtil.<SHQFragmentBinding>inflate(inflater, R.layout.s_h_q_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SHQFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SHQFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The no-parent path reuses bind, so a wrong tag fails here too.
        return bind(inflater.inflate(R.layout.s_h_q_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static SHQFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SHQFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than "layout/s_h_q_fragment_0" throws, including the null tag left after
        // an earlier bind cleared it.
        if (!"layout/s_h_q_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SHQFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
