/*
 * Base adapter over a raw List. getView reuses a non-null convertView or else asks createView for
 * a new one, then always calls bindView to fill it. A null list counts as empty. After recycle
 * clears the list and context, getCount returns 0 and createView or bindView would receive a null
 * context.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list: rows are made by createView and filled by bindView, reusing a row view.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected Context mContext;
    protected List mList;

    public BaseListAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
    }

    public abstract View createView(Context context, int position);

    public abstract void bindView(Context context, int position, View view);

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its old contents until bindView overwrites them, so bindView must set
        // every field.
        View view = null == convertView ? createView(mContext, position) : convertView;
        bindView(mContext, position, view);
        return view;
    }

    public void recycle() {
        mList = null;
        mContext = null;
    }
}
