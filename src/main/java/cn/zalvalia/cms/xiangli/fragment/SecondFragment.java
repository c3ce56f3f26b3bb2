/*
 * Shows a paged product list, 20 items per request, from one of two list endpoints chosen by the
 * type and category id given to the constructor. The page counter num drives every load: refresh,
 * the four sort tabs and the "FLASHDATA" local broadcast all reset it to 1 and call getList.
 * getList clears the adapter on page 1, picks the endpoint and parameters, and bumps num after
 * each non-null response, while load-more fetches only once num has moved past 1. The sort tabs
 * set order, which is sent for category lists only. initView must have run before getList, because
 * getList reads the binding.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.databinding.FragmentSecondBinding;
import cn.zalvalia.cms.xiangli.model.FirstFragmentHolder;
import cn.zalvalia.cms.xiangli.utils.Contents;
import cn.zalvalia.cms.xiangli.utils.Imei;
import cn.zalvalia.cms.xiangli.utils.PullListener;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

@SuppressLint("ValidFragment")
public class SecondFragment extends BaseFragment implements View.OnClickListener {
	
	/**
	 * Any local broadcast with action FLASHDATA reloads the list from page 1. The receiver is
	 * registered in initView and unregistered in onDestroy.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			num=1;
			getList();
		}
	};
	
	View rootView;
	FragmentSecondBinding fragmentSecondBinding;
	
	/**
	 * With this constructor type and categoryId stay null, so getList always takes its last
	 * branch.
	 */
	public SecondFragment() {
	
	}
	
	
	/**
	 * Stores the list type and category id that getList uses to choose the endpoint and query
	 * parameters.
	 */
	@SuppressLint("ValidFragment")
	public SecondFragment(String type, String categoryId) {
		this.type = type;
		this.categoryId = categoryId;
	}
	
	@Override
	public View initView() {
		// The view is built only once, so binding, adapter setup and receiver registration happen
		// on the first call and later calls return the same view.
		if (rootView != null) {
			return rootView;
		}
		rootView = View.inflate(getActivity(), R.layout.fragment_second, null);
		fragmentSecondBinding = DataBindingUtil.bind(rootView);
		fragmentSecondBinding.setEvents(this);
		createView();
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("FLASHDATA"));
		return rootView;
		
	}
	
	/**
	 * Every row is bound by FirstFragmentHolder whatever the view type. Items must be ProductBean,
	 * since the click handler casts them.
	 */
	RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(getContext()) {
		@Override
		public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
			return new FirstFragmentHolder(parent);
		}
	};
	private Handler handler = new Handler();
	/**
	 * Next page to request, counted from 1. While it is 1, the next load replaces the list and
	 * load-more does nothing.
	 */
	int num = 1;
	String type;
	String categoryId;
	/**
	 * Sort key sent as the "order" parameter; null means the parameter is left out.
	 */
	String order = null;
	
	private void createView() {
		fragmentSecondBinding.recyle.setAdapter(adapter);
		fragmentSecondBinding.recyle.setEmptyView(R.layout.empty);
		initProduct();
	}
	
	private void initProduct() {
		Utils.initListView(getActivity(), fragmentSecondBinding.recyle, new DividerDecoration(Color.parseColor("#dddddd"), 0), adapter, new PullListener() {
			@Override
			public void onRefresh() {
				// Refresh waits Contents.REFLASHTIME, then reloads from page 1.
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
						// Stops the refresh spinner, then fetches the next page only if a page has
						// already arrived, so load-more never requests page 1 itself.
						fragmentSecondBinding.recyle.setRefreshing(false);
						if (num != 1) {
							getList();
						}
						
					}
				}, 500);
			}
		}, new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Opens the product screen with this row's activity id and item id.
				ProductBean productBean = (ProductBean) adapter.getItem(position);
				startActivity(new Intent(getContext(), ProductActivity.class).putExtra("activityId", productBean.getActivity_id()).putExtra("id", productBean.getItem_id()));
			}
		});
		
	}
	
	
	public void getList() {
		// The clear runs before the request is sent, so on page 1 the list stays empty while the
		// request is in flight.
		if (num == 1 && adapter != null) {
			adapter.clear();
		}
		String url = "https://api.shop.example/api/items/itemlist";
		Map<String, String> map = new HashMap<>();
		// This type uses its own endpoint, hides the sort bar, ignores order and sends the device
		// IMEI in place of a category id.
		if (type != null && type.equals("猜你喜欢")) {
			fragmentSecondBinding.top.setVisibility(View.GONE);
			url = "https://api.shop.example/api/home/guesslike";
			map.put("page", "" + num);
			map.put("page_size", "20");
			map.put("device_type", "IMEI");
			map.put("device_value", Imei.getimei(getContext()));
		} else if (type != null && categoryId.equals("889")) {
			fragmentSecondBinding.top.setVisibility(View.GONE);
			map.put("page", "" + num);
			map.put("page_size", "20");
			//判断排序方式
			if (order != null) {
				map.put("order", order);
			}
			map.put("category_id", categoryId);
		} else {
			map.put("page", "" + num);
			map.put("page_size", "20");
			//判断排序方式
			if (order != null) {
				map.put("order", order);
			}
			map.put("category_id", categoryId);
		}
		
		ApiManager.Get(url, map, new MyCallBack<CommonListBeanBase<ProductBean>>() {
			@Override
			public void onSuccess(CommonListBeanBase<ProductBean> result) {
				
				if (result != null && result.getResult() != null) {
					// num advances on any non-null result, even an empty one. For example, once
					// page 1 arrives num is 2 and the next load-more asks for page 2.
					num++;
					List<ProductBean> list = result.getResult();
					if (list != null && list.size() > 0) {
						adapter.addAll(list);
						adapter.notifyDataSetChanged();
					}
					// A page shorter than the 20 requested means there is no more data, so
					// load-more is switched off. For example, 13 items on page 3 ends paging.
					if (list.size() < 20) {
						adapter.stopMore();
					}
				} else {
					adapter.stopMore();
				}
			}
			
			@Override
			public void onError(String message) {
				// A failure only shows a toast and leaves num unchanged, so the next load asks for
				// the same page again.
				ToastUtils.showToast(getContext(), message);
			}
		}, MyApplication.getInstance().getToken());
	}
	
	
	@Override
	public void onClick(View v) {
		// Each tab colours itself white on the red background, turns the other three grey with no
		// background, sets order and reloads from page 1.
		switch (v.getId()) {
			case R.id.first:
				//综合
				fragmentSecondBinding.first.setTextColor(Color.parseColor("#ffffff"));
				fragmentSecondBinding.first.setBackgroundResource(R.drawable.background_search_smallred);
				fragmentSecondBinding.second.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.second.setBackgroundResource(0);
				fragmentSecondBinding.third.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.third.setBackgroundResource(0);
				fragmentSecondBinding.fourth.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.fourth.setBackgroundResource(0);
				// The first tab clears order, so the request carries no "order" parameter.
				order = null;
				num = 1;
				getList();
				break;
			case R.id.second:
				fragmentSecondBinding.second.setTextColor(Color.parseColor("#ffffff"));
				fragmentSecondBinding.second.setBackgroundResource(R.drawable.background_search_smallred);
				fragmentSecondBinding.first.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.first.setBackgroundResource(0);
				fragmentSecondBinding.third.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.third.setBackgroundResource(0);
				fragmentSecondBinding.fourth.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.fourth.setBackgroundResource(0);
				order = "month_sales_des";
				num = 1;
				getList();
				break;
			case R.id.third:
				fragmentSecondBinding.third.setTextColor(Color.parseColor("#ffffff"));
				fragmentSecondBinding.third.setBackgroundResource(R.drawable.background_search_smallred);
				fragmentSecondBinding.first.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.first.setBackgroundResource(0);
				fragmentSecondBinding.second.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.second.setBackgroundResource(0);
				fragmentSecondBinding.fourth.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.fourth.setBackgroundResource(0);
				order = "price_des";
				num = 1;
				getList();
				break;
			case R.id.fourth:
				fragmentSecondBinding.fourth.setTextColor(Color.parseColor("#ffffff"));
				fragmentSecondBinding.fourth.setBackgroundResource(R.drawable.background_search_smallred);
				fragmentSecondBinding.first.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.first.setBackgroundResource(0);
				fragmentSecondBinding.second.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.second.setBackgroundResource(0);
				fragmentSecondBinding.third.setTextColor(Color.parseColor("#565656"));
				fragmentSecondBinding.third.setBackgroundResource(0);
				order = "tk_rate_des";
				num = 1;
				getList();
				break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the single registration made in initView.
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
	}
}
