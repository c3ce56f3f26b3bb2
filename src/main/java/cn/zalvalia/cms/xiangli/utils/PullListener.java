/*
 * Joins the adapter's load-more callback and SwipeRefreshLayout's refresh callback, so one object
 * can handle both.
 */
package cn.zalvalia.cms.xiangli.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public interface PullListener extends RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
}
