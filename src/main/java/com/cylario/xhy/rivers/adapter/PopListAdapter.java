/*
 * Fills each row of item_pop_list with one string from the adapter's list, reusing recycled rows
 * through a ViewHolder kept in the row's tag.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;

import java.util.ArrayList;

/**
 * Rows of the drop-down menu popup (widget/PopWindow): one text per row. Taps are handled by the
 * popup's list.
 */
public class PopListAdapter extends BaseListAdapter<String> {

    public PopListAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with parent but without attaching lets the row's layout parameters be
            // resolved against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no findViewById runs on this path.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.popItem.setText(list.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView popItem;

        ViewHolder(View view) {
            popItem = (TextView) view.findViewById(R.id.pop_item);
        }
    }
}
