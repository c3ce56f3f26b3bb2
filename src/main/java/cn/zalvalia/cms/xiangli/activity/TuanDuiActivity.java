/*
 * Lists the user's team members page by page, from a remote endpoint, in a pull-to-refresh list.
 * Four fields hold the query: market from the two tabs, order from the two sort headers, type from
 * the filter popup, and num as the next page to fetch. Every control that changes the query resets
 * num to 1 and calls getdata. getdata clears the list when num is 1, appends the returned page and
 * advances num. Tapping a row opens a detail screen with that member's fields copied into the
 * intent extras.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.team.TeamBean;
import cn.zalvalia.cms.xiangli.bean.team.TeamDetailBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityTuanDuiBinding;
import cn.zalvalia.cms.xiangli.model.TeamHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.PopWindow;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.TeamItamActivity;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;

public class TuanDuiActivity extends BaseActivity<ActivityTuanDuiBinding> {
    /**
     * Page number of the next request; it starts at 1 and goes up by one after each response that
     * carries data.
     */
    private int num = 1;
    /**
     * Tab choice sent as market: 1 for the tDTiegan tab and 2 for tDPutong.
     */
    private int market = 1;
    /**
     * Sort code sent to the server: 0 until a sort header is tapped, then 1 or 2 from the
     * tDJiarushijian header and 3 or 4 from tDTunfenrenshu.
     */
    private int order;
    /**
     * Filter level from the popup, 0 for all and 1 to 4 for each option.
     */
    private int type = 0;
    private String renshu;
    private String weixin;

    /**
     * Raw-typed adapter that builds a TeamHolder for every row, whatever the view type.
     */
    public RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new TeamHolder(parent);
        }
    };

    @Override
    protected void setContentLayout() {
        this.layoutId = R.layout.activity_tuan_dui;
    }

    /**
     * Each flag flips on every tap of its own header, so taps alternate between that header's two
     * order codes; tapping the other header does not reset it.
     */
    private boolean jiarushijian = false;
    private boolean tunfenrenshu = false;

    @Override
    protected void onCreate() {
        setbarfull();
        Bundle extras = getIntent().getExtras();
        // renshu defaults to the string "0" when the extra is missing.
        renshu = extras.getString("renshu", "0");
        weixin = extras.getString("weixin");

        binding.tDRenshu.setText(renshu);
        binding.tDYaoqingren.setText("邀请人：" + weixin);
        binding.tDRecycle.setEmptyView(R.layout.empty);
        binding.tDRecycle.setAdapter(adapter);
        initProduct();
        initClick();
    }

    /**
     * Created with the activity on the main thread, so the delayed refresh and load-more tasks run
     * there and may touch the views.
     */
    private Handler handler = new Handler();

    private void initClick() {
        binding.mySearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tDSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ctx, TuanDuiSearchActivity.class));
            }
        });

        binding.tDTiegan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tDTiegan.setTextColor(Color.parseColor("#ffffff"));
                binding.tDTiegan.setBackgroundResource(R.drawable.background_me_fragment_circluar);
                binding.tDPutong.setTextColor(Color.parseColor("#000000"));
                binding.tDPutong.setBackgroundResource(0);
                // Switching tabs goes back to page 1, so getdata replaces the list instead of
                // appending to it.
                num = 1;
                market = 1;
                getdata();

            }
        });

        binding.tDPutong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tDPutong.setTextColor(Color.parseColor("#ffffff"));
                binding.tDPutong.setBackgroundResource(R.drawable.background_me_fragment_circluar);
                binding.tDTiegan.setTextColor(Color.parseColor("#000000"));
                binding.tDTiegan.setBackgroundResource(0);
                num = 1;
                market = 2;
                getdata();

            }
        });

        // First tap: the flag is false, so order becomes 1 and the down arrow is highlighted.
        // Second tap: the flag is true, so order becomes 2 and the up arrow is highlighted. The
        // flag flips after each choice.
        binding.tDJiarushijianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 1;
                // Resets both headers to black with plain arrows before this header is
                // highlighted, so only one sort shows as active.
                initVIew();
                binding.tDJiarushijian.setTextColor(getResources().getColor(R.color.red_moren));
                if (jiarushijian) {
                    order = 2;
                    binding.tDJiarushijianTopIm.setImageResource(R.mipmap.top_s);
                } else {
                    order = 1;
                    binding.tDJiarushijianBottomIm.setImageResource(R.mipmap.bottom_s);
                }
                jiarushijian = !jiarushijian;
                getdata();
            }
        });

        // Same toggle as the other header, using order codes 3 and 4 and its own flag.
        binding.tDTunfenrenshuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 1;
                initVIew();
                binding.tDTunfenrenshu.setTextColor(getResources().getColor(R.color.red_moren));
                if (tunfenrenshu) {
                    order = 4;
                    binding.tDTunfenrenshuTopIm.setImageResource(R.mipmap.top_s);
                } else {
                    order = 3;
                    binding.tDTunfenrenshuBottomIm.setImageResource(R.mipmap.bottom_s);
                }
                tunfenrenshu = !tunfenrenshu;
                getdata();
            }
        });

        binding.tDShaixuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpop();
            }
        });

    }

    /**
     * Inflates the filter popup and anchors it under tDBtnLayoutSe. Each option sets type, goes
     * back to page 1, fetches, puts its name on the filter label and dismisses the popup.
     */
    public void showpop() {
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.team_popup, null);
        final PopWindow popupWindow = new PopWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView all = contentView.findViewById(R.id.popup_all);
        TextView vip = contentView.findViewById(R.id.popup_vip);
        TextView hehuoren = contentView.findViewById(R.id.popup_hehuoren);
        // The option for type 2 is hidden, so from this popup type can only be 0, 1, 3 or 4.
        hehuoren.setVisibility(View.GONE);
        TextView zuanshi = contentView.findViewById(R.id.popup_zuanshi);
        TextView wangzhe = contentView.findViewById(R.id.popup_wangzhe);

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                num = 1;
                getdata();
                binding.tDShaixuan.setText("全部");
                popupWindow.dismiss();
            }
        });

        vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                num = 1;
                getdata();
                binding.tDShaixuan.setText("黄金");
                popupWindow.dismiss();
            }
        });

        hehuoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                num = 1;
                getdata();
                binding.tDShaixuan.setText("铂金");
                popupWindow.dismiss();
            }
        });

        zuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                num = 1;
                getdata();
                binding.tDShaixuan.setText("钻石");
                popupWindow.dismiss();
            }
        });

        wangzhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                num = 1;
                getdata();
                binding.tDShaixuan.setText("王者");
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("TeamPopup", "onTouch : ");
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // Gives the popup a background drawable, which the older PopupWindow behavior needs before
        // outside touches can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置好参数之后再show
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAsDropDown(binding.tDBtnLayoutSe);
    }

    /**
     * Puts both sort headers back to their plain state; the header click handlers call it before
     * highlighting their own header.
     */
    public void initVIew() {
        binding.tDTunfenrenshu.setTextColor(getResources().getColor(R.color.black));
        binding.tDJiarushijian.setTextColor(getResources().getColor(R.color.black));
        binding.tDJiarushijianTopIm.setImageResource(R.mipmap.top_iss);
        binding.tDJiarushijianBottomIm.setImageResource(R.mipmap.bottom_iss);
        binding.tDTunfenrenshuTopIm.setImageResource(R.mipmap.top_iss);
        binding.tDTunfenrenshuBottomIm.setImageResource(R.mipmap.bottom_iss);
    }

    private void initProduct() {
        Utils.initListView(this, binding.tDRecycle, new DividerDecoration(Color.parseColor("#f6f6f6"), 10), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                // Waits Contents.REFLASHTIME, then reloads from page 1.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num = 1;
                        getdata();
                    }
                }, Contents.REFLASHTIME);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tDRecycle.setRefreshing(false);
                        // Load-more only fetches once num is past 1, that is, after at least one
                        // response with data; until then it only stops the refresh indicator.
                        if (num != 1) {
                            getdata();
                        }
                    }
                }, 500);
            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows in the adapter are TeamDetailBean items taken from the server pages, so the
                // position indexes straight into the adapter's data.
                List<TeamDetailBean> allData = adapter.getAllData();

                TeamDetailBean teamDetailBean = allData.get(position);
                // Copies each field of the tapped member into a Bundle under its own key for
                // TeamItamActivity to read.
                Intent intent = new Intent(ctx, TeamItamActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("avatar", teamDetailBean.getAvatar());
                bundle.putString("name", teamDetailBean.getName());
                bundle.putString("recommend_code", teamDetailBean.getRecommend_code());
                bundle.putString("register_time", teamDetailBean.getRegister_time());
                bundle.putString("last_month_pre_income", teamDetailBean.getLast_month_pre_income());
                bundle.putString("total_pre_income", teamDetailBean.getTotal_pre_income());
                bundle.putString("wx_account", teamDetailBean.getWx_account());
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
    }

    /**
     * Shows a loading dialog, then requests the current page with market, type, order and page as
     * string parameters, passing the token held by MyApplication.
     */
    public void getdata() {
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("market", market + "");
        map.put("type", type + "");
        map.put("order", order + "");
        map.put("page", num + "");

        ApiManager.Get("https://api.team-service.example/api/user/teams", map, new MyCallBack<CommonBeanBase<TeamBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<TeamBean> result) {
                dismissDialog();

                // Page 1 means a new query, so old rows are cleared before the new page is added;
                // later pages are appended.
                if (num == 1 && adapter != null) {
                    adapter.clear();
                }
                if (result.getResult() != null && result.getResult().getData() != null) {
                    // num advances even when the page is empty, so the next load-more asks for the
                    // page after it.
                    num++;
                    List<TeamDetailBean> list = result.getResult().getData();

                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // The label shows how many rows have been loaded so far, not a server total.
                    // Example: 20 rows on page 1 and then 7 on page 2 shows 27.
                    if (market == 1) {
                        binding.tDFenLeiRenShu.setText("A级：" + adapter.getAllData().size());
                    } else {
                        binding.tDFenLeiRenShu.setText("B级：" + adapter.getAllData().size());
                    }

                    // A page with fewer than 20 rows is taken as the last one, and load-more is
                    // switched off. Page 2 with 7 rows stops it, while a full page of 20 leaves it
                    // on.
                    if (list.size() < 20) {
                        adapter.stopMore();
                    }

                } else {
                    // A response without data also switches off load-more.
                    adapter.stopMore();
                }
            }

            @Override
            public void onFinished() {
                // The dialog is dismissed here as well as in onSuccess, so it also closes when the
                // request fails.
                dismissDialog();
                super.onFinished();
            }
        }, MyApplication.getInstance().getToken());
    }
}
