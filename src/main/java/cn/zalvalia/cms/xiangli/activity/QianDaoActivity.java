/*
 * Loads a summary from a GET endpoint each time the screen resumes and fills in a total, a day
 * count, a description and a seven-slot weekly grid. A button posts to a second endpoint and
 * redraws the same views from that reply. Both requests carry the application's stored token and
 * share one progress dialog: it is shown before each request and dismissed in both onSuccess and
 * onFinished. A second button opens DuiHuanActivity, or LoginActivity when no token is stored.
 * getData and qiandao drive the same "done" views, so whichever reply arrives last decides what is
 * visible.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.qiandao.PointsWeekBean;
import cn.zalvalia.cms.xiangli.bean.qiandao.QianDaoDataBean;
import cn.zalvalia.cms.xiangli.bean.qiandao.QianDaoSuccessBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityQianDaoBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

/**
 * 签到
 */
public class QianDaoActivity extends BaseActivity<ActivityQianDaoBinding> {
    /**
     * Only stores the resource id in the inherited layoutId field; BaseActivity is expected to
     * inflate it into binding.
     */
    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_qian_dao;
    }

    /**
     * Wires the three click handlers only; data loading is left to onResume so that it repeats
     * each time the screen comes back to the foreground.
     */
    @Override
    protected void onCreate() {
        setbarfull();


        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The button's visibility is set by the replies from getData and qiandao, so it is
        // normally reachable only while the server reports tasks remaining.
        binding.qianDaoIssuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qiandao();
            }
        });
        binding.qiandaoJifenduihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-token check covers both null and "", since TextUtils.isEmpty returns
                // true for either; only this button checks the token, while the two requests send
                // whatever getToken returns.
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                    startActivity(new Intent(ctx, LoginActivity.class));
                }else {
                    Intent intent = new Intent(ctx, DuiHuanActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Android calls onResume each time the activity returns to the foreground, for example after
     * LoginActivity or DuiHuanActivity finishes, so the total and the weekly grid are refetched
     * from the server each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }


    /**
     * Posts the action with an empty parameter map and the user's token, then updates the views
     * from the QianDaoSuccessBean reply. On success the button is hidden and the total is shown;
     * on a server-side failure the button is shown again and the server message is toasted.
     */
    private void qiandao() {
        // The dialog opened here is dismissed in onSuccess and again in onFinished.
        showDialog(null);
        Map<String, Object> params = new HashMap();
        ApiManager.Post("https://api.shop.example/api/points/tasks/do", params, new MyCallBack<CommonBeanBase<QianDaoSuccessBean>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<QianDaoSuccessBean> result) {
                        super.onSuccess(result);
                        dismissDialog();
                        if (result != null) {
                            if (result.isSuccess()) {
                                // A successful reply without a payload leaves every view as it
                                // was, including the button, so the user can tap it again.
                                if (result.getResult() == null) {
                                    return;
                                }
                                // This mirrors getData's "no tasks left" branch;
                                // qianDaoSuccessText only changes visibility here, so it keeps the
                                // day count last written by getData.
                                binding.qianDaoSuccessText.setVisibility(View.VISIBLE);
                                binding.qianDaoSuccess.setVisibility(View.VISIBLE);
                                binding.qiandaoZong.setVisibility(View.VISIBLE);
                                binding.qianDaoIssuccess.setVisibility(View.GONE);
                                // The label is rebuilt from the fresh total in the reply,
                                // replacing the text getData set earlier.
                                binding.qiandaoZong.setText("用户总积分：" + result.getResult().getTotal_points());
                            } else {
                                binding.qianDaoSuccessText.setVisibility(View.GONE);
                                binding.qianDaoSuccess.setVisibility(View.GONE);
                                binding.qiandaoZong.setVisibility(View.GONE);
                                binding.qianDaoIssuccess.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(ctx, result.getMsg());
                            }

                            // Reached from both branches, so a failed reply that still carries a
                            // payload also redraws the weekly grid.
                            if (result.getResult() == null) {
                                return;
                            }
                            // The weekly list is handled exactly as in getData: each index from 0
                            // to 6 selects one pair of views in the grid.
                            List<PointsWeekBean> points_week = result.getResult().getPoints_week();
                            // A null or empty list leaves the grid untouched, so the grid keeps
                            // whatever the previous reply drew.
                            if (points_week != null && points_week.size() > 0)
                                for (int i = 0; i < points_week.size(); i++) {
                                    PointsWeekBean pointsWeekBean = points_week.get(i);
                                    int is_sign = pointsWeekBean.getIs_sign();
                                    // Only is_sign == 1 counts as marked; 0 or any other value
                                    // shows the Issuccess view. For example, flags [1,1,0] show
                                    // the Success view in slots one and two and the Issuccess view
                                    // in slot three, and slots four to seven stay as they were.
                                    // Entries past index 6 match no branch and are skipped.
                                    if (i == 0) {
                                        if (is_sign == 1) {
                                            binding.qiandaoFirstSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoFirstIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoFirstSuccess.setVisibility(View.GONE);
                                            binding.qiandaoFirstIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 1) {
                                        if (is_sign == 1) {
                                            binding.qiandaoSecondSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoSecondIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoSecondSuccess.setVisibility(View.GONE);
                                            binding.qiandaoSecondIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 2) {
                                        if (is_sign == 1) {
                                            binding.qiandaoThirdSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoThirdIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoThirdSuccess.setVisibility(View.GONE);
                                            binding.qiandaoThirdIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 3) {
                                        if (is_sign == 1) {
                                            binding.qiandaoFourthSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoFourthIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoFourthSuccess.setVisibility(View.GONE);
                                            binding.qiandaoFourthIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 4) {
                                        if (is_sign == 1) {
                                            binding.qiandaoFifthSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoFifthIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoFifthSuccess.setVisibility(View.GONE);
                                            binding.qiandaoFifthIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 5) {
                                        if (is_sign == 1) {
                                            binding.qiandaoSixSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoSixIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoSixSuccess.setVisibility(View.GONE);
                                            binding.qiandaoSixIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 6) {
                                        if (is_sign == 1) {
                                            binding.qiandaoSevenSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoSevenIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoSevenSuccess.setVisibility(View.GONE);
                                            binding.qiandaoSevenIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                        }
                    }

                    // onFinished dismisses the dialog on every outcome, including failures where
                    // onSuccess is never called.
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        dismissDialog();

                    }
                },
                MyApplication.getInstance()

                        .getToken()
        );

    }


    /**
     * Fetches the summary with an empty query map and the token, then writes the total, the day
     * count and the description, chooses between the button and the "done" views, and redraws the
     * weekly grid.
     */
    private void getData() {
        Map<String, String> params = new HashMap();

        // Each resume opens a new dialog, which the callbacks below dismiss.
        showDialog(null);
        ApiManager.Get("https://api.shop.example/api/points/tasks/info", params, new MyCallBack<CommonBeanBase<QianDaoDataBean>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<QianDaoDataBean> result) {
                        super.onSuccess(result);
                        dismissDialog();
                        // A null reply or a null payload skips every update, so the views keep
                        // their layout defaults or the values from the previous load.
                        if (result != null && result.getResult() != null) {
                            binding.qiandaoZong.setText("用户总积分：" + result.getResult().getTotal_points());
                            // Prefixing "" turns the numeric day count into a string, so it is set
                            // as text and not passed as a resource id.
                            binding.qianDaoSuccessText.setText("" + result.getResult().getToday_run_day());
                            // The description is set directly, so a null value from the server
                            // clears the label.
                            binding.qianaoTishi.  setText(result.getResult().getType_desc());

                            // A rest_times value of zero or below shows the total and the success
                            // views and hides the button. For example, 0 hides the button and 1
                            // shows it, with the total hidden until the next tap succeeds.
                            if( result.getResult().getRest_times()<=0){
                                binding.qianDaoSuccessText.setVisibility(View.VISIBLE);
                                binding.qianDaoSuccess.setVisibility(View.VISIBLE);
                                binding.qiandaoZong.setVisibility(View.VISIBLE);
                                binding.qianDaoIssuccess.setVisibility(View.GONE);
                            }else {
                                binding.qianDaoSuccessText.setVisibility(View.GONE);
                                binding.qianDaoSuccess.setVisibility(View.GONE);
                                binding.qiandaoZong.setVisibility(View.GONE);
                                binding.qianDaoIssuccess.setVisibility(View.VISIBLE);
                            }

                            // The weekly slots are updated the same way as after qiandao, so a
                            // fresh summary overwrites any grid state left by an earlier tap.
                            List<PointsWeekBean> points_week = result.getResult().getPoints_week();
                            if (points_week != null && points_week.size() > 0)
                                for (int i = 0; i < points_week.size(); i++) {
                                    PointsWeekBean pointsWeekBean = points_week.get(i);
                                    int is_sign = pointsWeekBean.getIs_sign();
                                    // Each index selects one fixed pair of views. When the list
                                    // has fewer than seven entries, the remaining slots keep their
                                    // earlier visibility.
                                    if (i == 0) {
                                        if (is_sign == 1) {
                                            binding.qiandaoFirstSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoFirstIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoFirstSuccess.setVisibility(View.GONE);
                                            binding.qiandaoFirstIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 1) {
                                        if (is_sign == 1) {
                                            binding.qiandaoSecondSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoSecondIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoSecondSuccess.setVisibility(View.GONE);
                                            binding.qiandaoSecondIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 2) {
                                        if (is_sign == 1) {
                                            binding.qiandaoThirdSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoThirdIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoThirdSuccess.setVisibility(View.GONE);
                                            binding.qiandaoThirdIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 3) {
                                        if (is_sign == 1) {
                                            binding.qiandaoFourthSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoFourthIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoFourthSuccess.setVisibility(View.GONE);
                                            binding.qiandaoFourthIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 4) {
                                        if (is_sign == 1) {
                                            binding.qiandaoFifthSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoFifthIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoFifthSuccess.setVisibility(View.GONE);
                                            binding.qiandaoFifthIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 5) {
                                        if (is_sign == 1) {
                                            binding.qiandaoSixSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoSixIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoSixSuccess.setVisibility(View.GONE);
                                            binding.qiandaoSixIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    } else if (i == 6) {
                                        if (is_sign == 1) {
                                            binding.qiandaoSevenSuccess.setVisibility(View.VISIBLE);
                                            binding.qiandaoSevenIssuccess.setVisibility(View.GONE);
                                        } else {
                                            binding.qiandaoSevenSuccess.setVisibility(View.GONE);
                                            binding.qiandaoSevenIssuccess.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                        }
                    }

                    // This dismissal covers replies that never reach onSuccess, so the dialog
                    // opened in getData does not stay on screen.
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        dismissDialog();
                    }
                },
                MyApplication.getInstance().
                        getToken()
        );
    }

}
