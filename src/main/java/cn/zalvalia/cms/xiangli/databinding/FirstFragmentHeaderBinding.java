/*
 * Binds the first_fragment_header layout and exposes 22 of its views as public final fields, with
 * a FirstFragment kept as the events variable. The views include a banner, three
 * EasyRecyclerViews, a GifImageView, a SeekBar and three rows of time and content TextViews.
 * sViewsWithIds gives each view id a slot in the array that mapBindings fills, and the constructor
 * casts each slot to its field type. Instances come only through inflate or bind, which check the
 * root tag before construction. Pending state lives in mDirtyFlags, guarded by the instance lock;
 * executeBindings clears it without writing to any view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.fragment.FirstFragment;
import cn.zalvalia.cms.xiangli.utils.circle.ImageCycleView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class FirstFragmentHeaderBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes= null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes 1 to 22 in the array mapBindings returns;
        // slot 0 is kept for the root. To add a view, add an entry here, raise the size passed to
        // mapBindings and cast the new slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_fragment_header_top_banner_layout, 1);
        sViewsWithIds.put(R.id.first_fragment_header_top_banner, 2);
        sViewsWithIds.put(R.id.first_fragment_header_channcel_recycler, 3);
        sViewsWithIds.put(R.id.slide_indicator_point, 4);
        sViewsWithIds.put(R.id.first_fragment_header_middles_image, 5);
        sViewsWithIds.put(R.id.first_fragment_header_model_recycler_layout, 6);
        sViewsWithIds.put(R.id.first_fragment_header_model_recycler, 7);
        sViewsWithIds.put(R.id.first_fragment_header_flash, 8);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_next_text, 9);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_next_image, 10);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_first_layout, 11);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_first_time, 12);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_first_content, 13);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_second_layout, 14);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_second_time, 15);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_second_content, 16);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_third_layout, 17);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_third_time, 18);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_time_third_content, 19);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_list, 20);
        sViewsWithIds.put(R.id.first_fragment_header_xianshi_recycler, 21);
        // hot_title takes the highest slot, 22, which is why the array needs 23 entries.
        sViewsWithIds.put(R.id.hot_title, 22);
    }
    // views
    @NonNull
    public final EasyRecyclerView firstFragmentHeaderChanncelRecycler;
    /**
     * Each view field is assigned once in the constructor from its slot. If the layout changes a
     * view's type, that cast throws ClassCastException at construction.
     */
    @NonNull
    public final LinearLayout firstFragmentHeaderFlash;
    @NonNull
    public final GifImageView firstFragmentHeaderMiddlesImage;
    @NonNull
    public final EasyRecyclerView firstFragmentHeaderModelRecycler;
    @NonNull
    public final LinearLayout firstFragmentHeaderModelRecyclerLayout;
    @NonNull
    public final ImageCycleView firstFragmentHeaderTopBanner;
    @NonNull
    public final RelativeLayout firstFragmentHeaderTopBannerLayout;
    @NonNull
    public final LinearLayout firstFragmentHeaderXianshiList;
    @NonNull
    public final ImageView firstFragmentHeaderXianshiNextImage;
    @NonNull
    public final TextView firstFragmentHeaderXianshiNextText;
    @NonNull
    public final EasyRecyclerView firstFragmentHeaderXianshiRecycler;
    @NonNull
    public final TextView firstFragmentHeaderXianshiTimeFirstContent;
    @NonNull
    public final LinearLayout firstFragmentHeaderXianshiTimeFirstLayout;
    @NonNull
    public final TextView firstFragmentHeaderXianshiTimeFirstTime;
    @NonNull
    public final TextView firstFragmentHeaderXianshiTimeSecondContent;
    @NonNull
    public final LinearLayout firstFragmentHeaderXianshiTimeSecondLayout;
    @NonNull
    public final TextView firstFragmentHeaderXianshiTimeSecondTime;
    @NonNull
    public final TextView firstFragmentHeaderXianshiTimeThirdContent;
    @NonNull
    public final LinearLayout firstFragmentHeaderXianshiTimeThirdLayout;
    @NonNull
    public final TextView firstFragmentHeaderXianshiTimeThirdTime;
    @NonNull
    public final TextView hotTitle;
    @NonNull
    public final SeekBar slideIndicatorPoint;
    // variables
    @Nullable
    private FirstFragment mEvents;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings reports true until invalidateAll narrows
     * the value during construction.
     */
    private long mDirtyFlags = -1L;

    public FirstFragmentHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 23, the root plus the 22 ids above. For example, R.id.hot_title maps to 22,
        // so bindings[22] becomes hotTitle, and R.id.slide_indicator_point maps to 4, so
        // bindings[4] becomes the SeekBar.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.firstFragmentHeaderChanncelRecycler = (EasyRecyclerView) bindings[3];
        this.firstFragmentHeaderFlash = (LinearLayout) bindings[8];
        this.firstFragmentHeaderMiddlesImage = (GifImageView) bindings[5];
        this.firstFragmentHeaderModelRecycler = (EasyRecyclerView) bindings[7];
        this.firstFragmentHeaderModelRecyclerLayout = (LinearLayout) bindings[6];
        this.firstFragmentHeaderTopBanner = (ImageCycleView) bindings[2];
        this.firstFragmentHeaderTopBannerLayout = (RelativeLayout) bindings[1];
        this.firstFragmentHeaderXianshiList = (LinearLayout) bindings[20];
        this.firstFragmentHeaderXianshiNextImage = (ImageView) bindings[10];
        this.firstFragmentHeaderXianshiNextText = (TextView) bindings[9];
        this.firstFragmentHeaderXianshiRecycler = (EasyRecyclerView) bindings[21];
        this.firstFragmentHeaderXianshiTimeFirstContent = (TextView) bindings[13];
        this.firstFragmentHeaderXianshiTimeFirstLayout = (LinearLayout) bindings[11];
        this.firstFragmentHeaderXianshiTimeFirstTime = (TextView) bindings[12];
        this.firstFragmentHeaderXianshiTimeSecondContent = (TextView) bindings[16];
        this.firstFragmentHeaderXianshiTimeSecondLayout = (LinearLayout) bindings[14];
        this.firstFragmentHeaderXianshiTimeSecondTime = (TextView) bindings[15];
        this.firstFragmentHeaderXianshiTimeThirdContent = (TextView) bindings[19];
        this.firstFragmentHeaderXianshiTimeThirdLayout = (LinearLayout) bindings[17];
        this.firstFragmentHeaderXianshiTimeThirdTime = (TextView) bindings[18];
        this.hotTitle = (TextView) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        // bindings[0] is the root. Clearing its tag means a second bind on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.slideIndicatorPoint = (SeekBar) bindings[4];
        // This attaches the binding to the root view so it can be found from the view later.
        setRootTag(root);
        // This runs last, after every final field is set, so a scheduled executeBindings never
        // sees an unassigned view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending. requestRebind asks for
                // executeBindings to run, and that call resets the value to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The check runs under the same lock as the writers, so it never sees a half-finished
        // update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the "events" variable
        if (BR.events == variableId) {
            // A null value is accepted and stored. Any type other than FirstFragment throws
            // ClassCastException here.
            setEvents((FirstFragment) variable);
        }
        else {
            // Any other id returns false and leaves mEvents as it was.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvents(@Nullable FirstFragment Events) {
        // Only the reference is stored. Nothing is marked dirty and no rebind is requested.
        this.mEvents = Events;
    }

    @Nullable
    public FirstFragment getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because super received 0, so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The value is copied and zeroed in one locked step, so an invalidateAll racing with
            // this either lands before the copy or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FirstFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FirstFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is created detached. bind then
        // checks its tag before construction.
        return bind(inflater.inflate(R.layout.first_fragment_header, null, false), bindingComponent);
    }
    @NonNull
    public static FirstFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FirstFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is not null, the inflated view is added to root. The
        // binding is still for the layout's own root.
        return DataBindingUtil.<FirstFragmentHeaderBinding>inflate(inflater, R.layout.first_fragment_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FirstFragmentHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FirstFragmentHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag. A mismatched or already-cleared tag throws
        // RuntimeException and includes the actual tag in the message.
        if (!"layout/first_fragment_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FirstFragmentHeaderBinding(bindingComponent, view);
    }
}
