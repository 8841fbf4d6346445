/*
 * Shows each map's "key" value in an item_myriver_chart row, reusing recycled rows through a
 * ViewHolder stored in the row's tag. Each bind registers a click handler on the river text, and a
 * tap looks the row up again by the position the handler receives and passes its "key" and "rvcd"
 * values to the listener. Both values go through StringUtil.setNulltonullstr before they are shown
 * or passed on.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * River picker rows built from maps: "key" is the shown river name and "rvcd" its code. Tapping a
 * row hands both to the SelListener.
 */
public class RiverSelectAdapter extends BaseListAdapter<Map<String, String>> {

    /**
     * Receives the river name first and the code second.
     */
    public interface SelListener {
        void getListenr(String rvnm, String rvcd);
    }

    /**
     * May be null; taps are then ignored.
     */
    private SelListener selListener;

    public RiverSelectAdapter(Context context, List<Map<String, String>> list, SelListener selListener) {
        super(context, list);
        this.selListener = selListener;
    }

    @Override
    public View bindView(int itemPosition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myriver_chart, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each map is expected to hold "key"; an absent key gives null, which goes through
        // setNulltonullstr like any other value.
        holder.river.setText(StringUtil.setNulltonullstr(list.get(itemPosition).get("key")));

        // The handler is registered on every bind, and it takes the row from the position argument
        // it is given rather than from itemPosition.
        setOnInViewClickListener(R.id.river, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (selListener != null) {
                    // The list is read at tap time, so a row changed since binding hands over its
                    // current values.
                    Map<String, String> item = list.get(position);
                    selListener.getListenr(StringUtil.setNulltonullstr(item.get("key")),
                            StringUtil.setNulltonullstr(item.get("rvcd")));
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView river;

        ViewHolder(View view) {
            river = (TextView) view.findViewById(R.id.river);
        }
    }
}
