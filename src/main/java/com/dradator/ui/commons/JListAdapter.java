/*
 * Holds the rows for a BaseAdapter: a null list counts as zero rows, getItem reads by position,
 * and the ids are the positions themselves.
 */
package com.dradator.ui.commons;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类: 子类只需实现getView
 */
public abstract class JListAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected List<T> list;

    public JListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Stores the list without notifying; callers call notifyDataSetChanged themselves.
     */
    public void setup(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Throws on a null list or a position out of range; only positions below getCount are
        // asked for.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
