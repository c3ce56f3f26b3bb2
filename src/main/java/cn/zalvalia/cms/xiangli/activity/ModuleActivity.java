/*
 * Lists products for one channel, set up from the title, show_sort, bg_color, id and show_category
 * extras. With show_category 1 it first fetches categories and turns them into tabs, and only then
 * wires the list through initProduct; otherwise it wires the list at once. getdata requests one
 * 20-item page built from the shared fields num, order and category_id, plus an activity_type
 * derived from the title. Its callback refreshes the header, replaces or appends rows and stops
 * paging. Tab changes, sort clicks and pull-to-refresh reset num to 1, and the lists counter drops
 * answers to superseded page-1 requests.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.Category;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.bean.module.ModulenBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityModuleBinding;
import cn.zalvalia.cms.xiangli.model.FirstFragmentHolder;
import cn.zalvalia.cms.xiangli.model.ModuleHeadItemHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class ModuleActivity extends BaseActivity<ActivityModuleBinding>{
	private String title;
	/**
	 * 1 shows the sort bar; any other value hides it.
	 */
	private int show_sort;
	private String bg_color;
	private String id;
	/**
	 * 1 shows the category tabs, and it is the only case in which getdata sends category_id.
	 */
	private int show_category;

	private View header;

	@Override
	protected void setContentLayout() {
		layoutId = R.layout.activity_module;
	}

	private String category_id;
	/**
	 * Page that the next getdata call asks for; it is reset to 1 for a new list and advanced after
	 * each answer that carries an items list.
	 */
	private int num=1;
	/**
	 * Counts the lists started from page 1 (tab, sort or refresh); a page answered for an earlier
	 * one is dropped.
	 */
	private int lists = 0;
	@Override
	protected void onCreate() {
		changebarColor(R.color.white);
		statusBarLightMode();
		header =getLayoutInflater().inflate(R.layout.module_headview, null);
		binding.setEvents(this);
		Bundle bundle = getIntent().getExtras();
		// getExtras() must return a bundle here, because these values drive the layout and every
		// request.
		title = bundle.getString("title");
		show_sort = bundle.getInt("show_sort");
		bg_color = bundle.getString("bg_color");
		id = bundle.getString("id");
		show_category = bundle.getInt("show_category");


		binding.moduleHead.setTitle(title);
		if(show_sort == 1){
			binding.moduleShowShart.setVisibility(View.VISIBLE);
		}else{
			binding.moduleShowShart.setVisibility(View.GONE);

		}
		binding.moduleRecycler.setEmptyView(R.layout.empty);
		binding.moduleRecycler.setAdapter(adapter);

		binding.moduleHeaderItems.setAdapter(flashSaleAdapter);
		LinearLayoutManager flashlinearLayoutManager = new LinearLayoutManager(
				this);
		binding.moduleHeaderItems.setLayoutManager(flashlinearLayoutManager);

		// With automatic notify off, addAll on the header adapter does not redraw by itself, so
		// getdata calls notifyDataSetChanged after filling it.
		flashSaleAdapter.setNotifyOnChange(false);

		if(show_category == 1){
			binding.moduleHeaderMytab.setVisibility(View.VISIBLE);
			getCategory();
		}else{
			binding.moduleHeaderMytab.setVisibility(View.GONE);
			initProduct();
		}
		initClick();
	}

	/**
	 * While true, page-1 answers also rebuild the header. Load more and tab switches set it to
	 * false, and nothing sets it back.
	 */
	private boolean isFirstGetData = true;



	public RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this) {
		@Override
		public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
			return new FirstFragmentHolder(parent);
		}
	};
	public RecyclerArrayAdapter flashSaleAdapter = new RecyclerArrayAdapter(this) {
		@Override
		public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
			return new ModuleHeadItemHolder(parent);
		}
	};
	/**
	 * Sort key sent with each request. initView briefly sets "_asc", but every sort click
	 * overwrites it before getdata runs.
	 */
	private String order = "default";
	/**
	 * At most one of these toggles is true, because each sort click clears the other two.
	 */
	private boolean zhonghe=false,jiage=false,xiaoliang=false;
	private void initView(){
		// Going back to page 1 makes the next getdata replace the list instead of appending to it.
		num = 1;
		order = "_asc";
		binding.moduleZonghe.setTextColor(getResources().getColor(R.color.black));
		binding.moduleZongheIm.setImageResource(R.mipmap.bottom_iss);

		binding.moduleJiage.setTextColor(getResources().getColor(R.color.black));
		binding.moduleJiageTopIm.setImageResource(R.mipmap.top_iss);
		binding.moduleJiageBottomIm.setImageResource(R.mipmap.bottom_iss);

		binding.moduleXiaoliang.setTextColor(getResources().getColor(R.color.black));
		binding.moduleXiaoliangTopIm.setImageResource(R.mipmap.top_iss);
		binding.moduleXiaoliangBottomIm.setImageResource(R.mipmap.bottom_iss);
	}
	private Handler handler = new Handler();
	private void initClick(){
		binding.moduleHead.setBackFuncs(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.moduleZongheLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				initView();
				jiage = false;
				xiaoliang = false;
				// Both branches send "default"; the toggle only switches the highlight on and off.
				if(!zhonghe){
					order = "default";
					zhonghe = true;
					binding.moduleZonghe.setTextColor(getResources().getColor(R.color.red_moren));
					binding.moduleZongheIm.setImageResource(R.mipmap.bottom_s);
				}else{
					order = "default";
					zhonghe = false;
					binding.moduleZonghe.setTextColor(getResources().getColor(R.color.black));
					binding.moduleZongheIm.setImageResource(R.mipmap.bottom_iss);
				}
				getdata();
			}
		});
		binding.moduleJiageLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				initView();
				zhonghe = false;
				xiaoliang = false;
				// The first click sorts by price descending with the up arrow lit. The next click
				// sorts ascending with the down arrow lit, and the two keep alternating until
				// another sort is chosen.
				if(!jiage){
					order = "price_des";
					jiage = true;
					binding.moduleJiage.setTextColor(getResources().getColor(R.color.red_moren));
					binding.moduleJiageTopIm.setImageResource(R.mipmap.top_s);
					binding.moduleJiageBottomIm.setImageResource(R.mipmap.bottom_iss);
				}else{
					order = "price_asc";
					jiage = false;
					binding.moduleJiage.setTextColor(getResources().getColor(R.color.red_moren));
					binding.moduleJiageTopIm.setImageResource(R.mipmap.top_iss);
					binding.moduleJiageBottomIm.setImageResource(R.mipmap.bottom_s);
				}
				getdata();
			}
		});
		binding.moduleXiaoliangLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				initView();
				zhonghe = false;
				jiage = false;
				if(!xiaoliang){
					order = "month_sales_des";
					xiaoliang = true;
					binding.moduleXiaoliang.setTextColor(getResources().getColor(R.color.red_moren));
					binding.moduleXiaoliangTopIm.setImageResource(R.mipmap.top_s);
					binding.moduleXiaoliangBottomIm.setImageResource(R.mipmap.bottom_iss);
				}else{
					order = "month_sales_asc";
					xiaoliang = false;
					binding.moduleXiaoliang.setTextColor(getResources().getColor(R.color.red_moren));
					binding.moduleXiaoliangTopIm.setImageResource(R.mipmap.top_iss);
					binding.moduleXiaoliangBottomIm.setImageResource(R.mipmap.bottom_s);
				}
				getdata();
			}
		});

		flashSaleAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				ProductBean productBean = (ProductBean) flashSaleAdapter.getItem(position);
				// Header items open the product page with the same activityId and id extras as
				// list rows.
				startActivity(new Intent(ctx,ProductActivity.class).putExtra("activityId",productBean.getActivity_id()).putExtra("id",productBean.getItem_id()));
			}
		});


	}

	private void initProduct(){
		Utils.initListView(ctx, binding.moduleRecycler, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
			@Override
			public void onRefresh() {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// After the Contents.REFLASHTIME delay the list restarts from page 1, and
						// the old rows are cleared when the answer arrives.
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
						binding.moduleRecycler.setRefreshing(false);
						// num stays 1 until a first page has arrived, so a load-more before then
						// requests nothing. After the first page, num is 2 or more.
						if (num != 1) {
							isFirstGetData = false;
							getdata();
						}
					}
				}, 500);
			}
		}, new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				ProductBean productBean = (ProductBean) adapter.getItem(position);
				startActivity(new Intent(ctx,ProductActivity.class).putExtra("activityId",productBean.getActivity_id()).putExtra("id",productBean.getItem_id()));
			}
		});
	}


	public void getCategory(){
		showDialog("");
		Map<String,String> map = new HashMap();
		//传is_original=1，获取原创的专场分类数据
		map.put("is_original","1");
		ApiManager.Get("https://api.shop.example/api/home/categories", map, new MyCallBack<CommonListBeanBase<Category>>() {
			@Override
			public void onSuccess(CommonListBeanBase<Category> result) {
				dismissDialog();
				// Tabs and the list are set up only when the answer carries a category list.
				if(result!=null &&result.getResult()!=null){
					// An empty category list leaves category_id empty, so the list loads without one.
					category_id = result.getResult().isEmpty() ? "" : ""+result.getResult().get(0).getId();
					for (int i=0;i<result.getResult().size();i++){
						TabLayout.Tab tab = binding.moduleHeaderMytab.newTab();
						tab.setText(result.getResult().get(i).getName());
						binding.moduleHeaderMytab.addTab(tab);
						if (i == 0) {
							tab.select();
						}
					}
					// The listener is added after the loop, so tab.select() on the first tab does
					// not trigger getdata. Later tab switches load page 1 of the chosen category.
					binding.moduleHeaderMytab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
						@Override
						public void onTabSelected(TabLayout.Tab tab) {
							int position = tab.getPosition();
							category_id = ""+result.getResult().get(position).getId();
							num = 1;
							isFirstGetData = false;
							getdata();
						}

						@Override
						public void onTabUnselected(TabLayout.Tab tab) {

						}

						@Override
						public void onTabReselected(TabLayout.Tab tab) {


						}
					});

					initProduct();
				}
			}

			@Override
			protected void onError(String message) {
				ToastUtils.showToast(ctx, message);

				dismissDialog();
			}
			@Override
			protected void relogin(String token) {
				dismissDialog();
				// A non-empty token is stored for later requests; an empty one sends the user to
				// LoginActivity.
				if (!TextUtils.isEmpty(token)) {
					MyApplication.getInstance().setToken(ctx,token);
				} else {
					startActivity(new Intent(ctx, LoginActivity.class));

				}
			}
		},MyApplication.getInstance().getToken());
	}

	public void getdata( ){
		showDialog(null);
		Map<String,String> map = new HashMap<>();
		map.put("page", num + "");
		// A page-1 request opens a new list by incrementing lists; later pages reuse the current
		// value. Example: tab A sends page 1 as list 1, then tab B sends page 1 as list 2. A's
		// late answer carries 1, which is not 2, so it is ignored.
		final int forList = num == 1 ? ++lists : lists;
		map.put("page_size", "20");
		map.put("order", order);
		map.put("channel_id", id);
		if(!TextUtils.isEmpty(category_id)){
			// category_id is sent only when the tabs are shown and one has been set.
			if(show_category == 1){
				map.put("category_id", category_id);
			}
		}
		// activity_type is chosen by an exact match on title, with "1" for any other title. title
		// must not be null, because a String switch on null throws NullPointerException.
		switch (title){
			case "新人专区":
				map.put("activity_type", "7");
				break;
			case "淘抢购":
				map.put("activity_type", "2");
				break;
			case "大额券":
				map.put("activity_type", "6");
				break;
			case "9.9包邮":
				map.put("activity_type", "4");
				break;
			case "24小时热销":
				map.put("activity_type", "5");
				break;
			case "聚划算":
				map.put("activity_type", "3");
				break;
			case "好货":
				map.put("activity_type", "8");
				break;
			default:
				map.put("activity_type", "1");
				break;
		}

		ApiManager.Get("https://api.shop.example/api/items/new_itemlist", map, new MyCallBack<CommonBeanBase<ModulenBean>>() {
			@Override
			public void onSuccess(CommonBeanBase<ModulenBean> result) {
				super.onSuccess(result);
				// A stale answer stops here, before it can touch num, the header or the adapter.
				if (forList != lists) {
					return;
				}
				// The logo and channel header are rebuilt only by page-1 answers while
				// isFirstGetData holds.
				if (num == 1 && isFirstGetData && result.getResult() != null) {
					if (result.getResult().getHeader_items()!=null && result.getResult().getHeader_items().size()>0){
						if(TextUtils.isEmpty(result.getResult().getChannel().getTitle_url())){
							binding.moduleLogo.setVisibility(View.GONE);
						}else{
							binding.moduleLogo.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().displayImage(result.getResult().getChannel().getTitle_url(),binding.moduleLogo);
						}



						if(TextUtils.isEmpty(result.getResult().getChannel().getBg_color())){
							binding.moduleLogoChannel.setVisibility(View.GONE);
						}else{
							// The header list is replaced, not appended, and only when the channel
							// has a background colour; Color.parseColor expects a form such as
							// "#RRGGBB".
							flashSaleAdapter.clear();
							binding.moduleLogoChannel.setVisibility(View.VISIBLE);
							binding.moduleLogoChannel.setBackgroundColor(Color.parseColor(result.getResult().getChannel().getBg_color()));
							flashSaleAdapter.addAll(result.getResult().getHeader_items());
							flashSaleAdapter.notifyDataSetChanged();
						}

					}else{
						// Without header items, bg_color only decides whether the channel block is
						// shown; the block gets no colour and no items.
						if(TextUtils.isEmpty(result.getResult().getChannel().getBg_color())){
							binding.moduleLogoChannel.setVisibility(View.GONE);
						}else{
							binding.moduleLogoChannel.setVisibility(View.VISIBLE);
						}
						if(TextUtils.isEmpty(result.getResult().getChannel().getTitle_url())){
							binding.moduleLogo.setVisibility(View.GONE);
						}else{
							binding.moduleLogo.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().displayImage(result.getResult().getChannel().getTitle_url(),binding.moduleLogo);
						}
					}
				}

				// Page 1 clears the old rows, so a refresh, sort or tab switch replaces the list.
				if(num == 1){
					if(adapter!=null){
						adapter.clear();
					}
				}

				if (result.getResult() != null && result.getResult().getItems()!=null) {
					// num advances whenever the items list is present, even when it is empty.
					num = num + 1;

					List<ProductBean> list = result.getResult().getItems();

						if(list!=null &&list.size()>0){
							adapter.addAll(list);
							adapter.notifyDataSetChanged();

						}

						// A short page ends paging. With page_size 20, an answer of 13 items stops
						// load more, while exactly 20 leaves it on.
						if(list.size()<20){
							adapter.stopMore();

						}


				}else{
					adapter.stopMore();
				}

			}

			@Override
			protected void onError(String message) {
				ToastUtils.showToast(ctx, message);
				dismissDialog();
				// A failed request ends both the load-more footer and the refresh spinner, so the
				// list is not left waiting.
				adapter.stopMore();
				binding.moduleRecycler.setRefreshing(false);
			}

			@Override
			public void onFinished() {
				// The dialog that getdata opened is dismissed here; onSuccess itself does not
				// dismiss it.
				dismissDialog();
			}
		}, MyApplication.getInstance().getToken());
	}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Clears the shared ImageLoader memory cache, which holds images for every screen of
			// the app, not only this one.
			ImageLoader.getInstance().clearMemoryCache();
		}

}
