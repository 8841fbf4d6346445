/*
 * Lists nearby places from a map search, one PoiItem per row with its title and an address line.
 * It ticks exactly one row, chosen by index. The selected index is held separately from the data.
 * Callers move it with setSelectedPosition and then redraw.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;

import java.util.List;

/**
 * 地图选点的周边地点列表：名称和地址，选中的一行打勾。setData 保存的是调用方的列表本身，调用方改动列表后
 * notifyDataSetChanged 即可。
 */
public class SearchResultAdapter extends BaseListAdapter<PoiItem> {

    /**
     * Index of the ticked row. It starts at 0, so the first row is ticked until changed. Nothing
     * bounds it to the list size, and an index past the end ticks no row.
     */
    private int selectedPosition = 0;

    public SearchResultAdapter(Context context) {
        // Passes null as the starting list; rows arrive through setData.
        super(context, null);
    }

    public void setData(List<PoiItem> data) {
        setList(data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. The caller must call notifyDataSetChanged for the tick to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem item = list.get(position);
        holder.tvPoiTitle.setText(item.getTitle());
        // Row 0 may be the "my location" entry, whose snippet is only its coordinates.
        holder.tvPoiAddress.setText(item.getCityName() + item.getAdName() + item.getSnippet());
        // INVISIBLE, unlike GONE, keeps the tick's space, so rows keep the same layout whether
        // ticked or not.
        holder.imgPoiCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_poi_title)
        TextView tvPoiTitle;
        @BindView(R.id.tv_poi_address)
        TextView tvPoiAddress;
        @BindView(R.id.img_poi_check)
        ImageView imgPoiCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
