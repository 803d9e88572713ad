/*
 * Fills a list widget from a List with one row layout. getView gets a reused or new ViewHolder,
 * passes it to the subclass's onBindViewHolder with the item at that position, and returns the
 * holder's row. Item ids are the positions.
 */
package com.evtenor.lib.ui.viewgroup.adapter.single;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evtenor.lib.ui.viewgroup.adapter.cache.ViewHolder;

import java.util.List;

/**
 * List adapter whose rows all use one layout. Subclasses fill a row in onBindViewHolder.
 */
public abstract class SingleAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;
    private final int mLayoutId;

    public SingleAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // mContext inflates new rows; parent only gives their layout params.
        final ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        onBindViewHolder(parent, holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void onBindViewHolder(ViewGroup parent, ViewHolder holder, T item, int position);
}
