/*
 * Binds the activity_product layout to an Android data binding object that exposes its views as
 * public final fields and routes taps on eight of them to a ProductActivity. The constructor
 * resolves every view once through mapBindings, then builds eight OnClickListener instances, each
 * tagged with an id from 1 to 8. invalidateAll sets the dirty bit that makes executeBindings
 * attach those listeners, and a tap goes through _internalCallbackOnClick to whatever
 * ProductActivity mEvents holds at that moment. The mDirtyFlags bits are shared state, guarded by
 * synchronized(this). The static inflate and bind methods are the entry points that produce an
 * instance.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.utils.circle.ImageCycleView;

import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Implementing OnClickListener.Listener lets each of the eight OnClickListener objects call back
 * into _internalCallbackOnClick with its own id, so one method serves every clickable view.
 */
public class ActivityProductBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout declares no included binding layouts, so mapBindings has no
     * include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to its slot in the bindings array; views that have an id but no
     * binding logic land in slots 9 to 54 this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each public view field is read once from the bindings array in the constructor and never
     * reassigned, so it stays valid for the life of the binding.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView company;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageCycleView cycle;
    @NonNull
    public final WebView detailWebview;
    @NonNull
    public final LinearLayout fanhuishouye;
    @NonNull
    public final ImageView fanhuishouyeImage;
    @NonNull
    public final TextView fanhuishouyegText;
    @NonNull
    public final TextView fenxiangZhuan;
    @NonNull
    public final TextView goumaiSheng;
    @NonNull
    public final TextView guize;
    @NonNull
    public final TextView jiang;
    @NonNull
    public final LinearLayout left;
    @NonNull
    public final TextView lingqu;
    @NonNull
    public final TextView miaoshu1;
    @NonNull
    public final TextView miaoshu2;
    @NonNull
    public final TextView miaoshu3;
    @NonNull
    public final RelativeLayout myviewgroup;
    @NonNull
    public final TextView oldPrice;
    @NonNull
    public final TextView price;
    @NonNull
    public final ImageView productIsShoucangImage;
    @NonNull
    public final LinearLayout productIsShoucangLayout;
    @NonNull
    public final TextView productIsShoucangText;
    @NonNull
    public final View productView1;
    @NonNull
    public final View productView2;
    @NonNull
    public final View productView3;
    @NonNull
    public final TextView ptitle;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final ImageView shou;
    @NonNull
    public final EasyRecyclerView similarRecycler;
    @NonNull
    public final TextView superText;
    @NonNull
    public final ImageView tmallLogo;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final LinearLayout top1;
    @NonNull
    public final LinearLayout top2;
    @NonNull
    public final LinearLayout top3;
    @NonNull
    public final RelativeLayout top5;
    @NonNull
    public final LinearLayout top6;
    @NonNull
    public final TextView xiaoliang;
    @NonNull
    public final TextView youhuiquan;
    @NonNull
    public final TextView youhuiquanShijian;
    @NonNull
    public final RelativeLayout yushouLayout;
    @NonNull
    public final TextView yushouLayoutDanwei;
    @NonNull
    public final RelativeLayout yushouLayoutRight;
    @NonNull
    public final TextView yushouLayoutRightDaojishiFen;
    @NonNull
    public final LinearLayout yushouLayoutRightDaojishiLayout;
    @NonNull
    public final TextView yushouLayoutRightDaojishiMiao;
    @NonNull
    public final TextView yushouLayoutRightDaojishiShi;
    @NonNull
    public final TextView yushouLayoutRightDaojishiTian;
    @NonNull
    public final TextView yushouLayoutRightDaojishiTitle;
    @NonNull
    public final TextView yushouLayoutRightEnd;
    @NonNull
    public final TextView yushouLayoutRightStart;
    @NonNull
    public final LinearLayout yushouLayoutRightStartEndLayout;
    @NonNull
    public final TextView yushouLayoutYufujin;
    @NonNull
    public final TextView yushouLayoutYufujinTitle;
    /**
     * Bit 0x1 marks a new events object and bit 0x2 marks a full rebind; -1L sets every bit until
     * the constructor's invalidateAll narrows it to 2L.
     */
    private long mDirtyFlags = -1L;
    /**
     * Read on every tap rather than captured when listeners are attached, so replacing it changes
     * click handling without reattaching anything.
     */
    @Nullable
    private ProductActivity mEvents;
    /**
     * The number in each field name is offset from its callback id; mCallback52 carries id 1 and
     * mCallback59 carries id 8, the value passed to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback58;

    static {
        sIncludes = null;
        // For example, R.id.top maps to slot 9, so the constructor reads the top field from
        // bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 9);
        sViewsWithIds.put(R.id.cycle, 10);
        sViewsWithIds.put(R.id.yushou_layout, 11);
        sViewsWithIds.put(R.id.yushou_layout_danwei, 12);
        sViewsWithIds.put(R.id.yushou_layout_yufujin, 13);
        sViewsWithIds.put(R.id.yushou_layout_yufujin_title, 14);
        sViewsWithIds.put(R.id.yushou_layout_right, 15);
        sViewsWithIds.put(R.id.yushou_layout_right_start_end_layout, 16);
        sViewsWithIds.put(R.id.yushou_layout_right_start, 17);
        sViewsWithIds.put(R.id.yushou_layout_right_end, 18);
        sViewsWithIds.put(R.id.yushou_layout_right_daojishi_layout, 19);
        sViewsWithIds.put(R.id.yushou_layout_right_daojishi_title, 20);
        sViewsWithIds.put(R.id.yushou_layout_right_daojishi_tian, 21);
        sViewsWithIds.put(R.id.yushou_layout_right_daojishi_shi, 22);
        sViewsWithIds.put(R.id.yushou_layout_right_daojishi_fen, 23);
        sViewsWithIds.put(R.id.yushou_layout_right_daojishi_miao, 24);
        sViewsWithIds.put(R.id.super_text, 25);
        sViewsWithIds.put(R.id.guize, 26);
        sViewsWithIds.put(R.id.top2, 27);
        sViewsWithIds.put(R.id.tmall_logo, 28);
        sViewsWithIds.put(R.id.ptitle, 29);
        sViewsWithIds.put(R.id.price, 30);
        sViewsWithIds.put(R.id.jiang, 31);
        sViewsWithIds.put(R.id.old_price, 32);
        sViewsWithIds.put(R.id.xiaoliang, 33);
        sViewsWithIds.put(R.id.top3, 34);
        sViewsWithIds.put(R.id.youhuiquan, 35);
        sViewsWithIds.put(R.id.youhuiquan_shijian, 36);
        sViewsWithIds.put(R.id.product_view_1, 37);
        sViewsWithIds.put(R.id.top5, 38);
        sViewsWithIds.put(R.id.company, 39);
        sViewsWithIds.put(R.id.company_name, 40);
        sViewsWithIds.put(R.id.miaoshu1, 41);
        sViewsWithIds.put(R.id.miaoshu2, 42);
        sViewsWithIds.put(R.id.miaoshu3, 43);
        sViewsWithIds.put(R.id.product_view_2, 44);
        sViewsWithIds.put(R.id.similar_recycler, 45);
        sViewsWithIds.put(R.id.product_view_3, 46);
        sViewsWithIds.put(R.id.top6, 47);
        sViewsWithIds.put(R.id.detail_webview, 48);
        sViewsWithIds.put(R.id.fanhuishouye_image, 49);
        sViewsWithIds.put(R.id.fanhuishouyeg_text, 50);
        sViewsWithIds.put(R.id.product_is_shoucang_image, 51);
        sViewsWithIds.put(R.id.product_is_shoucang_text, 52);
        sViewsWithIds.put(R.id.fenxiang_zhuan, 53);
        sViewsWithIds.put(R.id.goumai_sheng, 54);
    }

    /**
     * Passes 0 to the superclass as the count of observable fields, which is why onFieldChange has
     * nothing to handle.
     */
    public ActivityProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Allocates 55 slots, indexes 0 to 54. Slots 0 to 8 have no sViewsWithIds entry, so
        // mapBindings finds those views by their binding tags; these are the root plus the eight
        // clickable views.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        // Clears the binding tag that located this view, the same step every view from slots 0 to
        // 8 gets; views placed by id keep their tags.
        this.back.setTag(null);
        this.company = (ImageView) bindings[39];
        this.companyName = (TextView) bindings[40];
        this.cycle = (ImageCycleView) bindings[10];
        this.detailWebview = (WebView) bindings[48];
        this.fanhuishouye = (LinearLayout) bindings[5];
        this.fanhuishouye.setTag(null);
        this.fanhuishouyeImage = (ImageView) bindings[49];
        this.fanhuishouyegText = (TextView) bindings[50];
        this.fenxiangZhuan = (TextView) bindings[53];
        this.goumaiSheng = (TextView) bindings[54];
        this.guize = (TextView) bindings[26];
        this.jiang = (TextView) bindings[31];
        this.left = (LinearLayout) bindings[7];
        this.left.setTag(null);
        this.lingqu = (TextView) bindings[2];
        this.lingqu.setTag(null);
        this.miaoshu1 = (TextView) bindings[41];
        this.miaoshu2 = (TextView) bindings[42];
        this.miaoshu3 = (TextView) bindings[43];
        // Slot 0 is the root view passed to the constructor, the same view bind checked the tag
        // of.
        this.myviewgroup = (RelativeLayout) bindings[0];
        this.myviewgroup.setTag(null);
        this.oldPrice = (TextView) bindings[32];
        this.price = (TextView) bindings[30];
        this.productIsShoucangImage = (ImageView) bindings[51];
        this.productIsShoucangLayout = (LinearLayout) bindings[6];
        this.productIsShoucangLayout.setTag(null);
        this.productIsShoucangText = (TextView) bindings[52];
        this.productView1 = (View) bindings[37];
        this.productView2 = (View) bindings[44];
        this.productView3 = (View) bindings[46];
        this.ptitle = (TextView) bindings[29];
        this.right = (LinearLayout) bindings[8];
        this.right.setTag(null);
        this.shou = (ImageView) bindings[3];
        this.shou.setTag(null);
        this.similarRecycler = (EasyRecyclerView) bindings[45];
        this.superText = (TextView) bindings[25];
        this.tmallLogo = (ImageView) bindings[28];
        this.top = (RelativeLayout) bindings[9];
        this.top1 = (LinearLayout) bindings[1];
        this.top1.setTag(null);
        this.top2 = (LinearLayout) bindings[27];
        this.top3 = (LinearLayout) bindings[34];
        this.top5 = (RelativeLayout) bindings[38];
        this.top6 = (LinearLayout) bindings[47];
        this.xiaoliang = (TextView) bindings[33];
        this.youhuiquan = (TextView) bindings[35];
        this.youhuiquanShijian = (TextView) bindings[36];
        this.yushouLayout = (RelativeLayout) bindings[11];
        this.yushouLayoutDanwei = (TextView) bindings[12];
        this.yushouLayoutRight = (RelativeLayout) bindings[15];
        this.yushouLayoutRightDaojishiFen = (TextView) bindings[23];
        this.yushouLayoutRightDaojishiLayout = (LinearLayout) bindings[19];
        this.yushouLayoutRightDaojishiMiao = (TextView) bindings[24];
        this.yushouLayoutRightDaojishiShi = (TextView) bindings[22];
        this.yushouLayoutRightDaojishiTian = (TextView) bindings[21];
        this.yushouLayoutRightDaojishiTitle = (TextView) bindings[20];
        this.yushouLayoutRightEnd = (TextView) bindings[18];
        this.yushouLayoutRightStart = (TextView) bindings[17];
        this.yushouLayoutRightStartEndLayout = (LinearLayout) bindings[16];
        this.yushouLayoutYufujin = (TextView) bindings[13];
        this.yushouLayoutYufujinTitle = (TextView) bindings[14];
        // Attaches this binding to the root so the data binding library can find it again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 4);
        // Listeners must exist before invalidateAll, because the rebind it requests attaches them
        // to the views.
        mCallback56 = new OnClickListener(this, 5);
        mCallback52 = new OnClickListener(this, 1);
        mCallback54 = new OnClickListener(this, 3);
        mCallback53 = new OnClickListener(this, 2);
        mCallback59 = new OnClickListener(this, 8);
        mCallback57 = new OnClickListener(this, 6);
        mCallback58 = new OnClickListener(this, 7);
        // Schedules the first executeBindings pass, which wires up all eight click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.events is the same id setEvents reports through notifyPropertyChanged. Any other id
        // returns false. A non-null variable that is not a ProductActivity throws
        // ClassCastException in the cast.
        if (BR.events == variableId) {
            setEvents((ProductActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; later taps are then ignored by the null checks in _internalCallbackOnClick.
     */
    public void setEvents(@Nullable ProductActivity Events) {
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.events);
        // A rebind runs with only bit 0x1 set, and executeBindings attaches nothing for it, since
        // the existing listeners already read the new mEvents on each tap.
        super.requestRebind();
    }
    @Nullable
    public ProductActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setEvents or invalidateAll call
        // made during this pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductActivity events = mEvents;

        // Pairs each view with its callback id: top1 1, lingqu 2, shou 3, back 4, fanhuishouye 5,
        // productIsShoucangLayout 6, left 7, right 8.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(mCallback55);
            this.fanhuishouye.setOnClickListener(mCallback56);
            this.left.setOnClickListener(mCallback58);
            this.lingqu.setOnClickListener(mCallback53);
            this.productIsShoucangLayout.setOnClickListener(mCallback57);
            this.right.setOnClickListener(mCallback59);
            this.shou.setOnClickListener(mCallback54);
            this.top1.setOnClickListener(mCallback52);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ProductActivity events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;

                // When setEvents has not been called yet, or was called with null, the tap is
                // silently dropped instead of throwing.
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ProductActivity events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ProductActivity events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ProductActivity events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            // Case order in a switch does not matter; 6 before 5 behaves the same as numeric
            // order.
            case 6: {
                // localize variables for thread safety
                ProductActivity events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ProductActivity events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ProductActivity events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ProductActivity events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;

                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root when attachToRoot is true and returns the
        // binding it creates for the layout.
        return DataBindingUtil.<ActivityProductBinding>inflate(inflater, R.layout.activity_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_product, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductBinding bind(@NonNull View view) {
        // Binds with the library's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_product carries this tag; any other view, or one with a null tag,
        // fails here before mapBindings could misread its children. For example, a null tag gives
        // the message "view tag isn't correct on view:null".
        if (!"layout/activity_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, and its constructor invalidates it, so the listeners are
        // attached on the first executeBindings pass.
        return new ActivityProductBinding(bindingComponent, view);
    }
}
