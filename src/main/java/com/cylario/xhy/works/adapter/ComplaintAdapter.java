/*
 * Shows complaint records as list rows. Each row gets the event name, reporter, river, report time
 * and a status label whose colour depends on the status code, plus a 60dp centre-cropped thumbnail
 * of the first before-image. Rows reuse inflated views through a ViewHolder stored as the view's
 * tag, and the ButterKnife binding fills the holder's fields when it is created. Taps on the row
 * body open the event detail screen for the record's id. Taps on the thumbnail open a photo pager
 * over the record's before-image list, starting at the first photo.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.ViewPagerActivityforPreview;
import com.cylario.xhy.works.vo.ComplaintBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends BaseListAdapter<ComplaintBean.RowsEntity> {

    public ComplaintAdapter(Context context, List<ComplaintBean.RowsEntity> list) {
        super(context, list);
    }

    /**
     * Inflates task_list_item only when no recycled view is given; otherwise it reuses the holder
     * cached on the view's tag. Because of this reuse, each field below is overwritten on every
     * call so that a previous row's data does not show through.
     */
    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final ComplaintBean.RowsEntity entity = list.get(Position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.eventTitle.setText(list.get(Position).eventname);
        // A reporter that is empty after conversion is shown as 匿名 (anonymous) after the same 上报人
        // (reporter) prefix; otherwise the reporter's name follows the prefix.
        if (TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(Position).reporter))) {
            holder.eventReporter.setText("上报人：" + "匿名");
        } else {
            holder.eventReporter.setText("上报人：" + StringUtil.setNulltonullstr(list.get(Position).reporter));
        }

        holder.eventRiver.setText("所在河流：" + StringUtil.setNulltostr(list.get(Position).rvnm));
        holder.eventTime.setText(StringUtil.setNulltostr(list.get(Position).reportdate + ""));
        holder.eventStatus.setText(StringUtil.setNulltostr(list.get(Position).statusname + ""));
        // Status codes 0, 1 and 2 pick the pressed-bottom-text, green and dark gray colours. Any
        // other code sets no colour, so the label keeps whatever colour the reused view last had.
        if ("0".equals(list.get(Position).status)) {
            holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.color_bottom_text_press));
        } else if ("1".equals(list.get(Position).status)) {
            holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.green_text_color));

        } else if ("2".equals(list.get(Position).status)) {
            holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.dark_gray));

        }
        Picasso.get().load(getImgUrl(StringUtil.setNulltonullstr(list.get(Position).beforeImg))).resize(DipPixUtil.dip2px(mContext, 60), DipPixUtil.dip2px(mContext, 60)).centerCrop().into(holder.img);
        // This adapter hides the operation bar and its separator line on every bind, so the edit
        // and delete controls in the row layout do not show in this list.
        holder.operatLine.setVisibility(View.GONE);
        holder.operatrLay.setVisibility(View.GONE);
        setOnInViewClickListener(R.id.event_lay, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                // Opens the detail screen marked as processed and not awaiting processing, with
                // the Complaint flag and the inspector setting from Const.
                bundle.putBoolean("processed", true);
                bundle.putBoolean("toprocess", false);
                bundle.putString("id", list.get(Position).id);
                bundle.putString("flag", "Complaint");
                bundle.putBoolean("fromxhy", Const.isInspector);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        setOnInViewClickListener(R.id.img_, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);
                intent.putStringArrayListExtra("photos", (ArrayList<String>) list.get(position).beforeImgArray);
                intent.putExtra("child", 0);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Picks the thumbnail URL from a comma-separated image list. For "a.jpg,b.jpg" it returns
     * "a.jpg", and a single URL is returned as is. An empty string yields a fixed fallback URL, so
     * Picasso is never handed an empty path.
     */
    String getImgUrl(String imgurl) {
        if (!TextUtils.isEmpty(imgurl)) {
            if (imgurl.contains(",")) {
                return imgurl.split(",")[0];
            } else {
                return imgurl;
            }
        } else {
            return "https://www.error.com/";
        }
    }


    /**
     * Caches one row's views. The constructor binds them through ButterKnife, and the matching
     * ViewHolder binding class does the work by looking up each view by id.
     */
    static class ViewHolder {
        @BindView(R.id.img_)
        ImageView img;
        @BindView(R.id.eventSrc)
        ImageView eventSrc;
        @BindView(R.id.event_title)
        TextView eventTitle;
        @BindView(R.id.event_time)
        TextView eventTime;
        @BindView(R.id.event_river)
        TextView eventRiver;
        @BindView(R.id.event_reporter)
        TextView eventReporter;
        @BindView(R.id.event_status)
        TextView eventStatus;
        @BindView(R.id.event_lay)
        LinearLayout eventLay;
        @BindView(R.id.operat_line)
        View operatLine;
        @BindView(R.id.event_process_edit)
        TextView eventProcessEdit;
        @BindView(R.id.event_process_del)
        TextView eventProcessDel;
        @BindView(R.id.event_process_txt)
        TextView eventProcessTxt;
        @BindView(R.id.operatr_lay)
        LinearLayout operatrLay;
        @BindView(R.id.divider_line)
        View dividerLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
