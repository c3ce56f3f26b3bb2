/*
 * Base for the app's fragments. onCreateView records the host as a BaseActivity when it is one,
 * looks up the input method service, then hands view creation to the subclass's initView. It also
 * supplies shared helpers: hiding the keyboard, wiring a header's back control to finish the
 * activity, and one reusable progress dialog controlled by showDialog and dismissDialog.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.BaseActivity;

import uwant.com.mylibrary.view.HeadView;
import uwant.com.mylibrary.view.MyProgressDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * Remains null when the host activity is not a BaseActivity.
     */
    BaseActivity act;
    private MyProgressDialog progressDialog;
    private LinearLayout back;
    protected InputMethodManager inputMethodManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof BaseActivity) {
            act = (BaseActivity) getActivity();
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return initView();
    }

    /**
     * Called on every onCreateView; subclasses may return a cached view to keep their state.
     */
    public abstract View initView();

    /**
     * Shorthand for looking up a view by id inside v.
     */
    public View f(int id, View v) {
        return v.findViewById(id);
    }

    public void hideSoftKeyboard() {
        // Does nothing when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or no view has
        // focus, since a window token is needed. HIDE_NOT_ALWAYS keeps a keyboard that was shown
        // with SHOW_FORCED.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity()
                        .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * If the header has no back layout, no listener is set and the back control does nothing.
     */
    public void finish(HeadView headView) {
        back = headView.findViewById(R.id.commont_head_back_layout);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
    }

    public void dismissDialog() {
        // Nothing happens once the fragment has left its activity or while the activity is
        // finishing. Otherwise the reference is cleared, so the next showDialog builds a new dialog.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * A null message becomes 加载中. One dialog instance is reused across calls until dismissDialog
     * clears it. No dialog shows once the fragment has left its activity.
     */
    public void showDialog(CharSequence msg) {
        if (msg == null) {
            msg = "加载中";
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new MyProgressDialog(getActivity());
            }
            // show runs before setMessage, so a reused dialog briefly shows its previous text.
            progressDialog.show();
            progressDialog.setMessage(msg);
        }
    }
}
