/*
 * Binds the inflated activity_qian_dao layout to typed view fields and holds one QianDaoActivity
 * variable. The static inflate overloads either inflate the layout themselves and pass the root to
 * bind, or hand the whole job to DataBindingUtil; bind checks the root's layout tag before the
 * constructor runs. The constructor fills a 22-slot array through mapBindings, using the id table
 * built in the static block, and casts each slot to its field. A dirty-flag word, guarded by
 * synchronizing on the binding, records pending work: invalidateAll sets it and executeBindings
 * reads and clears it, with no view values applied in between.
 */
package cn.zalvalia.cms.xiangli.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.zalvalia.cms.xiangli.BR;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.QianDaoActivity;

public class ActivityQianDaoBinding extends ViewDataBinding
{
    /**
     * No included layouts, so mapBindings resolves only the ids listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup from a layout view id to its slot in the array mapBindings returns, filled once by
     * the static initializer before any binding is built.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    /**
     * Slots run from 1 to 21 with no gaps because slot 0 belongs to the root view. A new view
     * would take slot 22, and the size 22 passed to mapBindings would have to grow with it.
     */
    static
    {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.qian_dao_success, 2);
        sViewsWithIds.put(R.id.qian_dao_success_text, 3);
        sViewsWithIds.put(R.id.qiandao_zong, 4);
        sViewsWithIds.put(R.id.qian_dao_issuccess, 5);
        sViewsWithIds.put(R.id.qiandao_first_success, 6);
        sViewsWithIds.put(R.id.qiandao_first_issuccess, 7);
        sViewsWithIds.put(R.id.qiandao_second_success, 8);
        sViewsWithIds.put(R.id.qiandao_second_issuccess, 9);
        sViewsWithIds.put(R.id.qiandao_third_success, 10);
        sViewsWithIds.put(R.id.qiandao_third_issuccess, 11);
        sViewsWithIds.put(R.id.qiandao_fourth_success, 12);
        sViewsWithIds.put(R.id.qiandao_fourth_issuccess, 13);
        sViewsWithIds.put(R.id.qiandao_fifth_success, 14);
        sViewsWithIds.put(R.id.qiandao_fifth_issuccess, 15);
        sViewsWithIds.put(R.id.qiandao_six_success, 16);
        sViewsWithIds.put(R.id.qiandao_six_issuccess, 17);
        sViewsWithIds.put(R.id.qiandao_seven_success, 18);
        sViewsWithIds.put(R.id.qiandao_seven_issuccess, 19);
        sViewsWithIds.put(R.id.qianao_tishi, 20);
        sViewsWithIds.put(R.id.qiandao_jifenduihuan, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout back;
    @NonNull
    public final android.widget.ImageView qianDaoIssuccess;
    @NonNull
    public final android.widget.ImageView qianDaoSuccess;
    @NonNull
    public final android.widget.TextView qianDaoSuccessText;
    @NonNull
    public final android.widget.TextView qianaoTishi;
    @NonNull
    public final android.widget.ImageView qiandaoFifthIssuccess;
    @NonNull
    public final android.widget.ImageView qiandaoFifthSuccess;
    @NonNull
    public final android.widget.ImageView qiandaoFirstIssuccess;
    @NonNull
    public final android.widget.ImageView qiandaoFirstSuccess;
    @NonNull
    public final android.widget.ImageView qiandaoFourthIssuccess;
    @NonNull
    public final android.widget.ImageView qiandaoFourthSuccess;
    @NonNull
    public final ImageView qiandaoJifenduihuan;
    @NonNull
    public final android.widget.ImageView qiandaoSecondIssuccess;
    @NonNull
    public final android.widget.ImageView qiandaoSecondSuccess;
    @NonNull
    public final android.widget.ImageView qiandaoSevenIssuccess;
    @NonNull
    public final android.widget.ImageView qiandaoSevenSuccess;
    @NonNull
    public final android.widget.ImageView qiandaoSixIssuccess;
    @NonNull
    public final android.widget.ImageView qiandaoSixSuccess;
    @NonNull
    public final android.widget.ImageView qiandaoThirdIssuccess;
    @NonNull
    public final android.widget.ImageView qiandaoThirdSuccess;
    @NonNull
    public final android.widget.TextView qiandaoZong;
    // variables
    @Nullable
    private QianDaoActivity mQiandao;
    // status
    private long mDirtyFlags = 0xffffffffffffffffL;
    // directly bound views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    @NonNull
	public static ActivityQianDaoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * parent, then hands it to bind for the tag check.
     */
    @NonNull
	public static ActivityQianDaoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_qian_dao, null, false), bindingComponent);
	}
    @NonNull
	public static ActivityQianDaoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    /**
     * DataBindingUtil inflates and builds the binding itself; the cast succeeds only if the
     * binding it creates for this layout is this class.
     */
    @NonNull
	public static ActivityQianDaoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (ActivityQianDaoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_qian_dao, root, attachToRoot, bindingComponent);
	}
    @NonNull
	public static ActivityQianDaoBinding bind(@NonNull android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    /**
     * The root of this layout carries this tag after inflation. Any other view fails with a
     * RuntimeException showing the tag found, and so does a root already bound, because the
     * constructor clears its tag.
     */
    @NonNull
	public static ActivityQianDaoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/activity_qian_dao_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityQianDaoBinding(bindingComponent, view);
	}
    /**
     * Passing 0 to super declares no observable fields, which is why onFieldChange has nothing to
     * handle.
     */
    public ActivityQianDaoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    	super(bindingComponent, root, 0);
		// Walks the tree under root, putting the root at slot 0 and each view whose id is in
		// sViewsWithIds at its mapped slot, for example R.id.back at slot 1.
		final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.back = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, since that tag only served the check in bind.
        this.mboundView0.setTag(null);
        this.qianDaoIssuccess = (android.widget.ImageView) bindings[5];
        this.qianDaoSuccess = (android.widget.ImageView) bindings[2];
        this.qianDaoSuccessText = (android.widget.TextView) bindings[3];
        this.qianaoTishi = (android.widget.TextView) bindings[20];
        this.qiandaoFifthIssuccess = (android.widget.ImageView) bindings[15];
        this.qiandaoFifthSuccess = (android.widget.ImageView) bindings[14];
        this.qiandaoFirstIssuccess = (android.widget.ImageView) bindings[7];
        this.qiandaoFirstSuccess = (android.widget.ImageView) bindings[6];
        this.qiandaoFourthIssuccess = (android.widget.ImageView) bindings[13];
        this.qiandaoFourthSuccess = (android.widget.ImageView) bindings[12];
        this.qiandaoJifenduihuan = (android.widget.ImageView) bindings[21];
        this.qiandaoSecondIssuccess = (android.widget.ImageView) bindings[9];
        this.qiandaoSecondSuccess = (android.widget.ImageView) bindings[8];
        this.qiandaoSevenIssuccess = (android.widget.ImageView) bindings[19];
        this.qiandaoSevenSuccess = (android.widget.ImageView) bindings[18];
        this.qiandaoSixIssuccess = (android.widget.ImageView) bindings[17];
        this.qiandaoSixSuccess = (android.widget.ImageView) bindings[16];
        this.qiandaoThirdIssuccess = (android.widget.ImageView) bindings[11];
        this.qiandaoThirdSuccess = (android.widget.ImageView) bindings[10];
        this.qiandaoZong = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // 0x2 is the only flag this class sets. The write holds the same lock as executeBindings,
        // so it cannot interleave with the clearing there.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass that ends in executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has cleared the word: 0x2 after
        // invalidateAll gives true, and 0 after the pass gives false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    @SuppressWarnings("deprecation")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.qiandao is accepted. Any other id returns false and leaves the state
        // unchanged. A non-null value of the wrong type throws ClassCastException.
        if (BR.qiandao == variableId) {
            // A null variable passes the cast and clears the stored reference.
            setQiandao((QianDaoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, and
     * executeBindings reads nothing from it.
     */
    public void setQiandao(@Nullable QianDaoActivity Qiandao) {
        this.mQiandao = Qiandao;
    }
    @Nullable
    public QianDaoActivity getQiandao() {
        return mQiandao;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a flag set while the pass runs is kept
        // for the next one. No view values are set from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
