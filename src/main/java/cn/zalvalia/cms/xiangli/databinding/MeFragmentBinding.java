/*
 * Binds the views of the me_fragment layout to typed fields and routes taps on fifteen of them to
 * one MeFragment handler. The constructor maps the inflated tree into a 35-slot array and keeps
 * each view in a field. It builds one click listener per tappable view, each with a source id from
 * 1 to 15, and then calls invalidateAll. That schedules executeBindings, which attaches the
 * listeners. Every tap then enters _internalCallbackOnClick, which passes the clicked view to the
 * handler's onClick if one has been set through setEvents or setVariable. After construction, the
 * dirty-flag word shared by these methods is read and changed only under the object's lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.fragment.MeFragment;

import uwant.com.mylibrary.view.CircleImage;

public class MeFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that need no binding work to slots 16 to 34 of the bindings
     * array. Slots 0 to 15 hold the root and the fifteen tapped views, which are not listed here.
     * Each slot must match the index the constructor reads, or the cast there fails or picks the
     * wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toubu, 16);
        sViewsWithIds.put(R.id.head_title, 17);
        sViewsWithIds.put(R.id.real, 18);
        sViewsWithIds.put(R.id.name, 19);
        sViewsWithIds.put(R.id.huiyuandengji, 20);
        sViewsWithIds.put(R.id.desc, 21);
        sViewsWithIds.put(R.id.invate_code, 22);
        sViewsWithIds.put(R.id.leijishouyi_title, 23);
        sViewsWithIds.put(R.id.leijishouyi, 24);
        sViewsWithIds.put(R.id.benyuyugu_title, 25);
        sViewsWithIds.put(R.id.benyuyugu, 26);
        sViewsWithIds.put(R.id.shangyueyugu_title, 27);
        sViewsWithIds.put(R.id.shangyueyugu, 28);
        sViewsWithIds.put(R.id.wodeyue_title, 29);
        sViewsWithIds.put(R.id.wodeyue, 30);
        sViewsWithIds.put(R.id.shiyonggongju, 31);
        sViewsWithIds.put(R.id.kftext, 32);
        sViewsWithIds.put(R.id.yqrtext, 33);
        sViewsWithIds.put(R.id.banben, 34);
    }
    // views
    @NonNull
    public final TextView banben;
    @NonNull
    public final TextView benyuyugu;
    @NonNull
    public final TextView benyuyuguTitle;
    @NonNull
    public final TextView copy;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView headTitle;
    @NonNull
    public final RelativeLayout huiyuandengji;
    @NonNull
    public final TextView invateCode;
    @NonNull
    public final LinearLayout kefu;
    @NonNull
    public final TextView kftext;
    @NonNull
    public final TextView leijishouyi;
    @NonNull
    public final TextView leijishouyiTitle;
    /**
     * Root of the layout, held in slot 0 and reachable through getRoot. The constructor clears its
     * tag along with the tags of the tapped views.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mytuandui;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout order;
    @NonNull
    public final CircleImage real;
    @NonNull
    public final TextView shangyueyugu;
    @NonNull
    public final TextView shangyueyuguTitle;
    @NonNull
    public final TextView shiyonggongju;
    @NonNull
    public final LinearLayout shoucang;
    @NonNull
    public final LinearLayout sr;
    @NonNull
    public final TextView tixianText;
    @NonNull
    public final RelativeLayout toubu;
    @NonNull
    public final LinearLayout tuandui;
    @NonNull
    public final LinearLayout user;
    @NonNull
    public final LinearLayout version;
    @NonNull
    public final TextView wodeyue;
    @NonNull
    public final TextView wodeyueTitle;
    @NonNull
    public final LinearLayout xinrenbikan;
    @NonNull
    public final LinearLayout yanqinghaoyou;
    @NonNull
    public final LinearLayout yaoqingren;
    @NonNull
    public final TextView yqrtext;
    @NonNull
    public final LinearLayout zuji;
    // variables
    @Nullable
    private MeFragment mEvents;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener carries a source id from 1 to 15 that equals the bindings slot of the view it
     * is attached to, such as id 2 for copy. The number in the field name plays no part in
     * routing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Bit 0x1 marks a new events value and bit 0x2 marks a full invalidation. Starting at -1 makes
     * hasPendingBindings report true before the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns the flags rather than ORing them, so a pending 0x1 bit from
                // setEvents is replaced. Nothing is lost, because executeBindings acts only on
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of running it inside this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x1 bit that executeBindings does not
            // act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only BR.events is accepted. Any other id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3 is the binding id of the "events" variable
            if (BR.events == variableId) {
                // The cast throws ClassCastException if a non-null value of another type arrives
                // with BR.events. A null value is accepted and clears the handler.
                setEvents((MeFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The handler is stored in mEvents, which listeners read at click time, so a new value takes
     * effect on the next tap even before a rebind runs.
     */
    public void setEvents(@Nullable MeFragment Events) {
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the events property changed, then requests a
        // rebind.
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }
    @Nullable
    public MeFragment getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the zero passed to the superclass
        // constructor, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setEvents or invalidateAll
            // that arrives while this pass runs sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeFragment events = mEvents;
        // Listeners are attached only on a pass that follows invalidateAll. For example, after the
        // constructor the flags are 0x2, and a setEvents before the first pass makes them 0x3.
        // This pass sees bit 0x2 and wires all fifteen views. A later setEvents alone gives 0x1
        // and skips this block, which works because the listener objects never change.
        if ((dirtyFlags & 0x2L) != 0) {
                    // events.onClick()
            this.copy.setOnClickListener(mCallback38);
            this.head.setOnClickListener(mCallback37);
            this.kefu.setOnClickListener(mCallback49);
            this.mytuandui.setOnClickListener(mCallback43);
            this.order.setOnClickListener(mCallback41);
            this.shoucang.setOnClickListener(mCallback44);
            this.sr.setOnClickListener(mCallback40);
            this.tixianText.setOnClickListener(mCallback39);
            this.tuandui.setOnClickListener(mCallback42);
            this.user.setOnClickListener(mCallback48);
            this.version.setOnClickListener(mCallback51);
            this.xinrenbikan.setOnClickListener(mCallback46);
            this.yanqinghaoyou.setOnClickListener(mCallback47);
            this.yaoqingren.setOnClickListener(mCallback50);
            this.zuji.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // events
        MeFragment events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        // Every source id from 1 to 15 takes the same action, so the handler's onClick must tell
        // the views apart by the View it receives. An id outside that range does nothing.
        switch(sourceId) {
            case 3: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                // With a null handler, whether before setEvents is called or after null is passed,
                // the tap is ignored instead of throwing.
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from mCallback43, which is attached to mytuandui.
            case 7: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from mCallback44 on shoucang.
            case 8: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 1 comes from mCallback37 on head, the first slot after the root.
            case 1: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 14 comes from mCallback50 on yaoqingren.
            case 14: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from mCallback46 on xinrenbikan. The order of the cases has no
            // effect, since each one ends in break.
            case 10: {
                // events.onClick(callbackArg_0)
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
        }
    }


    // Creates a new instance of this data binding object
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding for it.
        return DataBindingUtil.<MeFragmentBinding>inflate(inflater, cn.zalvalia.cms.xiangli.R.layout.me_fragment, root, attachToRoot, bindingComponent);
    }
    // Creates a new instance of this data binding object
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root element's layout parameters
        // are not resolved against any parent. The caller adds the returned root view itself.
        return bind(inflater.inflate(cn.zalvalia.cms.xiangli.R.layout.me_fragment, null, false), bindingComponent);
    }
    // binds the data binding object
    @NonNull
    public static MeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/me_fragment_0" from inflation, otherwise a
        // RuntimeException is thrown. Because the constructor clears the root's tag, a view
        // already bound through this method also fails this check if it is bound again.
        if (!"layout/me_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeFragmentBinding(bindingComponent, view);
    }
    public MeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree and fills 35 slots: slot 0 is the root, slots 1 to 15 are the
        // tapped views, and slots 16 to 34 are the views listed in sViewsWithIds. No included
        // layouts are mapped, since sIncludes is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.banben = (TextView) bindings[34];
        this.benyuyugu = (TextView) bindings[26];
        this.benyuyuguTitle = (TextView) bindings[25];
        this.copy = (TextView) bindings[2];
        // Each view in slots 0 to 15 has its tag cleared once it is mapped; the views from
        // sViewsWithIds are left as they are.
        this.copy.setTag(null);
        this.desc = (TextView) bindings[21];
        this.head = (ImageView) bindings[1];
        this.head.setTag(null);
        this.headTitle = (TextView) bindings[17];
        this.huiyuandengji = (RelativeLayout) bindings[20];
        this.invateCode = (TextView) bindings[22];
        this.kefu = (LinearLayout) bindings[13];
        this.kefu.setTag(null);
        this.kftext = (TextView) bindings[32];
        this.leijishouyi = (TextView) bindings[24];
        this.leijishouyiTitle = (TextView) bindings[23];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mytuandui = (LinearLayout) bindings[7];
        this.mytuandui.setTag(null);
        this.name = (TextView) bindings[19];
        this.order = (LinearLayout) bindings[5];
        this.order.setTag(null);
        this.real = (CircleImage) bindings[18];
        this.shangyueyugu = (TextView) bindings[28];
        this.shangyueyuguTitle = (TextView) bindings[27];
        this.shiyonggongju = (TextView) bindings[31];
        this.shoucang = (LinearLayout) bindings[8];
        this.shoucang.setTag(null);
        this.sr = (LinearLayout) bindings[4];
        this.sr.setTag(null);
        this.tixianText = (TextView) bindings[3];
        this.tixianText.setTag(null);
        this.toubu = (RelativeLayout) bindings[16];
        this.tuandui = (LinearLayout) bindings[6];
        this.tuandui.setTag(null);
        this.user = (LinearLayout) bindings[12];
        this.user.setTag(null);
        this.version = (LinearLayout) bindings[15];
        this.version.setTag(null);
        this.wodeyue = (TextView) bindings[30];
        this.wodeyueTitle = (TextView) bindings[29];
        this.xinrenbikan = (LinearLayout) bindings[10];
        this.xinrenbikan.setTag(null);
        this.yanqinghaoyou = (LinearLayout) bindings[11];
        this.yanqinghaoyou.setTag(null);
        this.yaoqingren = (LinearLayout) bindings[14];
        this.yaoqingren.setTag(null);
        this.yqrtext = (TextView) bindings[33];
        this.zuji = (LinearLayout) bindings[9];
        this.zuji.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 3);
        mCallback43 = new OnClickListener(this, 7);
        mCallback42 = new OnClickListener(this, 6);
        mCallback44 = new OnClickListener(this, 8);
        mCallback49 = new OnClickListener(this, 13);
        mCallback37 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 4);
        mCallback38 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 5);
        mCallback47 = new OnClickListener(this, 11);
        mCallback50 = new OnClickListener(this, 14);
        mCallback48 = new OnClickListener(this, 12);
        mCallback51 = new OnClickListener(this, 15);
        mCallback45 = new OnClickListener(this, 9);
        mCallback46 = new OnClickListener(this, 10);
        // Sets the flags to 0x2 and requests a rebind, which is what first attaches the fifteen
        // listeners. Without this call, taps would do nothing until something else invalidated the
        // binding.
        invalidateAll();
    }
}
