/*
 * A search screen that sends the user to SearchResultActivity with a key under the extra "key".
 * The key can come from a typed query, the Enter key, a hot word in a two-column grid, or a saved
 * key in the tag cloud. Hot words are fetched once in onCreate, and onResume rebuilds the
 * saved-key cloud and checks the clipboard each time. Non-empty clipboard text is posted as "tkl"
 * to a lookup. A found item opens a popup leading to ProductActivity. A failed lookup opens a
 * popup that searches for the copied text. Both callbacks share the tklWindow field.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.tkl.TklBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityNewSearchBinding;
import cn.zalvalia.cms.xiangli.dialog.TklWindow;
import cn.zalvalia.cms.xiangli.model.SearchBottomHolder;
import cn.zalvalia.cms.xiangli.utils.SearchPreference;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.next.tagview.TagCloudView;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class NewSearchActivity extends BaseActivity<ActivityNewSearchBinding> {

    /**
     * The popup shown for clipboard text; it is null when none exists, because each dismiss
     * listener sets it back to null, and both lookup callbacks build a new one only while it is
     * null.
     */
    TklWindow tklWindow;

    /**
     * Hot-word grid adapter with one SearchBottomHolder per word; it is filled only by
     * initHotWords.
     */
    RecyclerArrayAdapter<String> hotWordAdapter = new RecyclerArrayAdapter(this) {
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchBottomHolder(parent);
        }
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_new_search;
    }

    @Override
    protected void onCreate() {
        // createView attaches the adapter to recycle2 before initHotWords starts the request whose
        // callback fills that adapter.
        setbarfull();
        createView();
        initHotWords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so copying text and returning to the app triggers handle again; an
        // empty clipboard sends no request.
        String content = Utils.getCopy(ctx);
        handle(content);
        Set<String> set = SearchPreference.getInstance(ctx).getKeys();
        // With no saved keys the cloud is left as it was, so cleanCache must clear the views
        // itself.
        if (set != null && set.size() > 0) {
            // Tag positions index into this list, so tag order follows the set's iteration order.
            List list = new ArrayList<>(set);
            TagCloudView tagCloudView = binding.favinfo;
            tagCloudView.setTags(list);
            tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
                @Override
                public void onTagClick(int position) {
                    // The tag is already a saved key, so it is not saved again before opening the
                    // results.
                    startActivity(new Intent(ctx, SearchResultActivity.class).putExtra("key", (String) list.get(position)));
                }
            });
        }
    }

    private void createView() {
        binding.recycle2.setAdapter(hotWordAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The span lookup is built for the same column count as the manager (2); change both
        // together.
        gridLayoutManager.setSpanSizeLookup(hotWordAdapter.obtainGridSpanSizeLookUp(2));
        binding.recycle2.setLayoutManager(gridLayoutManager);

        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected with a toast; text made only of spaces passes.
                // The key is saved before the results screen opens, so it shows in the cloud on
                // the next resume.
                if (TextUtils.isEmpty(binding.searchKey.getText().toString())) {
                    ToastUtils.showToast(ctx, "请输入合法字符");
                } else {
                    SearchPreference.getInstance(ctx).setKey(binding.searchKey.getText().toString());
                    startActivity(new Intent(ctx, SearchResultActivity.class).putExtra("key", binding.searchKey.getText().toString()));
                }
            }
        });
        hotWordAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The word is written into the field first, and the save-and-open steps then read
                // it back from there, so the field and the search always match.
                binding.searchKey.setText(hotWordAdapter.getItem(position));
                SearchPreference.getInstance(ctx).setKey(binding.searchKey.getText().toString());
                startActivity(new Intent(ctx, SearchResultActivity.class).putExtra("key", binding.searchKey.getText().toString()));
            }
        });
        binding.cleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPreference.getInstance(ctx).clean();
                // Clears the cloud on screen right away, since onResume does not redraw it when no
                // keys remain.
                binding.favinfo.removeAllViews();
            }
        });

        binding.searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only key events are handled; an editor action with a null event returns false.
                // Down and up are both reported handled, but only ACTION_UP searches, so one press
                // opens one search.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {//是回车键
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            if (TextUtils.isEmpty(binding.searchKey.getText().toString())) {
                                ToastUtils.showToast(ctx, "请输入合法字符");
                            } else {
                                SearchPreference.getInstance(ctx).setKey(binding.searchKey.getText().toString());
                                startActivity(new Intent(ctx, SearchResultActivity.class).putExtra("key", binding.searchKey.getText().toString()));
                            }
                            break;
                        default:
                            break;
                    }
                    handled = true;
                }
                return handled;
            }
        });

    }

    private void initHotWords() {
        // A GET with no parameters and the current token; on failure the grid keeps whatever it
        // already showed.
        ApiManager.Get("https://api.shop.example/api/hot_words", new HashMap<String, String>(), new MyCallBack<CommonListBeanBase<String>>() {
            @Override
            public void onSuccess(CommonListBeanBase<String> result) {
                // The old words are cleared first, so a null result leaves an empty, hidden grid
                // rather than stale words.
                hotWordAdapter.clear();
                dismissDialog();
                if (result != null && result.getResult() != null) {
                    binding.recycle2.setVisibility(View.VISIBLE);
                    hotWordAdapter.addAll(result.getResult());
                    hotWordAdapter.notifyDataSetChanged();
                } else {
                    binding.recycle2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                hideSoftKeyboard();
            }

            @Override
            protected void relogin(String token) {
                // A non-empty token is stored for later calls, and an empty one sends the user to
                // LoginActivity; the hot-word request is not repeated here.
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setToken(ctx, token);
                } else {
                    startActivity(new Intent(ctx, LoginActivity.class));
                }
            }
        }, MyApplication.getInstance().getToken());
    }

    private void handle(final String content) {
        if (!TextUtils.isEmpty(content)) {
            final Map<String, Object> map = new HashMap<>();
            map.put("tkl", content);
            // The clipboard text is posted under "tkl"; a success with a result shows the item,
            // and an error offers a plain search for the same text.
            ApiManager.Post("https://api.shop.example/api/query_tkl", map, new MyCallBack<CommonBeanBase<TklBean>>() {
                @Override
                public void onSuccess(final CommonBeanBase<TklBean> result) {
                    // A lookup without a result finds no item: no popup.
                    if (result == null || result.getResult() == null) {
                        return;
                    }
                    // An existing popup is shown again as it is, keeping the title and picture it
                    // was built with.
                    if (tklWindow == null) {
                        tklWindow = new TklWindow(NewSearchActivity.this, result.getResult().getTitle(), result.getResult().getPic(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.sure:
                                        tklWindow.dismiss();
                                        // The item id comes from the result captured when the
                                        // popup was built.
                                        startActivity(new Intent(ctx, ProductActivity.class).putExtra("id", result.getResult().getItem_id()));
                                        break;
                                }
                            }
                        });
                        tklWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Resetting lets the next lookup build a popup with its own
                                // content.
                                tklWindow = null;
                            }
                        });
                    }
                    tklWindow.showAtLocation(binding.searchButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                @Override
                public void onError(String message, String status) {
                    if (tklWindow == null) {
                        // The raw clipboard text stands in for the title, with no picture;
                        // confirming saves it as a key and searches for it.
                        tklWindow = new TklWindow(NewSearchActivity.this, content, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.sure:
                                        tklWindow.dismiss();
                                        SearchPreference.getInstance(ctx).setKey(content);
                                        startActivity(new Intent(ctx, SearchResultActivity.class).putExtra("key", content));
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
                    // Both popups are anchored to the search button and shown at the bottom centre
                    // of the window.
                    tklWindow.showAtLocation(binding.searchButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }, MyApplication.getInstance().getToken());
        }
    }
}
