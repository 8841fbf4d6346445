/*
 * Shows patrol records, filling one recycled row per RiverwayHisBean.RowsBean with text built from
 * its fields. Some fields fall back to raw or alternate values when the formatted text comes out
 * empty.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.vo.RiverwayHisBean;

import java.util.List;

/**
 * 巡河记录列表：河道（河名加河段名）、巡河人、开始时间、巡河总时长、总里程（米）和上报事件数。
 */
public class RiverwayHislistAdapter extends BaseListAdapter<RiverwayHisBean.RowsBean> {

    public RiverwayHislistAdapter(Context context, List<RiverwayHisBean.RowsBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_riverway_his, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is written on each bind, so a recycled row never keeps text from an earlier
        // record.
        RiverwayHisBean.RowsBean bean = list.get(position);
        String name = StringUtil.setNulltonullstr(bean.rvnm) + StringUtil.setNulltonullstr(bean.hdmc);
        // The task name is shown only when both the river and section names are empty.
        holder.tvHisRiver.setText(TextUtils.isEmpty(name) ? StringUtil.setNulltonullstr(bean.taskname) : name);
        holder.tvHisUser.setText(StringUtil.setNulltonullstr(bean.username));
        // starttime is parsed with the long pattern and reformatted with the medium one. When that
        // result is empty, the raw starttime text is shown instead.
        String start = DateUtil.dateToStrMid(DateUtil.strToDateLong(bean.starttime));
        holder.tvHisStart.setText(TextUtils.isEmpty(start) ? StringUtil.setNulltonullstr(bean.starttime) : start);
        holder.tvHisTime.setText(StringUtil.setNulltonullstr(bean.zongtimestr));
        // The length gets the 米 suffix and the event count gets the 件 suffix.
        holder.tvHisLength.setText(StringUtil.setNulltoIntstr(bean.zonglength) + "米");
        holder.tvHisEvent.setText(bean.sbsjnum + "件");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_his_river)
        TextView tvHisRiver;
        @BindView(R.id.tv_his_user)
        TextView tvHisUser;
        @BindView(R.id.tv_his_start)
        TextView tvHisStart;
        @BindView(R.id.tv_his_time)
        TextView tvHisTime;
        @BindView(R.id.tv_his_length)
        TextView tvHisLength;
        @BindView(R.id.tv_his_event)
        TextView tvHisEvent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
