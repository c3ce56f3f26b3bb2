/*
 * Binds the activity_my_report layout and sends clicks on two of its text views, guize and
 * reportTixian, to the MyReportActivity held in the myreport variable. The constructor maps ten
 * view slots, creates two click listeners tagged with source ids 1 and 2, and invalidates
 * everything. The first executeBindings then attaches those listeners to guize and reportTixian.
 * Each click comes back through _internalCallbackOnClick, which reads mMyreport at the moment of
 * the click, so replacing the variable later needs no listeners to be reattached. Dirty flags
 * under the instance lock track a full rebind (0x2) and a change of the variable (0x1).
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
import cn.zalvalia.cms.xiangli.activity.myreport.MyReportActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;

import uwant.com.mylibrary.view.HeadView;

public class ActivityMyReportBinding extends ViewDataBinding implements OnClickListener.Listener
{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView guize;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView money;
    @NonNull
    public final EasyRecyclerView reportRecyclerLastmonth;
    @NonNull
    public final EasyRecyclerView reportRecyclerThismonth;
    @NonNull
    public final EasyRecyclerView reportRecyclerToay;
    @NonNull
    public final EasyRecyclerView reportRecyclerYesterday;
    @NonNull
    public final TextView reportTixian;
    @NonNull
    public final LinearLayout reportTopLayout;
    @Nullable
    private MyReportActivity mMyreport;
    /**
     * Bit 0x1 is set by setMyreport, and bit 0x2 by invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Carries source id 2 and is attached to reportTixian.
     */
    @Nullable
    private final View.OnClickListener mCallback35;
    /**
     * Carries source id 1 and is attached to guize.
     */
    @Nullable
    private final View.OnClickListener mCallback34;

    static {
        sIncludes = null;
        // Slots 1 and 2 go to guize and reportTixian, which mapBindings finds by their binding
        // tags rather than by id, so this table starts at 3.
        sViewsWithIds = new SparseIntArray();
        ActivityMyReportBinding.sViewsWithIds.put(R.id.headView, 3);
        ActivityMyReportBinding.sViewsWithIds.put(R.id.report_top_layout, 4);
        ActivityMyReportBinding.sViewsWithIds.put(R.id.money, 5);
        ActivityMyReportBinding.sViewsWithIds.put(R.id.report_recycler_toay, 6);
        ActivityMyReportBinding.sViewsWithIds.put(R.id.report_recycler_yesterday, 7);
        ActivityMyReportBinding.sViewsWithIds.put(R.id.report_recycler_thismonth, 8);
        ActivityMyReportBinding.sViewsWithIds.put(R.id.report_recycler_lastmonth, 9);
    }

    public ActivityMyReportBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 10 slots: the root, two tagged views and seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, ActivityMyReportBinding.sIncludes, ActivityMyReportBinding.sViewsWithIds);
        this.guize = (TextView)bindings[1];
        // Clears the binding tag now that the view has been mapped; reportTixian is treated the
        // same way below.
        this.guize.setTag((Object)null);
        this.headView = (HeadView)bindings[3];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        this.money = (TextView)bindings[5];
        this.reportRecyclerLastmonth = (EasyRecyclerView)bindings[9];
        this.reportRecyclerThismonth = (EasyRecyclerView)bindings[8];
        this.reportRecyclerToay = (EasyRecyclerView)bindings[6];
        this.reportRecyclerYesterday = (EasyRecyclerView)bindings[7];
        this.reportTixian = (TextView)bindings[2];
        this.reportTixian.setTag((Object)null);
        this.reportTopLayout = (LinearLayout)bindings[4];
        this.setRootTag(root);
        // Created before invalidateAll so that both listeners exist when the first rebind attaches
        // them.
        this.mCallback35 = new OnClickListener(this, 2);
        this.mCallback34 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but the 0x2 pass covers
            // everything.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.myreport names the myreport variable. The same id is passed to notifyPropertyChanged in
        // setMyreport.
        if (BR.myreport == variableId) {
            this.setMyreport((MyReportActivity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyreport(@Nullable final MyReportActivity Myreport) {
        // Passing null makes later clicks on both views do nothing.
        this.mMyreport = Myreport;
        synchronized (this) {
            // executeBindings attaches listeners only under 0x2, so a rebind triggered by 0x1
            // alone changes no view, and clicks simply reach the new activity.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.myreport);
        super.requestRebind();
    }

    @Nullable
    public MyReportActivity getMyreport() {
        return this.mMyreport;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MyReportActivity mMyreport = this.mMyreport;
        // After construction the flags are 0x2, so the listeners are attached; a later setMyreport
        // alone leaves 0x1, and 0x1 & 0x2 is 0, so they are not set again.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.guize.setOnClickListener(this.mCallback34);
            this.reportTixian.setOnClickListener(this.mCallback35);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // The source id comes from the listener that fired: 1 is mCallback34 on guize, and 2 is
        // mCallback35 on reportTixian.
        switch (sourceId) {
            case 1: {
                // Reads the field at click time, and drops the click when no activity is set.
                final MyReportActivity myreport = this.mMyreport;
                boolean myreportJavaLangObjectNull = false;
                if (myreport != null) {
                    myreportJavaLangObjectNull = true;
                }
                if (myreportJavaLangObjectNull) {
                    myreport.onClick(callbackArg_0);
                    break;
                }
                break;
            }
            case 2: {
                // Same null rule as case 1; both cases call the same onClick, so the activity
                // tells the two views apart by the view it receives.
                final MyReportActivity myreport = this.mMyreport;
                boolean myreportJavaLangObjectNull = false;
                if (myreport != null) {
                    myreportJavaLangObjectNull = true;
                }
                if (myreportJavaLangObjectNull) {
                    myreport.onClick(callbackArg_0);
                    break;
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityMyReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The layout is inflated into root, and attached to it only when attachToRoot is true.
        return DataBindingUtil.<ActivityMyReportBinding>inflate(inflater, R.layout.activity_my_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyReportBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_my_report, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyReportBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyReportBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view that is not the layout's root, or that was already bound and had its tag cleared,
        // throws RuntimeException here.
        if (!"layout/activity_my_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyReportBinding(bindingComponent, view);
    }
}
