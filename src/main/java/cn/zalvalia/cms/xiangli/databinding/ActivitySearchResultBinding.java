/*
 * Binds the inflated activity_search_result layout to typed view fields, among them an
 * EasyRecyclerView and a CheckBox, and holds one SearchResultActivity variable called events.
 * Construction goes from an inflate overload to bind, which checks the root's layout tag, or
 * straight through DataBindingUtil. The constructor then maps views into an 18-slot array by the
 * ids registered in the static block. Pending work is a single flag word under the binding's lock:
 * invalidateAll sets it and executeBindings clears it without writing to any view.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.SearchResultActivity;

public class ActivitySearchResultBinding extends ViewDataBinding
{
    /**
     * Null because the layout includes no other layouts, leaving mapBindings only the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, filled by the static block before the first constructor call reads
     * it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    /**
     * Seventeen ids use slots 1 to 17 and the root takes slot 0, giving the size 18 passed to
     * mapBindings. A further view needs slot 18 and a larger size.
     */
    static
    {
        sViewsWithIds.put(R.id.finish_layout, 1);
        sViewsWithIds.put(R.id.search_finish_layout, 2);
        sViewsWithIds.put(R.id.search_key, 3);
        sViewsWithIds.put(R.id.search_zonghe, 4);
        sViewsWithIds.put(R.id.search_zonghe_text, 5);
        sViewsWithIds.put(R.id.search_xiaoliang, 6);
        sViewsWithIds.put(R.id.search_xiaoliang_text, 7);
        sViewsWithIds.put(R.id.search_xiaoliang_image, 8);
        sViewsWithIds.put(R.id.search_jiage, 9);
        sViewsWithIds.put(R.id.search_jiage_text, 10);
        sViewsWithIds.put(R.id.search_jiage_image, 11);
        sViewsWithIds.put(R.id.search_youhui, 12);
        sViewsWithIds.put(R.id.search_shaixuan, 13);
        sViewsWithIds.put(R.id.search_shaixuan_image, 14);
        sViewsWithIds.put(R.id.search_shaixuan_text, 15);
        sViewsWithIds.put(R.id.search_result_presell, 16);
        sViewsWithIds.put(R.id.recyle, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout finishLayout;
    @NonNull
    public final com.jude.easyrecyclerview.EasyRecyclerView recyle;
    @NonNull
    public final android.widget.LinearLayout searchFinishLayout;
    @NonNull
    public final android.widget.LinearLayout searchJiage;
    @NonNull
    public final android.widget.ImageView searchJiageImage;
    @NonNull
    public final TextView searchJiageText;
    @NonNull
    public final android.widget.TextView searchKey;
    @NonNull
    public final android.widget.TextView searchResultPresell;
    @NonNull
    public final android.widget.LinearLayout searchShaixuan;
    @NonNull
    public final android.widget.ImageView searchShaixuanImage;
    @NonNull
    public final android.widget.TextView searchShaixuanText;
    @NonNull
    public final android.widget.LinearLayout searchXiaoliang;
    @NonNull
    public final android.widget.ImageView searchXiaoliangImage;
    @NonNull
    public final android.widget.TextView searchXiaoliangText;
    @NonNull
    public final android.widget.CheckBox searchYouhui;
    @NonNull
    public final LinearLayout searchZonghe;
    @NonNull
    public final android.widget.TextView searchZongheText;
    // variables
    @Nullable
    private SearchResultActivity mEvents;
    // status
    private long mDirtyFlags = 0xffffffffffffffffL;
    // directly bound views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Delegates with DataBindingUtil's default component, which is null unless one was set.
     */
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the root has no parent layout params,
     * then goes through bind for the tag check.
     */
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search_result, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates and builds the binding; the cast relies on it creating this class
     * for this layout.
     */
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySearchResultBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag after inflation. Another view, or a root
        // whose tag a previous constructor cleared, throws a RuntimeException that includes the
        // tag found.
        if (!"layout/activity_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchResultBinding(bindingComponent, view);
    }
    /**
     * Passing 0 to super registers no observable fields, so onFieldChange has no ids to handle.
     */
    public ActivitySearchResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds each mapped view under root in a single pass, for example R.id.recyle at slot 17
        // and the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.finishLayout = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag, which only the check in bind needed.
        this.mboundView0.setTag(null);
        this.recyle = (com.jude.easyrecyclerview.EasyRecyclerView) bindings[17];
        this.searchFinishLayout = (android.widget.LinearLayout) bindings[2];
        this.searchJiage = (android.widget.LinearLayout) bindings[9];
        this.searchJiageImage = (android.widget.ImageView) bindings[11];
        this.searchJiageText = (android.widget.TextView) bindings[10];
        this.searchKey = (android.widget.TextView) bindings[3];
        this.searchResultPresell = (android.widget.TextView) bindings[16];
        this.searchShaixuan = (android.widget.LinearLayout) bindings[13];
        this.searchShaixuanImage = (android.widget.ImageView) bindings[14];
        this.searchShaixuanText = (android.widget.TextView) bindings[15];
        this.searchXiaoliang = (android.widget.LinearLayout) bindings[6];
        this.searchXiaoliangImage = (android.widget.ImageView) bindings[8];
        this.searchXiaoliangText = (android.widget.TextView) bindings[7];
        this.searchYouhui = (android.widget.CheckBox) bindings[12];
        this.searchZonghe = (LinearLayout) bindings[4];
        this.searchZongheText = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones initial value and schedules the first
        // pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Locked so this write cannot land between the read and the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, for example 0x2 from invalidateAll, and false once
        // executeBindings has zeroed the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts only BR.events and returns false for others. A non-null value of the wrong type
     * throws ClassCastException.
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.events == variableId) {
            // A null argument passes the cast and clears the stored activity.
            setEvents((SearchResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only keeps the reference. No flag is set and no rebind is scheduled, and no view is updated
     * from it.
     */
    public void setEvents(@Nullable SearchResultActivity Events) {
        this.mEvents = Events;
    }
    @Nullable
    public SearchResultActivity getEvents() {
        return mEvents;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a flag set during the pass survives
        // for the next one. Nothing is written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
