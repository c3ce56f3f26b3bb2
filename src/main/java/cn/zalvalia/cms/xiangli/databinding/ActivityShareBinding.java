/*
 * Wraps the share screen's inflated layout, keeps direct references to its views, and sends clicks
 * on four of them to a ShareActivity. The constructor or bind() maps the view tree once into a
 * slot array and marks everything dirty. setEvents() stores the handler and requests a rebind.
 * executeBindings() installs the click listeners when the full-invalidate bit is set. Each
 * listener carries a numeric source id and calls _internalCallbackOnClick, which reads the current
 * handler at click time, so a handler set after binding is still reached.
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
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ShareActivity;

/**
 * Implements the callback listener interface so that all four OnClickListener instances report
 * clicks to this object's _internalCallbackOnClick.
 */
public class ActivityShareBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 5 to 16 of the bindings array. Slots 0 to 4 are not listed
     * here; they are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout back;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView copy;
    @NonNull
    public final HorizontalScrollView hsvFile;
    @NonNull
    public final LinearLayout images;
    @NonNull
    public final TextView lianjieWenan;
    /**
     * Each listener is created once in the constructor with a number that becomes the sourceId in
     * _internalCallbackOnClick: 1 back, 2 plct, 3 copy, 4 shareButton.
     */
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;
    /**
     * Bit 1 marks a changed events handler and bit 2 a full invalidate; only bit 2 leads to view
     * changes in executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private ShareActivity mEvents;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView plct;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView shengchenghaibao;
    @NonNull
    public final CheckBox visibleXiazailanjie;
    @NonNull
    public final TextView visibleXiazailanjieTitle;
    @NonNull
    public final CheckBox visibleYanqingma;
    @NonNull
    public final TextView visibleYanqingmaTitle;
    @NonNull
    public final TextView wenan;
    @NonNull
    public final TextView xiazailianjie;
    @NonNull
    public final TextView yaoqingma;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.hsv_file, 6);
        sViewsWithIds.put(R.id.images, 7);
        sViewsWithIds.put(R.id.shengchenghaibao, 8);
        sViewsWithIds.put(R.id.wenan, 9);
        sViewsWithIds.put(R.id.xiazailianjie, 10);
        sViewsWithIds.put(R.id.yaoqingma, 11);
        sViewsWithIds.put(R.id.visible_xiazailanjie, 12);
        sViewsWithIds.put(R.id.visible_xiazailanjie_title, 13);
        sViewsWithIds.put(R.id.visible_yanqingma, 14);
        sViewsWithIds.put(R.id.visible_yanqingma_title, 15);
        sViewsWithIds.put(R.id.lianjie_wenan, 16);
    }

    public ActivityShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The -1 is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        // There are 17 slots: the root at 0, the four clickable views at 1 to 4, and the id-mapped
        // views at 5 to 16. For example, back comes from slot 1 and lianjieWenan from slot 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.back = (LinearLayout) bindings[1];
        this.back.setTag(null);
        this.content = (TextView) bindings[5];
        this.copy = (TextView) bindings[3];
        this.copy.setTag(null);
        this.hsvFile = (HorizontalScrollView) bindings[6];
        this.images = (LinearLayout) bindings[7];
        this.lianjieWenan = (TextView) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, then setRootTag below attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.plct = (TextView) bindings[2];
        this.plct.setTag(null);
        this.shareButton = (TextView) bindings[4];
        this.shareButton.setTag(null);
        this.shengchenghaibao = (TextView) bindings[8];
        this.visibleXiazailanjie = (CheckBox) bindings[12];
        this.visibleXiazailanjieTitle = (TextView) bindings[13];
        this.visibleYanqingma = (CheckBox) bindings[14];
        this.visibleYanqingmaTitle = (TextView) bindings[15];
        this.wenan = (TextView) bindings[9];
        this.xiazailianjie = (TextView) bindings[10];
        this.yaoqingma = (TextView) bindings[11];
        setRootTag(root);
        this.mCallback23 = new OnClickListener(this, 4);
        this.mCallback21 = new OnClickListener(this, 2);
        this.mCallback20 = new OnClickListener(this, 1);
        this.mCallback22 = new OnClickListener(this, 3);
        // Sets bit 2 so the first executeBindings pass installs the four click listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any pending bit 1 is discarded; executeBindings acts
            // only on bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, including from construction until the first
            // executeBindings pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.events is accepted, and any other id returns false. A value that is
        // not a ShareActivity throws ClassCastException on the cast.
        if (3 != variableId) {
            return false;
        }
        setEvents((ShareActivity) variable);
        return true;
    }

    public void setEvents(@Nullable ShareActivity Events) {
        this.mEvents = Events;
        synchronized (this) {
            // Bit 1 alone does not reinstall listeners. The new handler still takes effect because
            // each click reads mEvents at that moment.
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's observers of the change, then schedules an executeBindings pass.
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    @Nullable
    public ShareActivity getEvents() {
        return this.mEvents;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a flag set by another thread while
            // views update lands in the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareActivity mEvents = this.mEvents;
        // Only a full invalidate installs listeners; they do not capture the handler, so they need
        // no change when events changes.
        if ((dirtyFlags & 2) != 0) {
            this.back.setOnClickListener(this.mCallback20);
            this.copy.setOnClickListener(this.mCallback22);
            this.plct.setOnClickListener(this.mCallback21);
            this.shareButton.setOnClickListener(this.mCallback23);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean eventsJavaLangObjectNull;
        ShareActivity events;
        // All four source ids do the same thing: they pass the clicked view to events.onClick, so
        // the handler tells the views apart by that View. A null handler or an unknown id makes
        // the click do nothing.
        switch (sourceId) {
            case 1:
                events = this.mEvents;
                eventsJavaLangObjectNull = events != null;
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                events = this.mEvents;
                eventsJavaLangObjectNull = events != null;
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                    return;
                }
                return;
            case 3:
                events = this.mEvents;
                eventsJavaLangObjectNull = events != null;
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                    return;
                }
                return;
            case 4:
                events = this.mEvents;
                eventsJavaLangObjectNull = events != null;
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when asked, and returns the
        // binding for that layout.
        return DataBindingUtil.<ActivityShareBinding>inflate(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind().
        return bind(inflater.inflate(R.layout.activity_share, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws with the actual
        // tag in the message.
        if ("layout/activity_share_0".equals(view.getTag())) {
            return new ActivityShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
