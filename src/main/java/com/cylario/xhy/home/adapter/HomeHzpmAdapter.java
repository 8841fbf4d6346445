/*
 * Adapter for the ranking list. Each row shows a 1-based rank, coloured green for the first three,
 * then city, river, name, duty and score from the row's bean. Rows are reused through a ViewHolder
 * kept in the view's tag. A tap on the row's content area opens KhfxActivity for that entry.
 */
package com.cylario.xhy.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.KhfxActivity;
import com.cylario.xhy.home.vo.HomeHzxxBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

/**
 * 河长排名适配器
 */

public class HomeHzpmAdapter extends BaseListAdapter<HomeHzxxBean.RowsBean> {
    
    
    public HomeHzpmAdapter(Context context, List<HomeHzxxBean.RowsBean> list) {
        super(context, list);
    }
    
    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hzpm_text, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rank is the position plus one, so position 0 shows "1.".
        holder.hzpmNum.setText((Position + 1) + ".");
        // Positions 0, 1 and 2 (ranks 1 to 3) get the green colour, and every later rank gets dark
        // gray. The colour is set on every bind because recycled rows keep their old colour
        // otherwise.
        if (Position < 3) {
            holder.hzpmNum.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
        } else {
            holder.hzpmNum.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        }
        holder.hzpmCity.setText(StringUtil.setNulltostr(list.get(Position).xzqhnm));
        holder.hzpmRiver.setText(StringUtil.setNulltostr(list.get(Position).rvnm));
        holder.hzpmName.setText(StringUtil.setNulltostr(list.get(Position).name));
        holder.hzpmDuty.setText(StringUtil.setNulltostr(list.get(Position).adminduty));
        holder.hzpmGrade.setText(StringUtil.setNulltostr(list.get(Position).score));
        
        // The listener is registered again on each bind for the lin_content id, and
        // BaseListAdapter supplies the tapped position to the callback.
        setOnInViewClickListener(R.id.lin_content, new BaseListAdapter.onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, KhfxActivity.class);
                intent.putExtra("hzid", list.get(position).chiefid);
                intent.putExtra("hzname", list.get(position).name);
                // rateflag is "0" only for the last entry and "1" for the rest. With 5 rows,
                // position 4 sends "0".
                intent.putExtra("rateflag", position == list.size() - 1 ? "0" : "1");
                mContext.startActivity(intent);
            }
        });
        
        return convertView;
    }
    
    /**
     * ButterKnife.bind fills the annotated fields from the inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.hzpm_num)
        TextView hzpmNum;
        @BindView(R.id.hzpm_city)
        TextView hzpmCity;
        @BindView(R.id.hzpm_river)
        TextView hzpmRiver;
        @BindView(R.id.hzpm_name)
        TextView hzpmName;
        @BindView(R.id.hzpm_duty)
        TextView hzpmDuty;
        @BindView(R.id.hzpm_grade)
        TextView hzpmGrade;
        @BindView(R.id.lin_content)
        LinearLayout linContent;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
