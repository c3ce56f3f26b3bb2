// Stands in for EasyRecyclerView (com.jude:easyrecyclerview): a pull-to-refresh RecyclerView that
// shows an empty layout by itself whenever its adapter holds no data, and a progress spinner first.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refresh;
    private final RecyclerView recycler;
    private final ProgressBar progress;
    private View empty;
    private RecyclerArrayAdapter<?> adapter;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh = new SwipeRefreshLayout(context) {
            // Measured alone it takes 0 px unbounded and all the room bounded: in a list placed wrap_content it is as tall as the rows.
            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (EasyRecyclerView.this.getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                    recycler.measure(widthMeasureSpec, heightMeasureSpec);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(recycler.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        recycler = new RecyclerView(context);
        refresh.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        recycler.setAdapter(adapter);
        progress.setVisibility(GONE);
        update();
    }

    // The spinner shows over the list until the adapter first holds data.
    public void setAdapterWithProgress(RecyclerArrayAdapter<?> adapter) {
        setAdapter(adapter);
        progress.setVisibility(VISIBLE);
        update();
    }

    public void setEmptyView(int layoutRes) {
        if (empty != null) {
            removeView(empty);
        }
        empty = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(empty);
        update();
    }

    private void update() {
        boolean noData = adapter == null || adapter.getAllData().isEmpty();
        if (!noData) {
            progress.setVisibility(GONE);
        }
        boolean showEmpty = empty != null && noData && progress.getVisibility() != VISIBLE;
        if (empty != null) {
            empty.setVisibility(showEmpty ? VISIBLE : GONE);
        }
        recycler.setVisibility(showEmpty ? GONE : VISIBLE);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recycler.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recycler.addOnScrollListener(listener);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refresh.setRefreshing(refreshing);
    }
}
