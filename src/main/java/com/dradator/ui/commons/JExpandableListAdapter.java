/*
 * Base for expandable lists whose groups are ChildList objects, each holding its children in
 * prods, while subclasses supply the group and child views. setup stores the list without
 * notifying, and a null list or null prods counts as empty.
 */
package com.dradator.ui.commons;

import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * 可展开列表适配器基类: 每组是一个ChildList, 组内的子项在prods中
 */
public abstract class JExpandableListAdapter<T> extends BaseExpandableListAdapter {
    protected LayoutInflater inflater;
    protected List<ChildList<T>> list;

    public JExpandableListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setup(List<ChildList<T>> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<T> prods = getGroup(groupPosition).prods;
        return prods != null ? prods.size() : 0;
    }

    @Override
    public ChildList<T> getGroup(int groupPosition) {
        // Unlike the counts, this throws on a null list; only positions below getGroupCount are
        // asked for.
        return list.get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).prods.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so ids shift when groups are inserted or
        // removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class ChildList<E> {
        protected List<E> prods;
    }
}
