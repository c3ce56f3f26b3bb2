/*
 * Holds typed references to the views of the activity_new_search layout, all found in one pass
 * over the inflated tree. These are the root LinearLayout, a search field with its buttons, an
 * ImageView named cleanCache, a fav row with a TagCloudView, and an EasyRecyclerView. A
 * NewSearchActivity can be attached as the events variable, but it is only stored, and
 * executeBindings merely resets the dirty flags. Callers build the binding through the static
 * inflate and bind methods, which funnel into the constructor.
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
import cn.zalvalia.cms.xiangli.activity.NewSearchActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.next.tagview.TagCloudView;

public class ActivityNewSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 has every bit set; invalidateAll in the constructor narrows it to 0x2 before any rebind
     * runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView cleanCache;
    @NonNull
    public final LinearLayout fav;
    @NonNull
    public final TagCloudView favinfo;
    @NonNull
    public final TextView finishButton;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EasyRecyclerView recycle2;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final EditText searchKey;
    @Nullable
    private NewSearchActivity mEvents;

    public ActivityNewSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: slot 0 is the root and slots 1 to 7 come from sViewsWithIds. For example,
        // R.id.search_key maps to 2, so bindings[2] is cast to EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cleanCache = (ImageView) bindings[4];
        this.fav = (LinearLayout) bindings[5];
        this.favinfo = (TagCloudView) bindings[6];
        this.finishButton = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked; setRootTag below records this binding on the
        // root instead.
        this.mboundView0.setTag(null);
        this.recycle2 = (EasyRecyclerView) bindings[7];
        this.searchButton = (ImageView) bindings[1];
        this.searchKey = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, as are all reads and writes of mDirtyFlags, so
                // hasPendingBindings and executeBindings see the latest value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null variable is stored as null; a value of the wrong type passed with the events id
        // throws ClassCastException from the cast.
        boolean variableSet = true;
            // Only BR.events is accepted. Any other id returns false and leaves mEvents unchanged.
            if (BR.events == variableId) {
                setEvents((NewSearchActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEvents(@Nullable NewSearchActivity Events) {
        // Plain assignment that triggers no rebind; no view reads mEvents.
        this.mEvents = Events;
    }

    @Nullable
    public NewSearchActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 was passed to super), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock clears the pending state; the copied flags
            // are not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate with the given parent and attach choice, then build the
        // binding from the root.
        return DataBindingUtil.<ActivityNewSearchBinding>inflate(inflater, cn.zalvalia.cms.xiangli.R.layout.activity_new_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.zalvalia.cms.xiangli.R.layout.activity_new_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag and fails here with
        // RuntimeException, rather than with a ClassCastException later.
        if (!"layout/activity_new_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewSearchBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // The slot numbers here decide every index in the constructor; changing one means changing
        // the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_button, 1);
        sViewsWithIds.put(R.id.search_key, 2);
        sViewsWithIds.put(R.id.finish_button, 3);
        sViewsWithIds.put(R.id.clean_cache, 4);
        sViewsWithIds.put(R.id.fav, 5);
        sViewsWithIds.put(R.id.favinfo, 6);
        sViewsWithIds.put(R.id.recycle2, 7);
    }
}
