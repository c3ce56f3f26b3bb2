/*
 * Binds the album_head layout, whose root is a RelativeLayout holding two ImageViews and a
 * TextView, and keeps an AlbumActivity as the events variable. Callers reach the constructor
 * through inflate or bind. The constructor pulls the views out of the slots that the static table
 * assigns, then marks the binding dirty. executeBindings only clears the dirty flags, so
 * hasPendingBindings is true from construction until the first rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.AlbumActivity;

public class AlbumHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView albumTopContent;
    public final ImageView albumTopImage;
    public final ImageView albumTopMessageImage;
    @Nullable
    private AlbumActivity mEvents;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nonzero means bindings are pending. invalidateAll sets it to 2, executeBindings sets it to
     * 0, and both do so while holding the lock on this.
     */
    private long mDirtyFlags;

    public AlbumHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Maps 4 slots: 0 for the root, and 1 to 3 for album_top_image, album_top_message_image
        // and album_top_content, in that order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are declared alphabetically, but slots follow the static table, so
        // albumTopContent is read from slot 3, not slot 1.
        this.albumTopContent = (TextView) bindings[3];
        this.albumTopImage = (ImageView) bindings[1];
        this.albumTopMessageImage = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once the marker tag is cleared, the root no longer passes bind's tag check.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.events is taken. Any other id returns false, and null is stored without error.
        if (BR.events == variableId) {
            this.setEvents((AlbumActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Assigning a new value marks nothing dirty and requests no rebind.
     */
    public void setEvents(@Nullable AlbumActivity Events) {
        this.mEvents = Events;
    }

    @Nullable
    public AlbumActivity getEvents() {
        return this.mEvents;
    }

    /**
     * Always false, because 0 observed fields were registered in the super constructor.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock. Views are not written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static AlbumHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlbumHeadBinding>inflate(inflater, R.layout.album_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AlbumHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent with attachToRoot false, so the returned root is detached, and then
     * builds the binding via bind.
     */
    @NonNull
    public static AlbumHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.album_head, null, false), bindingComponent);
    }

    @NonNull
    public static AlbumHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails this comparison as well, so a view not inflated from album_head throws
        // RuntimeException.
        if (!"layout/album_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new AlbumHeadBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Every id put here needs a matching cast in the constructor with the same index. For
        // example, R.id.album_top_message_image maps to 2, and bindings[2] is cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_top_image, 1);
        sViewsWithIds.put(R.id.album_top_message_image, 2);
        sViewsWithIds.put(R.id.album_top_content, 3);
    }
}
