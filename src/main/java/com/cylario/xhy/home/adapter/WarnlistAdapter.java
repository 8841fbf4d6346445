/*
 * Fills one warning row per RowsEntity. The warntype code chooses the icon and the bracketed type
 * label, and the river, station and time come from the entity. Each entry in itemList then adds a
 * key/value line under layWarnInfo and a key1/normal line under layNormalInfo. The adapter's
 * context must be a WarnInfoListActivity, because bindView takes its inflater from it.
 */
package com.cylario.xhy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.WarnInfoListActivity;
import com.cylario.xhy.home.vo.WarnListBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class WarnlistAdapter extends BaseListAdapter<WarnListBean.RowsEntity> {
    public WarnlistAdapter(Context context, List<WarnListBean.RowsEntity> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows get a holder stored in their tag; recycled rows reuse that holder and are
        // refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_warn_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else
            holder = (ViewHolder) convertView.getTag();

        WarnListBean.RowsEntity entity = list.get(position);

        // Only "yq", "sk", "hd", "sz" and "pwk" set the icon and label; "sk" and "hd" both read
        // 【水情】 but use different icons. For any other code, a recycled row keeps the icon and
        // label of the entry it last showed. A null warntype throws.
        if (entity.warntype.equals("yq")) {
            holder.typeImg.setImageResource(R.drawable.warn_rain_info);
            holder.typeName.setText("【雨情】");
        }
        if (entity.warntype.equals("sk")) {
            holder.typeImg.setImageResource(R.drawable.warn_sk_info);
            holder.typeName.setText("【水情】");
        }
        if (entity.warntype.equals("hd")) {
            holder.typeImg.setImageResource(R.drawable.warn_water_info);
            holder.typeName.setText("【水情】");
        }
        if (entity.warntype.equals("sz")) {
            holder.typeImg.setImageResource(R.drawable.warn_water_qual);
            holder.typeName.setText("【水质】");
        }
        if (entity.warntype.equals("pwk")) {
            holder.typeImg.setImageResource(R.drawable.warn_water_wester);
            holder.typeName.setText("【排污口】");
        }

        holder.riverName.setText(StringUtil.setNulltostr(entity.rvnm));
        holder.stationName.setText(StringUtil.setNulltostr(entity.stnm));
        holder.warnTime.setText(StringUtil.setNulltostr(entity.tm));

        List<WarnListBean.ItemListEntity> itemList = entity.itemList;
        // This cast throws ClassCastException if the adapter was built with any context other than
        // WarnInfoListActivity.
        LayoutInflater inflater = ((WarnInfoListActivity) mContext).getLayoutInflater();
        // Recycled rows still hold the lines of their previous entry; without clearing, each bind
        // would append to them.
        holder.layWarnInfo.removeAllViews();
        holder.layNormalInfo.removeAllViews();
        // Each item adds exactly one line to each container, so both columns have the same length;
        // for example three items give three warning lines and three normal lines.
        for (int i = 0; i < itemList.size(); i++) {
            View view = inflater.inflate(R.layout.warn_item_lay, null);
            TextView t1 = (TextView) view.findViewById(R.id.item_key);
            TextView t2 = (TextView) view.findViewById(R.id.item_value);
            // A full-width colon follows each key, so a key "水位" shows as "水位：".
            t1.setText(itemList.get(i).key + "：");
            t2.setText(itemList.get(i).value);
            holder.layWarnInfo.addView(view);
            View view1 = inflater.inflate(R.layout.warn_item_normal_lay, null);
            TextView t3 = (TextView) view1.findViewById(R.id.warn_key);
            TextView t4 = (TextView) view1.findViewById(R.id.warn_value);
            t3.setText(itemList.get(i).key1 + "：");
            t4.setText(itemList.get(i).normal);
            holder.layNormalInfo.addView(view1);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.type_img)
        ImageView typeImg;
        @BindView(R.id.river_name)
        TextView riverName;
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.station_name)
        TextView stationName;
        @BindView(R.id.lay_warn_info)
        LinearLayout layWarnInfo;
        @BindView(R.id.lay_normal_info)
        LinearLayout layNormalInfo;
        @BindView(R.id.warn_time)
        TextView warnTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
