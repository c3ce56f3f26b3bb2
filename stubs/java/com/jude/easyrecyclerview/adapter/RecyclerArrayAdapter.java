// Stands in for EasyRecyclerView's RecyclerArrayAdapter (com.jude:easyrecyclerview): a list adapter
// with header/footer rows, a load-more footer and item clicks by data position.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_HEADER = 1000000, TYPE_FOOTER = 2000000, TYPE_MORE = 3000000;

    private final List<T> data = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private boolean notifyOnChange = true;
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener moreListener;
    private OnErrorListener errorListener;
    private int moreLayout, noMoreLayout, errorLayout;
    private boolean noMore, morePosted, error;

    // The context is not kept: callers often pass null, and views are made from the parent's context.
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void add(T item) {
        data.add(item);
        dataAdded();
    }

    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            // Adding nothing ends load-more, as the library documents.
            stopMore();
            return;
        }
        data.addAll(items);
        dataAdded();
    }

    // New data means a new page arrived, so load-more is active again until stopMore.
    private void dataAdded() {
        noMore = false;
        error = false;
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        data.clear();
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void removeAll() {
        clear();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getAllData() {
        return data;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        moreListener = listener;
        notifyDataSetChanged();
    }

    public void setNoMore(int layoutRes) {
        noMoreLayout = layoutRes;
    }

    // pauseMore shows this footer; its listener hears when it shows and when it is tapped.
    public void setError(int layoutRes, OnErrorListener listener) {
        errorLayout = layoutRes;
        errorListener = listener;
    }

    public void stopMore() {
        noMore = true;
        notifyDataSetChanged();
    }

    public void pauseMore() {
        error = true;
        notifyDataSetChanged();
    }

    public void resumeMore() {
        noMore = false;
        error = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private int moreRowLayout() {
        return data.isEmpty() ? 0 : noMore ? noMoreLayout : error ? errorLayout : moreLayout;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + footers.size() + (moreRowLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        position -= headers.size();
        if (position < data.size()) {
            return 0;
        }
        position -= data.size();
        return position < footers.size() ? TYPE_FOOTER + position : noMore ? TYPE_MORE + 1 : error ? TYPE_MORE + 2 : TYPE_MORE;
    }

    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == 0 ? 1 : spanCount;
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - headers.size();
                    if (itemClickListener != null && position >= 0 && position < data.size()) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            return holder;
        }
        View view;
        if (viewType >= TYPE_MORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_MORE ? moreLayout : viewType == TYPE_MORE + 1 ? noMoreLayout : errorLayout, parent, false);
        } else {
            view = (viewType >= TYPE_FOOTER ? footers.get(viewType - TYPE_FOOTER) : headers.get(viewType - TYPE_HEADER)).onCreateView(parent);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            ((BaseViewHolder<T>) holder).setData(data.get(position - headers.size()));
        } else if (type == TYPE_MORE + 2) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorListener.onErrorClick();
                }
            });
            // Posted, as load-more is: the listener usually resumes load-more, which changes the adapter.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (error) {
                        errorListener.onErrorShow();
                    }
                }
            });
        } else if (type >= TYPE_MORE) {
            if (!noMore && moreListener != null && !morePosted) {
                // Posted, so the listener may change the adapter outside the layout pass.
                morePosted = true;
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        morePosted = false;
                        if (!noMore) {
                            moreListener.onLoadMore();
                        }
                    }
                });
            }
        } else {
            (type >= TYPE_FOOTER ? footers.get(type - TYPE_FOOTER) : headers.get(type - TYPE_HEADER)).onBindView(holder.itemView);
        }
    }
}
