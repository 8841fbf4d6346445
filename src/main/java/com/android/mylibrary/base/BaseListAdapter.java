/*
 * Base adapter for list views: subclasses build or recycle each row in bindView, and getView then
 * looks up every registered view id inside that row and gives it a click handler that reports the
 * row, the clicked view, the position and the item. The backing list is never null, and count,
 * item and id all read it directly, the id being the position.
 */
package com.android.mylibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表适配器基类. 子类在 bindView 里生成行; setOnInViewClickListener 为行内某个 id 的控件注册点击,
 * 每次 getView 把当时注册的监听挂到这一行的控件上, 所以 bindView 里注册的监听只作用于它自己的行.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private final Map<Integer, onInternalClickListener> listeners = new LinkedHashMap<>();

    public BaseListAdapter(Context context, List<T> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing; setList does
        // the same.
        this.list = list == null ? new ArrayList<T>() : list;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View row = bindView(position, convertView, parent);
        for (Map.Entry<Integer, onInternalClickListener> entry : listeners.entrySet()) {
            View child = row.findViewById(entry.getKey());
            // A row without this id is skipped, so one adapter can register ids that only some
            // rows contain.
            if (child == null) {
                continue;
            }
            final onInternalClickListener listener = entry.getValue();
            // getItem runs at click time, so after setList the handler reads the new list at the
            // captured position.
            child.setOnClickListener(v -> listener.OnClickListener(row, v, position, getItem(position)));
        }
        return row;
    }

    public abstract View bindView(int position, View convertView, ViewGroup parent);

    public void setOnInViewClickListener(Integer viewId, onInternalClickListener listener) {
        listeners.put(viewId, listener);
    }

    public interface onInternalClickListener {
        void OnClickListener(View parentV, View v, Integer position, Object values);
    }
}
