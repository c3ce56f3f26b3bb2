/*
 * Shows a paged product search for the keyword passed in the launching Intent. Sort buttons, a
 * coupon checkbox, a presell toggle and a side-panel filter (price range, free shipping, is_tmall)
 * each write their choice into fields, reset num to 1 and call getList. getList builds one GET
 * query from all those fields. Its callback drops stale answers, clears the list on page 1,
 * appends rows and stops load-more when a page comes back short. Pull-to-refresh and load-more
 * reach the same method through delayed Handler posts, and tapping a row opens ProductActivity.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.bean.SearchResultBean;
import cn.zalvalia.cms.xiangli.databinding.ActivitySearchResultBinding;
import cn.zalvalia.cms.xiangli.model.FirstFragmentHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

/**
 * The fields below are the whole query state; every control changes one of them and then reloads
 * from page 1, so the list always matches the current fields.
 */
public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding> {

    /**
     * Page number for the next request. Every filter or sort change resets it to 1, and each
     * non-null response to the latest request increments it, so page 1 clears the list and later
     * pages append.
     */
    private int num = 1;
    // Counts list requests, so that only the answer to the latest one is shown.
    private int listRequest;
    /**
     * Sort value sent as "sort". Null means the default order and leaves the parameter out; the
     * sales and price buttons toggle it between a _des and an _asc value.
     */
    private String order;
    /**
     * Read once from the Intent and sent as "keyword" with every request.
     */
    private String key;
    /**
     * Price bounds are kept as the typed text and are only updated when the filter popup closes.
     * Null or an empty string leaves the parameter out.
     */
    private String start_price;
    private String end_price;
    /**
     * Sent as "true" or "false", since getList joins it to an empty string.
     */
    private boolean has_coupon = false;
    /**
     * Flipped directly by the popup buttons while the popup is open, but only sent once the
     * popup's dismiss triggers getList.
     */
    private boolean is_tmall = false;
    private boolean need_free_shipment = false;
    /**
     * Only "0" and "1" are ever assigned here; the presell button flips between them.
     */
    private String is_double_eleven_presell = "0";  //是否显示11.11预售 1显示
    /**
     * Holds ProductBean rows, each shown by a FirstFragmentHolder. getList clears it on page 1 and
     * appends to it on later pages.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter<ProductBean>(ctx) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new FirstFragmentHolder(parent);
        }
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_search_result;
    }

    @Override
    protected void onCreate() {
        setbarfull();

        // This must be read before any getList call, because every request sends it as the
        // keyword.
        key = getIntent().getStringExtra("key");
        binding.searchKey.setText(key);

        binding.searchResultPresell.getPaint().setFakeBoldText(true);
        initProduct();
        initClick();
    }

    /**
     * Used only to delay the refresh and load-more work; its runnables run on the thread that
     * created the activity.
     */
    private Handler handler = new Handler();

    private void initProduct() {
        binding.recyle.setEmptyView(R.layout.empty);
        Utils.initListView(ctx, binding.recyle, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
            @Override
            public void onRefresh() {
                // After Contents.REFLASHTIME the list restarts at page 1, so the answer replaces
                // the current rows.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num = 1;
                        getList();
                    }
                }, Contents.REFLASHTIME);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the pull indicator first. The num != 1 guard skips loading when no
                        // page has succeeded yet: after page 1 loads, num is 2 and load-more asks
                        // for page 2; before that, nothing is requested.
                        binding.recyle.setRefreshing(false);
                        if (num != 1) {
                            getList();
                        }
                    }
                }, 500);
            }
        }, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductBean productBean = (ProductBean) adapter.getItem(position);
                // Passes the row's activity_id and item_id, which ProductActivity reads as
                // "activityId" and "id".
                startActivity(new Intent(ctx, ProductActivity.class).putExtra("activityId", productBean.getActivity_id()).putExtra("id", productBean.getItem_id()));
            }
        });
    }

    private void initClick() {
        binding.searchResultPresell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the presell filter and its label, then reloads from page 1 with
                // the new value.
                if (is_double_eleven_presell.equals("0")) {
                    is_double_eleven_presell = "1";
                    binding.searchResultPresell.setText("查看所有商品");
                } else {
                    is_double_eleven_presell = "0";
                    binding.searchResultPresell.setText("查看11.11预售商品");
                }
                num = 1;
                getList();
            }
        });
        binding.searchZonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing order drops "sort" from the query and resets both arrow icons to the
                // unchecked image.
                order = null;
                num = 1;
                binding.searchZongheText.setTextColor(0xFFFF2323);
                binding.searchJiageText.setTextColor(0xFF666666);
                binding.searchXiaoliangText.setTextColor(0xFF666666);
                binding.searchXiaoliangImage.setImageResource(R.mipmap.check);
                binding.searchJiageImage.setImageResource(R.mipmap.check);
                getList();
            }
        });
        binding.searchXiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 1;
                binding.searchZongheText.setTextColor(0xFF666666);
                binding.searchJiageText.setTextColor(0xFF666666);
                binding.searchXiaoliangText.setTextColor(0xFFFF2323);
                // Repeated taps cycle between orders. The first tap, or a tap coming from another
                // sort, gives total_sales_des. A tap while at total_sales_des gives
                // total_sales_asc with the checked icon, and the next tap returns to
                // total_sales_des.
                if (!TextUtils.isEmpty(order) && order.equals("total_sales_des")) {
                    order = "total_sales_asc";
                    binding.searchXiaoliangImage.setImageResource(R.mipmap.checked);
                    binding.searchJiageImage.setImageResource(R.mipmap.check);
                } else {
                    order = "total_sales_des";
                    binding.searchXiaoliangImage.setImageResource(R.mipmap.check);
                    binding.searchJiageImage.setImageResource(R.mipmap.check);
                }
                getList();
            }
        });
        binding.searchJiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 1;
                binding.searchZongheText.setTextColor(0xFF666666);
                binding.searchJiageText.setTextColor(0xFFFF2323);
                binding.searchXiaoliangText.setTextColor(0xFF666666);
                // Same cycle as the sales button: price_des first, then price_asc with the checked
                // icon while it stays selected.
                if (!TextUtils.isEmpty(order) && order.equals("price_des")) {
                    order = "price_asc";
                    binding.searchXiaoliangImage.setImageResource(R.mipmap.check);
                    binding.searchJiageImage.setImageResource(R.mipmap.checked);
                } else {
                    order = "price_des";
                    binding.searchXiaoliangImage.setImageResource(R.mipmap.check);
                    binding.searchJiageImage.setImageResource(R.mipmap.check);
                }
                getList();
            }
        });
        // Both back areas simply close the screen; no state is kept.
        binding.finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.searchFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.searchYouhui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every checked change, so each toggle reloads page 1 at once.
                has_coupon = isChecked;
                num = 1;
                getList();
            }
        });
        binding.searchShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    /**
     * A new panel is built on each call and filled from the current fields. The two toggle buttons
     * change the fields immediately, and reset clears them. Any kind of dismiss, not only the
     * confirm button, reads the price boxes and reloads. So closing by tapping outside also
     * applies whatever was changed.
     */
    public void showPopup() {
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.search_shangpin_popup, null);
        // Being focusable, with the transparent background set below, lets a touch outside the
        // panel dismiss it and run the same onDismiss path.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        final TextView baoyou = contentView.findViewById(R.id.search_shangpin_popup_baoyou);
        final TextView tianmao = contentView.findViewById(R.id.search_shangpin_popup_tianmao);
        TextView chongzhi = contentView.findViewById(R.id.search_shangpin_popup_chongzhi);
        TextView queding = contentView.findViewById(R.id.search_shangpin_popup_queding);

        final EditText zudi = contentView.findViewById(R.id.search_shangpin_popup_zuidi);
        final EditText zuigao = contentView.findViewById(R.id.search_shangpin_popup_zuigao);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Dims the activity window while the panel is open; onDismiss restores full alpha.
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);

        // Fills the boxes with the last applied prices, so reopening the panel shows the active
        // filter.
        if (!TextUtils.isEmpty(start_price)) {
            zudi.setText(start_price);
        }
        if (!TextUtils.isEmpty(end_price)) {
            zuigao.setText(end_price);
        }

        if (need_free_shipment) {
            baoyou.setBackgroundResource(R.drawable.search_shangpin_checked);
        } else {
            baoyou.setBackgroundResource(R.drawable.background_search_gray);
        }
        if (is_tmall) {
            tianmao.setBackgroundResource(R.drawable.search_shangpin_checked);
        } else {
            tianmao.setBackgroundResource(R.drawable.background_search_gray);
        }
        baoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                need_free_shipment = !need_free_shipment;
                if (need_free_shipment) {
                    baoyou.setBackgroundResource(R.drawable.search_shangpin_checked);
                } else {
                    baoyou.setBackgroundResource(R.drawable.background_search_gray);
                }
            }
        });
        tianmao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_tmall = !is_tmall;
                if (is_tmall) {
                    tianmao.setBackgroundResource(R.drawable.search_shangpin_checked);
                } else {
                    tianmao.setBackgroundResource(R.drawable.background_search_gray);
                }
            }
        });
        // Reset clears the toggles and price boxes at once. The prices only take effect on
        // dismiss, when the emptied boxes become "" and are left out of the query.
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tianmao.setBackgroundResource(R.drawable.background_search_gray);
                baoyou.setBackgroundResource(R.drawable.background_search_gray);

                is_tmall = false;
                need_free_shipment = false;

                zudi.setHint("最低价");
                zudi.setText("");

                zuigao.setHint("最高价");
                zuigao.setText("");
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                // An empty box stores "", which getList treats like null and leaves out.
                if (TextUtils.isEmpty(zudi.getText().toString())) {
                    start_price = "";
                } else {
                    start_price = zudi.getText().toString();
                }

                if (TextUtils.isEmpty(zuigao.getText().toString())) {
                    end_price = "";
                } else {
                    end_price = zuigao.getText().toString();
                }

                // Reloads even when nothing changed, since the dismiss path cannot tell whether
                // anything was edited.
                num = 1;
                getList();
            }
        });
        // Gravity.RIGHT docks the full-height panel at the right edge of the window holding the
        // filter button.
        popupWindow.showAtLocation(binding.searchShaixuan, Gravity.RIGHT, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window through its attributes; 0.5 dims it and 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void getList() {
        showDialog(null);
        // Each call takes a new sequence number. The callback compares it with listRequest so that
        // only the newest request's answer is used.
        final int request = ++listRequest;

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + num);
        // The page size of 20 is the same number the short-page check below compares against.
        map.put("page_size", "20");
        map.put("mode", "1");
        map.put("is_tmall", "" + is_tmall);
        map.put("need_free_shipment", "" + need_free_shipment);
        // Both price bounds are optional. Only non-empty values are sent, so an open-ended range
        // works, for example only a lowest price of 50.
        if (!TextUtils.isEmpty(start_price)) {
            map.put("start_price", start_price);
        }
        if (!TextUtils.isEmpty(end_price)) {
            map.put("end_price", end_price);
        }
        map.put("keyword", key);
        // A null order means the default sort, so the key is left out.
        if (order != null) {
            map.put("sort", order);
        }
        map.put("is_double_eleven_presell", is_double_eleven_presell);
        map.put("has_coupon", "" + has_coupon);

        ApiManager.Get("https://api.example/api/search", map, new MyCallBack<CommonBeanBase<SearchResultBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<SearchResultBean> result) {
                // For example, two quick sort taps send requests 5 and 6. If request 5 answers
                // after request 6, it is ignored and its rows never mix into the list.
                if (request != listRequest) {
                    return;
                }
                // Page 1 replaces the list, so the old rows are cleared before any new ones are
                // added.
                if (num == 1) {
                    if (adapter != null) {
                        adapter.clear();
                    }
                }
                dismissDialog();
                if (result != null && result.getResult() != null) {
                    // The server decides whether the presell toggle is shown; "0" hides it and any
                    // other value shows it.
                    if (result.getResult().getIs_show_double_eleven_presell().equals("0")){
                        binding.searchResultPresell.setVisibility(View.GONE);
                    }else{
                        binding.searchResultPresell.setVisibility(View.VISIBLE);
                    }

                    // num advances only on a non-null result. After page 1 arrives, num is 2,
                    // which also lets onLoadMore start fetching.
                    num++;
                    List<ProductBean> list = result.getResult().getData();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // A page shorter than 20 is taken as the last one. For example, 13 rows on
                    // page 3 stops further load-more, as does a null list.
                    if (list == null || list.size() < 20) {
                        adapter.stopMore();
                    }
                } else {
                    // A missing result also ends load-more, while num stays where it was.
                    adapter.stopMore();
                }
            }

            @Override
            public void onError(String message) {
                // On error the message shows and the dialog closes, but the list and num stay
                // unchanged.
                ToastUtils.showToast(ctx, message);
                dismissDialog();
            }

            @Override
            protected void relogin(String token) {
                // A non-empty token is stored in the application. Otherwise the login screen
                // opens. This request is not sent again from here.
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }
}
