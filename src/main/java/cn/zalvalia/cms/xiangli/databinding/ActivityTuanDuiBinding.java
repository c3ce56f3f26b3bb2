/*
 * Binds the activity_tuan_dui layout's views to public fields, with no variables and no click
 * wiring. The constructor lets mapBindings find all nineteen child views by id, casts each slot to
 * its widget type, clears the root's tag, and calls invalidateAll to set bit 0x1 and request a
 * rebind. executeBindings only takes and clears that bit, so the class works as a typed holder of
 * view references for the activity that inflates it.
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
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class ActivityTuanDuiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by id, in slots 1 to 19. Slot 0 is the root, so mapBindings is
        // asked for 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_search_back, 1);
        sViewsWithIds.put(R.id.t_d_search_key, 2);
        sViewsWithIds.put(R.id.t_d_renshu, 3);
        sViewsWithIds.put(R.id.t_d_yaoqingren, 4);
        sViewsWithIds.put(R.id.t_d_tiegan, 5);
        sViewsWithIds.put(R.id.t_d_putong, 6);
        sViewsWithIds.put(R.id.t_d_fen_lei_ren_shu, 7);
        sViewsWithIds.put(R.id.t_d_btn_layout_se, 8);
        sViewsWithIds.put(R.id.t_d_jiarushijian_layout, 9);
        sViewsWithIds.put(R.id.t_d_jiarushijian, 10);
        sViewsWithIds.put(R.id.t_d_jiarushijian_top_im, 11);
        sViewsWithIds.put(R.id.t_d_jiarushijian_bottom_im, 12);
        sViewsWithIds.put(R.id.t_d_tunfenrenshu_layout, 13);
        sViewsWithIds.put(R.id.t_d_tunfenrenshu, 14);
        sViewsWithIds.put(R.id.t_d_tunfenrenshu_top_im, 15);
        sViewsWithIds.put(R.id.t_d_tunfenrenshu_bottom_im, 16);
        sViewsWithIds.put(R.id.t_d_shaixuan_layout, 17);
        sViewsWithIds.put(R.id.t_d_shaixuan, 18);
        sViewsWithIds.put(R.id.t_d_recycle, 19);
    }
    // views
    @NonNull
    public final LinearLayout mySearchBack;
    @NonNull
    public final LinearLayout tDBtnLayoutSe;
    @NonNull
    public final TextView tDFenLeiRenShu;
    @NonNull
    public final TextView tDJiarushijian;
    @NonNull
    public final ImageView tDJiarushijianBottomIm;
    @NonNull
    public final LinearLayout tDJiarushijianLayout;
    @NonNull
    public final ImageView tDJiarushijianTopIm;
    @NonNull
    public final TextView tDPutong;
    @NonNull
    public final EasyRecyclerView tDRecycle;
    @NonNull
    public final TextView tDRenshu;
    @NonNull
    public final TextView tDSearchKey;
    @NonNull
    public final TextView tDShaixuan;
    @NonNull
    public final LinearLayout tDShaixuanLayout;
    @NonNull
    public final TextView tDTiegan;
    @NonNull
    public final TextView tDTunfenrenshu;
    @NonNull
    public final ImageView tDTunfenrenshuBottomIm;
    @NonNull
    public final LinearLayout tDTunfenrenshuLayout;
    @NonNull
    public final ImageView tDTunfenrenshuTopIm;
    @NonNull
    public final TextView tDYaoqingren;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTuanDuiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 is the slot count for indices 0 to 19. A layout change that adds or removes an id has
        // to keep this count, the map above and the casts below in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Each cast relies on the layout element's type at that slot. For example, slot 12 must be
        // an ImageView, or this line throws ClassCastException.
        this.mySearchBack = (LinearLayout) bindings[1];
        this.tDBtnLayoutSe = (LinearLayout) bindings[8];
        this.tDFenLeiRenShu = (TextView) bindings[7];
        this.tDJiarushijian = (TextView) bindings[10];
        this.tDJiarushijianBottomIm = (ImageView) bindings[12];
        this.tDJiarushijianLayout = (LinearLayout) bindings[9];
        this.tDJiarushijianTopIm = (ImageView) bindings[11];
        this.tDPutong = (TextView) bindings[6];
        this.tDRecycle = (EasyRecyclerView) bindings[19];
        this.tDRenshu = (TextView) bindings[3];
        this.tDSearchKey = (TextView) bindings[2];
        this.tDShaixuan = (TextView) bindings[18];
        this.tDShaixuanLayout = (LinearLayout) bindings[17];
        this.tDTiegan = (TextView) bindings[5];
        this.tDTunfenrenshu = (TextView) bindings[14];
        this.tDTunfenrenshuBottomIm = (ImageView) bindings[16];
        this.tDTunfenrenshuLayout = (LinearLayout) bindings[13];
        this.tDTunfenrenshuTopIm = (ImageView) bindings[15];
        this.tDYaoqingren = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the layout's root LinearLayout. Its tag is set to null after mapping, while
        // the id-located children keep theirs.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Gives the binding one pending pass, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, because there are no variables to flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means the initial pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only clears the flags, because no view holds a binding expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTuanDuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTuanDuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_tuan_dui and returns this binding, attaching the view
        // to root when attachToRoot is set.
        return DataBindingUtil.<ActivityTuanDuiBinding>inflate(inflater, R.layout.activity_tuan_dui, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTuanDuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTuanDuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then validates the view through bind.
        return bind(inflater.inflate(R.layout.activity_tuan_dui, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTuanDuiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTuanDuiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Otherwise it throws, with the actual tag
        // in the message.
        if (!"layout/activity_tuan_dui_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTuanDuiBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
