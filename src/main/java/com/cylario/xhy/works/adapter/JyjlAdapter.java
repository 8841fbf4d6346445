/*
 * Fills experience rows from JyjlListBean.RowsBean values through a ViewHolder stored as each
 * row's tag, passing every text through StringUtil.setNulltonullstr first. The tap handler on
 * jyjl_lay is registered on each bind and looks the row up by the position it receives.
 */
package com.cylario.xhy.works.adapter;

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
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.activity.JyjlDetailActivity;
import com.cylario.xhy.works.vo.JyjlListBean;

import java.util.List;

/**
 * 经验交流列表：标题、类型、发布人和日期。点一行打开正文页，整行数据放在 "data" 里带过去。
 */
public class JyjlAdapter extends BaseListAdapter<JyjlListBean.RowsBean> {

    public JyjlAdapter(Context context, List<JyjlListBean.RowsBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and bound by ButterKnife; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jyjl, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JyjlListBean.RowsBean bean = list.get(position);
        holder.jyjlTitle.setText(StringUtil.setNulltonullstr(bean.title));
        holder.jyjlType.setText(StringUtil.setNulltonullstr(bean.type));
        holder.jyjlName.setText(StringUtil.setNulltonullstr(bean.creatername));
        holder.jyjlDate.setText(StringUtil.setNulltonullstr(bean.createdate));
        // The callback reads list.get with the position passed to it, which shadows bindView's
        // parameter.
        setOnInViewClickListener(R.id.jyjl_lay, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, JyjlDetailActivity.class);
                // The bean itself is the extra, so RowsBean must be Serializable or Parcelable for
                // this putExtra call to compile.
                intent.putExtra("data", list.get(position));
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.jyjl_title)
        TextView jyjlTitle;
        @BindView(R.id.jyjl_type)
        TextView jyjlType;
        @BindView(R.id.jyjl_name)
        TextView jyjlName;
        @BindView(R.id.jyjl_date)
        TextView jyjlDate;
        @BindView(R.id.jyjl_lay)
        LinearLayout jyjlLay;

        ViewHolder(View view) {
            // Fills the five @BindView fields from the row view; a layout missing one of them
            // throws here.
            ButterKnife.bind(this, view);
        }
    }
}
