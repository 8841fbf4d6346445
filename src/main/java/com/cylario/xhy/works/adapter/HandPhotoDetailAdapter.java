/*
 * Fills comment rows from HandPhotoDetailBean.RowsBean values through a ViewHolder kept as each
 * row's tag. Name and time get fallbacks when they come out empty; content is shown as
 * setNulltonullstr returns it.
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
import com.cylario.xhy.works.vo.HandPhotoDetailBean;

import java.util.List;

/**
 * 随手拍评论列表：评论人、评论时间和内容。
 */
public class HandPhotoDetailAdapter extends BaseListAdapter<HandPhotoDetailBean.RowsBean> {

    public HandPhotoDetailAdapter(Context context, List<HandPhotoDetailBean.RowsBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only rows inflated here get a holder, and recycled rows bring theirs back through the
        // tag, so the cast below relies on every row coming from this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_handphoto_pl, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HandPhotoDetailBean.RowsBean bean = list.get(position);
        // Like the photo list, a missing name shows as 匿名.
        String name = StringUtil.setNulltonullstr(bean.xingming);
        holder.tvPlName.setText(TextUtils.isEmpty(name) ? "匿名" : name);
        // A time that does not parse is shown as sent.
        String time = DateUtil.dateToStrMid(DateUtil.strToDateLong(bean.createtime));
        holder.tvPlTime.setText(TextUtils.isEmpty(time) ? StringUtil.setNulltonullstr(bean.createtime) : time);
        holder.tvPlContent.setText(StringUtil.setNulltonullstr(bean.content));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_pl_name)
        TextView tvPlName;
        @BindView(R.id.tv_pl_time)
        TextView tvPlTime;
        @BindView(R.id.tv_pl_content)
        TextView tvPlContent;

        ViewHolder(View view) {
            // Fills the three @BindView fields from the row; a layout missing one of them throws
            // here, when the row is first inflated.
            ButterKnife.bind(this, view);
        }
    }
}
