// Stands in for EasyRecyclerView's BaseViewHolder (com.jude:easyrecyclerview): a holder that inflates
// its own layout and is handed its item through setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    public void setData(M data) {
    }
}
