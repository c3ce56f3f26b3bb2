/*
 * Runs the product search screen. Saved history tags and hot words fetched from the server show
 * first. A search can start from the keyboard action, the search button, a tag, a hot word, a
 * "key" intent extra or a clipboard lookup; each hides the suggestion area, shows the results area
 * and calls updaterecyle to bind the product list. getList builds one query from shared fields:
 * key, order, buttonFlag, the filter strings and the page counter num. Any sort or filter change
 * resets num to 1, and each non-null response advances it. On every resume the clipboard text is
 * sent for lookup, and the reply is shown in a TklWindow popup.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.bean.tkl.TklBean;
import cn.zalvalia.cms.xiangli.databinding.ActivitySearchBinding;
import cn.zalvalia.cms.xiangli.dialog.TklWindow;
import cn.zalvalia.cms.xiangli.model.ProductListHolder;
import cn.zalvalia.cms.xiangli.model.SearchBottomHolder;
import cn.zalvalia.cms.xiangli.model.SearchTopHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.GridItemDecoration;
import cn.zalvalia.cms.xiangli.utils.PopWindow;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.SearchPreference;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.next.tagview.TagCloudView;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

//搜索界面
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    //优惠券开关状态（空串代表未操作过开关）
    String buttonFlag = "";

    /**
     * At most one popup is held at a time. The handle callbacks create it only when this is null,
     * and its dismiss listener sets it back to null so a later lookup builds a fresh one.
     */
    TklWindow tklWindow;

    /**
     * Sent as the "sort" parameter. Null means no sort parameter at all, which is the state of the
     * first tab; the second and third tabs set fixed strings.
     */
    String order = null;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_search;
    }

    /**
     * Rows are built by SearchTopHolder. Its click listener casts items to String, so this adapter
     * must hold only strings.
     */
    RecyclerArrayAdapter keywordAdapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchTopHolder(parent);
        }
    };
    /**
     * Filled from the hot words response. Items are cast to String on click, and the first
     * two-column grid uses this adapter.
     */
    RecyclerArrayAdapter hotWordAdapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchBottomHolder(parent);
        }
    };


    /**
     * Created on the UI thread during field setup, so delayed refresh and load-more runnables run
     * there. onDestroy clears it.
     */
    private Handler handler = new Handler();

    /**
     * Holds the search results as ProductBean items. getList fills it, updaterecyle attaches it
     * and initProduct wires its paging.
     */
    RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductListHolder(parent);
        }
    };
    //加载页数
    int num = 1;

    private String mkey;

    /**
     * createView installs every listener, including the text watcher, before the intent extra is
     * applied.
     */
    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.setEvents(this);
        createView();
        // Launching with a "key" extra skips the suggestion view and searches at once. The keyword
        // is also saved to history, read back from the edit box after setText.
        mkey = getIntent().getStringExtra("key");
        if (mkey != null) {
            key = mkey;
            binding.searchKey.setText(key);
            SearchPreference.getInstance(ctx).setKey(binding.searchKey.getText().toString());
            binding.searchInfo.setVisibility(View.GONE);
            binding.yhq.setVisibility(View.VISIBLE);
            binding.result.setVisibility(View.VISIBLE);
            updaterecyle();

        }

    }

    /**
     * Runs on every return to the foreground, so the same clipboard text is looked up again each
     * time. handle ignores empty text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String content = Utils.getCopy(ctx);
        handle(content);
    }

    /**
     * The current keyword. The text watcher rewrites it after every edit, including the setText
     * calls in this class, so it normally mirrors the edit box; getList prefers it over the box.
     */
    String key = null;

    private void createView() {
        //历史记录 以标签形式展现
        Set<String> set = SearchPreference.getInstance(ctx).getKeys();
        // History tags are shown only for a non-empty stored set. Copying it into a list fixes the
        // order, so the position given to onTagClick maps to the same string that was drawn.
        if (set != null) {
            if (set.size() > 0) {
                final List<String> list = new ArrayList<>(set);
                TagCloudView tagCloudView = binding.favinfo;
                tagCloudView.setTags(list);
                tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position) {
                        // A tag search does not save the keyword again, since it came from
                        // history.
                        key = list.get(position);
                        binding.searchKey.setText(key);
                        //隐藏搜索历史和热门搜索记录
                        binding.searchInfo.setVisibility(View.GONE);
                        binding.yhq.setVisibility(View.VISIBLE);
                        binding.result.setVisibility(View.VISIBLE);
                        updaterecyle();
                    }
                });

            }
        }

        //设置适配器
        binding.recycle2.setAdapter(hotWordAdapter);
        //设置布局管理器
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        // The adapter's own span lookup decides how many of the two columns each item takes.
        gridLayoutManager2.setSpanSizeLookup(hotWordAdapter.obtainGridSpanSizeLookUp(2));
        binding.recycle2.setLayoutManager(gridLayoutManager2);

        // Handles only the IME search action; other editor actions fall through untouched.
        binding.searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    if (TextUtils.isEmpty(binding.searchKey.getText().toString())) {
                        ToastUtils.showToast(ctx, "查询内容为空");
                    } else {
                        hideSoftKeyboard();
                        // Only non-empty text gets here. The edit box is stored to history; key
                        // already matches it through the text watcher.
                        SearchPreference.getInstance(ctx).setKey(binding.searchKey.getText().toString());
                        binding.searchInfo.setVisibility(View.GONE);
                        binding.yhq.setVisibility(View.VISIBLE);
                        binding.result.setVisibility(View.VISIBLE);

                        updaterecyle();

                    }
                }
                // Returning false leaves the action unconsumed, so the IME's default handling
                // still runs.
                return false;
            }
        });

        //点击列表中的关键字进行搜索
        keywordAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Searches for the clicked suggestion without saving it to history.
                key = (String) keywordAdapter.getItem(position);
                binding.searchKey.setText(key);
                binding.searchInfo.setVisibility(View.GONE);
                binding.yhq.setVisibility(View.VISIBLE);
                binding.result.setVisibility(View.VISIBLE);
                updaterecyle();

            }
        });
        //热门搜索 点击搜索
        hotWordAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same flow as a suggestion click, but for the hot words grid.
                key = (String) hotWordAdapter.getItem(position);
                binding.searchKey.setText(key);
                binding.searchInfo.setVisibility(View.GONE);
                binding.yhq.setVisibility(View.VISIBLE);
                binding.result.setVisibility(View.VISIBLE);
                updaterecyle();

            }
        });

        // buttonFlag becomes the string "true" or "false". Until the first toggle it stays empty
        // and is still sent as has_coupon.
        binding.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonFlag = "true";
                } else {
                    buttonFlag = "false";
                }
                // Any coupon change restarts at page 1, so the page-1 branch in getList replaces
                // the list.
                num = 1;
                getList();

            }
        });

        binding.searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only this callback is used. It keeps key in step with typing and with programmatic
            // setText.
            @Override
            public void afterTextChanged(Editable s) {

                key = s.toString();

            }
        });

        // Deletes the stored history and removes the tag views. The list captured by the tag
        // listener is left as it was.
        binding.cleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPreference.getInstance(ctx).clean();
                binding.favinfo.removeAllViews();
            }
        });

        // Hot words are requested once for each run of createView.
        initHotWords();
    }


    /**
     * A GET with no parameters that sends the current token.
     */
    private void initHotWords() {
        ApiManager.Get("https://api.backend.example/api/hot_words", new HashMap<String, String>(), new MyCallBack<CommonListBeanBase<String>>() {
            @Override
            public void onSuccess(CommonListBeanBase<String> result) {
                // The adapter is cleared before the null check, so a missing result leaves the
                // grid both empty and hidden.
                hotWordAdapter.clear();
                dismissDialog();
                if (result == null || result.getResult() == null) {
                    binding.recycle2.setVisibility(View.GONE);
                } else {
                    binding.recycle2.setVisibility(View.VISIBLE);
                    hotWordAdapter.addAll(result.getResult());
                    hotWordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                hideSoftKeyboard();
            }

            // A non-empty token is stored for later requests, and the hot words are not requested
            // again here. An empty token opens LoginActivity.
            @Override
            protected void relogin(String token) {
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. The switch then handles only the ids listed.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                hideSoftKeyboard();
                finish();
                break;
            // Each sort tab highlights itself, clears the other two, sets order and reloads from
            // page 1. For example, tapping the second tab sends sort=total_sales_des with page=1.
            case R.id.first:
                binding.first.setTextColor(Color.parseColor("#ffffff"));
                binding.first.setBackgroundResource(R.drawable.background_search_smallred);
                binding.second.setTextColor(Color.parseColor("#565656"));
                binding.second.setBackgroundResource(0);
                binding.third.setTextColor(Color.parseColor("#565656"));
                binding.third.setBackgroundResource(0);
                order = null;
                num = 1;
                getList();
                break;
            case R.id.second:
                binding.second.setTextColor(Color.parseColor("#ffffff"));
                binding.second.setBackgroundResource(R.drawable.background_search_smallred);
                binding.first.setTextColor(Color.parseColor("#565656"));
                binding.first.setBackgroundResource(0);
                binding.third.setTextColor(Color.parseColor("#565656"));
                binding.third.setBackgroundResource(0);
                order = "total_sales_des";
                num = 1;
                getList();
                break;
            case R.id.third:
                binding.third.setTextColor(Color.parseColor("#ffffff"));
                binding.third.setBackgroundResource(R.drawable.background_search_smallred);
                binding.first.setTextColor(Color.parseColor("#565656"));
                binding.first.setBackgroundResource(0);
                binding.second.setTextColor(Color.parseColor("#565656"));
                binding.second.setBackgroundResource(0);
                order = "price_des";
                num = 1;
                getList();
                break;
            // Opens the filter popup. Nothing reloads until its confirm button is pressed.
            case R.id.fourth:
                showPopup();
                break;
            case R.id.search://搜索并记录历史
                // Unlike the keyboard action, this path also sets key straight from the edit box
                // before saving it and searching.
                if (TextUtils.isEmpty(binding.searchKey.getText().toString())) {
                    ToastUtils.showToast(ctx, "搜索关键字不能为空");
                } else {
                    key = binding.searchKey.getText().toString();
                    SearchPreference.getInstance(ctx).setKey(binding.searchKey.getText().toString());
                    binding.searchInfo.setVisibility(View.GONE);
                    binding.yhq.setVisibility(View.VISIBLE);
                    binding.result.setVisibility(View.VISIBLE);
                    updaterecyle();
                }
                break;
        }

    }

    //点击搜索后更新显示数据
    private void updaterecyle() {
        // Runs on every search. It reattaches the adapter, empty view, paging listener and item
        // click listener each time; num is not reset here.
        binding.recyle.setAdapter(adapter);
        binding.recyle.setEmptyView(R.layout.empty);
        initProduct();
        // Logs one "search" analytics event per search.
        MobclickAgent.onEvent(this, "search");
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the product page with both the activity id and the item id taken from the
                // clicked bean.
                ProductBean productBean = (ProductBean) adapter.getItem(position);
                startActivity(new Intent(ctx, ProductActivity.class)
                        .putExtra("activityId", productBean.getActivity_id())
                        .putExtra("id", productBean.getItem_id())
                );
            }
        });
    }

    //初始化数据
    private void initProduct() {

        // Refresh waits Contents.REFLASHTIME and then reloads page 1. Load-more waits 500 ms,
        // stops the refresh indicator, and fetches only when num is not 1, which is after a page
        // has come back. Example: once page 1 arrives num is 2, so load-more asks for page 2.
        Utils.initGridView(ctx, binding.recyle, new GridItemDecoration(ctx), adapter, new PullListener() {
            @Override
            public void onRefresh() {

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
                        binding.recyle.setRefreshing(false);
                        if (num != 1) {
                            //执行加载操作
                            getList();
                        }
                    }
                }, 500);
            }
        });

        // Hides the keyboard once paging is wired, so the results are not covered.
        hideSoftKeyboard();
    }


    //筛选弹窗中的选中状态
    boolean is_tmall_boolen;
    /**
     * Working copies of the two toggles, edited in the popup. They reach the request only when
     * confirm copies them into the string fields below.
     */
    boolean need_free_shipment_boolean;

    /**
     * These are sent as is_tmall and need_free_shipment and hold only "true" or "false". An empty
     * start_price or end_price leaves that parameter out.
     */
    String need_free_shipment = "false";
    String is_tmall = "false";
    String start_price = "";
    String end_price = "";

    public void getList() {
        // Shows a progress dialog. Each callback below dismisses it.
        showDialog(null);
        Map<String, String> map = new HashMap<>();
        map.put("page", num + "");
        // The page size is fixed at 20, which matches the under-20 check that ends paging.
        map.put("page_size", "20");
        map.put("mode", "1");

        map.put("is_tmall", is_tmall);
        map.put("need_free_shipment", need_free_shipment);

        if (!TextUtils.isEmpty(start_price)) {
            map.put("start_price", start_price);
        }
        if (!TextUtils.isEmpty(end_price)) {
            map.put("end_price", end_price);
        }

        // key wins when it is non-null, even if it is empty. The edit box is used only when key is
        // null, and the keyword is left out entirely when both are empty.
        if (key != null) {
            map.put("keyword", key);
        } else {
            if (!TextUtils.isEmpty(binding.searchKey.getText().toString())) {
                map.put("keyword", binding.searchKey.getText().toString());
            }
        }
        if (order != null) {
            map.put("sort", order);
        }
        // Sent every time, even before the coupon switch is touched, in which case it is empty.
        map.put("has_coupon", buttonFlag);//是否只看有优惠券的商品

        ApiManager.Get("https://api.backend.example/api/search", map, new MyCallBack<CommonListBeanBase<ProductBean>>() {
            @Override
            public void onSuccess(CommonListBeanBase<ProductBean> result) {
                // A page-1 response replaces the list; any later page is appended.
                if (num == 1 && adapter != null) {
                    adapter.clear();
                }
                dismissDialog();
                // A null response stops load-more and leaves num unchanged.
                if (result == null || result.getResult() == null) {
                    adapter.stopMore();
                } else {
                    // num advances on any non-null list, even an empty one, so the next load asks
                    // for the following page.
                    num++;
                    List<ProductBean> list = result.getResult();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(result.getResult());
                        adapter.notifyDataSetChanged();
                    }
                    // A short page marks the end. Example: 13 items on page 3 add 13 rows, set num
                    // to 4 and stop load-more.
                    if (list.size() < 20) {
                        adapter.stopMore();
                    }
                }
                hideSoftKeyboard();
            }

            @Override
            public void onError(String message) {
                // Shows the server message to the user; the list is left as it was.
                ToastUtils.showToast(ctx, message);
                dismissDialog();
                hideSoftKeyboard();
            }

            // Unlike the hot words callback, this one also closes the progress dialog. A non-empty
            // token is stored; an empty token opens LoginActivity. The search is not repeated
            // here.
            @Override
            protected void relogin(String token) {
                dismissDialog();
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("====执行了", "执行了");
        // Removes pending delayed refresh and load-more runnables so none of them calls getList
        // after the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * Builds a new popup on each call and seeds its views from the committed filter strings.
     * Toggles and reset change only the working state; confirm commits it and reloads. Closing
     * without confirm leaves the strings as they were, and the next popup reads them again.
     */
    public void showPopup() {
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.search_shangpin_popup, null);
        final PopWindow popupWindow = new PopWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final TextView baoyou, tianmao, chongzhi, queding;
        final EditText zudi, zuigao;
        baoyou = contentView.findViewById(R.id.search_shangpin_popup_baoyou);
        tianmao = contentView.findViewById(R.id.search_shangpin_popup_tianmao);
        chongzhi = contentView.findViewById(R.id.search_shangpin_popup_chongzhi);
        queding = contentView.findViewById(R.id.search_shangpin_popup_queding);
        zudi = contentView.findViewById(R.id.search_shangpin_popup_zuidi);
        zuigao = contentView.findViewById(R.id.search_shangpin_popup_zuigao);

        if (!TextUtils.isEmpty(start_price)) {
            zudi.setText(start_price);
        }
        if (!TextUtils.isEmpty(end_price)) {
            zuigao.setText(end_price);
        }


        // The checked look and the working boolean come from the committed strings, which drops
        // any toggling that was never confirmed.
        if (need_free_shipment.equals("false")) {
            need_free_shipment_boolean = false;
            baoyou.setBackgroundResource(R.drawable.background_search_gray);
        } else {
            need_free_shipment_boolean = true;
            baoyou.setBackgroundResource(R.drawable.search_shangpin_checked);
        }
        if (is_tmall.equals("false")) {
            is_tmall_boolen = false;
            tianmao.setBackgroundResource(R.drawable.background_search_gray);
        } else {
            is_tmall_boolen = true;
            tianmao.setBackgroundResource(R.drawable.search_shangpin_checked);
        }


        // Flips only the working boolean and its background; nothing is sent yet.
        baoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                need_free_shipment_boolean = !need_free_shipment_boolean;
                if (need_free_shipment_boolean) {
                    baoyou.setBackgroundResource(R.drawable.search_shangpin_checked);
                } else {
                    baoyou.setBackgroundResource(R.drawable.background_search_gray);
                }
            }
        });
        tianmao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_tmall_boolen = !is_tmall_boolen;
                if (is_tmall_boolen) {
                    tianmao.setBackgroundResource(R.drawable.search_shangpin_checked);
                } else {
                    tianmao.setBackgroundResource(R.drawable.background_search_gray);
                }
            }
        });
        // Clears the views and the working booleans only. The committed filters keep their values
        // until confirm.
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tianmao.setBackgroundResource(R.drawable.background_search_gray);
                baoyou.setBackgroundResource(R.drawable.background_search_gray);
                need_free_shipment_boolean = false;
                is_tmall_boolen = false;
                zudi.setHint("最低价");
                zudi.setText("");
                zuigao.setHint("最高价");
                zuigao.setText("");
            }
        });
        // Example: shipping checked, lowest "10", highest empty gives need_free_shipment "true",
        // start_price "10" and end_price "". getList then sends start_price=10 with no end_price,
        // from page 1.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (need_free_shipment_boolean) {
                    need_free_shipment = "true";
                } else {
                    need_free_shipment = "false";
                }
                if (is_tmall_boolen) {
                    is_tmall = "true";
                } else {
                    is_tmall = "false";
                }
                // Prices are kept as raw text. No numeric check is made here.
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
                num = 1;

                getList();


            }
        });
        // The popup itself is transparent; the dim effect comes from lowering the window alpha to
        // 0.5.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setBackgroundAlpha(0.5f);//设置屏幕透明度

//设置消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);//恢复屏幕透明度
            }
        });
        // Anchored just below the fourth tab.
        popupWindow.showAsDropDown(binding.fourth);

    }


    /**
     * Sets the alpha of the whole activity window through its layout params: 1f is opaque, 0.5f is
     * half transparent.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Posts non-empty text as "tkl". A successful lookup shows the item's title and picture; sure
     * then opens ProductActivity with the item id. On error the popup shows the raw text instead,
     * and sure searches that text as a keyword.
     */
    private void handle(final String content) {


        if (!TextUtils.isEmpty(content)) {
            Map<String, Object> map = new HashMap<>();
            map.put("tkl", content);
            ApiManager.Post("https://api.backend.example/api/query_tkl", map, new MyCallBack<CommonBeanBase<TklBean>>() {
                @Override
                public void onSuccess(final CommonBeanBase<TklBean> result) {
                    // A lookup without a result finds no item: no popup.
                    if (result == null || result.getResult() == null) {
                        return;
                    }
                    // A window that has not been dismissed yet is shown again as it is, keeping
                    // its earlier title, picture and click target.
                    if (tklWindow == null) {
                        tklWindow = new TklWindow(SearchActivity.this, result.getResult().getTitle(), result.getResult().getPic(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.sure:

                                        // Dismissing first fires the dismiss listener, which
                                        // clears tklWindow before the next activity starts.
                                        tklWindow.dismiss();
                                        // Only the item id is passed here, unlike result-list
                                        // clicks, which also pass activityId.
                                        startActivity(new Intent(ctx, ProductActivity.class)
                                                .putExtra("id", result.getResult().getItem_id()));
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                tklWindow = null;
                            }
                        });
                    }

                    tklWindow.showAtLocation(binding.search, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                @Override
                public void onError(String message, String status) {
                    if (tklWindow == null) {
                        tklWindow = new TklWindow(SearchActivity.this, content, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.sure:
                                        tklWindow.dismiss();
                                        // key is set before setText, and the stored history entry
                                        // is read back from the edit box, so both hold the
                                        // clipboard text.
                                        key = content;
                                        binding.searchKey.setText(key);
                                        SearchPreference.getInstance(ctx).setKey(binding.searchKey.getText().toString());
                                        binding.searchInfo.setVisibility(View.GONE);
                                        binding.yhq.setVisibility(View.VISIBLE);
                                        binding.result.setVisibility(View.VISIBLE);

                                        updaterecyle();
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                tklWindow = null;
                            }
                        });
                    }

                    // Shown at the bottom center of the window, the same position as the success
                    // popup.
                    tklWindow.showAtLocation(binding.search, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }


            }, MyApplication.getInstance().getToken());
        }
    }

}
