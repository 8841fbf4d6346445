/*
 * Shows messages, one RowsEntity per row: the type, the content and a short date. For "事件消息" the
 * row also shows the event name and river section. Row views are reused through a ViewHolder kept
 * in the view tag. Tapping msg_lay opens EventDetailActivity only for event messages. The class
 * declares its own public mContext, assigns it in the constructor, and uses it to start
 * activities.
 */
package com.cylario.xhy.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.my.vo.MsgListResult;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.activity.EventDetailActivity;

import java.util.List;

public class MsgListAdapter extends BaseListAdapter<MsgListResult.RowsEntity> {
    public Context mContext;



    public MsgListAdapter(Context mContext, List<MsgListResult.RowsEntity> list) {
        super(mContext, list);
        this.mContext=mContext;
    }

    @Override
    public View bindView(final int position, View view, ViewGroup viewGroup) {
        // result is final so the click callback below can use the entity of this row.
        final MsgListResult.RowsEntity result=list.get(position);
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with the parent and false gives the row layout params from the list
            // without attaching it, because the list adds the row itself.
            view = mInflater.inflate(R.layout.activity_message_item, viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // messageTime is parsed by DateUtil.strToDateLong and then formatted again by
        // dateToStrShort.
        String msg_time= DateUtil.dateToStrShort(DateUtil.strToDateLong(result.messageTime));

        // "事件消息" shows the event fields. Every other type hides them, as "系统消息" does.
        if(StringUtil.setNulltostr(result.messageType).equals("事件消息")){
            holder.msgTypeTxt1.setText(result.messageType);
            holder.msgEventStatus.setText("进度有更新");
            // msgEventStatus ends up GONE in both branches, so its text is never shown.
            holder.msgEventStatus.setVisibility(View.GONE);
            holder.msgEventTitle.setVisibility(View.VISIBLE);
            holder.msgEventRiver.setVisibility(View.VISIBLE);
            // A null eventname or hdmc goes through setNulltostr before the label is added.
            holder.msgEventTitle.setText("事件名称："+StringUtil.setNulltostr(result.eventname));
            holder.msgEventRiver.setText("所在河段："+StringUtil.setNulltostr(result.hdmc));
        }else{
            holder.msgTypeTxt1.setText(result.messageType);
            // The event views are hidden here so that a recycled row that last showed an event
            // message does not keep them.
            holder.msgEventStatus.setVisibility(View.GONE);
            holder.msgEventTitle.setVisibility(View.GONE);
            holder.msgEventRiver.setVisibility(View.GONE);
        }
        holder.msgContent.setText(result.content);
        holder.msgTime.setText(msg_time);

        setOnInViewClickListener(R.id.msg_lay, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // The type is checked again on the captured result, so taps on any other message
                // type do nothing.
                if(StringUtil.setNulltostr(result.messageType).equals("事件消息")){
                    Intent report = new Intent(mContext, EventDetailActivity.class);
                    Bundle b = new Bundle();
                    // EventDetailActivity receives processed=true, toprocess=true, the event id,
                    // fromxhy=false and flag "Message".
                    b.putBoolean("processed", true);
                    b.putBoolean("toprocess", true);
                    b.putCharSequence ("id", result.eventId);
                    b.putBoolean("fromxhy",false);
                    b.putString("flag","Message");
                    report.putExtras(b);
                    mContext.startActivity(report);
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.msg_time)
        TextView msgTime;
        @BindView(R.id.msg_title_img)
        ImageView msgTitleImg;
        @BindView(R.id.msg_type_txt1)
        TextView msgTypeTxt1;
        @BindView(R.id.msg_content)
        TextView msgContent;
        @BindView(R.id.msg_event_title)
        TextView msgEventTitle;
        @BindView(R.id.msg_event_river)
        TextView msgEventRiver;
        @BindView(R.id.msg_event_status)
        TextView msgEventStatus;
        @BindView(R.id.msg_lay)
        LinearLayout msgLay;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
