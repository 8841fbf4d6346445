/*
 * Fills each row of a list of clearing-record entries and wires two taps per row: one opens the
 * record's detail screen, and the other passes the record id to the caller for deletion. A row
 * reuses a recycled view when one is given, and keeps its ViewHolder in that view's tag. The
 * adapter never removes the item itself, so the caller must update the list after deleting.
 */
package com.cylario.xhy.xhy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.xhy.activity.ClearEventRecordDetailActivity;
import com.cylario.xhy.xhy.vo.ClearRecordBean;

import java.util.List;

/**
 * 清违填报历史列表：河湖、问题类型、地点和填报时间；点击查看详情，删除交给 DelListener 确认后处理。
 */
public class ClearEventRecordAdapter extends BaseListAdapter<ClearRecordBean.ListBean> {

    /**
     * May be null, in which case tapping delete does nothing.
     */
    private DelListener delListener;

    public ClearEventRecordAdapter(Context context, List<ClearRecordBean.ListBean> list, DelListener delListener) {
        super(context, list);
        this.delListener = delListener;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout attributes from the XML are not
            // applied against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_clear_record, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets reused rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClearRecordBean.ListBean bean = list.get(position);
        String hdmc = StringUtil.setNulltonullstr(bean.hdmc);
        // The section name is appended in parentheses only when it is non-empty. For example,
        // river A with section B shows "A(B)", and with an empty section just "A".
        holder.tvRiver.setText(StringUtil.setNulltonullstr(bean.rvnm) + (TextUtils.isEmpty(hdmc) ? "" : "(" + hdmc + ")"));
        holder.tvType.setText("问题类型：" + StringUtil.setNulltonullstr(bean.wtlxmc));
        holder.tvAddress.setText("问题地点：" + StringUtil.setNulltonullstr(bean.address));
        holder.tvTime.setText(StringUtil.setNulltonullstr(bean.wttime));

        setOnInViewClickListener(R.id.lin_content, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ClearEventRecordDetailActivity.class);
                // The record is picked by the position the tap listener receives, not by the
                // bindView argument, so the id belongs to the row that was tapped.
                intent.putExtra("id", list.get(position).id);
                mContext.startActivity(intent);
            }
        });
        setOnInViewClickListener(R.id.tv_delete, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (delListener != null) {
                    // Only the id is passed on, and the list stays unchanged here.
                    delListener.del(list.get(position).id);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the id of the record whose delete button was tapped.
     */
    public interface DelListener {
        void del(String id);
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_river)
        TextView tvRiver;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
