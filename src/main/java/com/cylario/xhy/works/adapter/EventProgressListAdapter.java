/*
 * Renders the processing history of an event as a timeline list. Each step shows its status name
 * on a coloured badge, the handler with an optional duty in parentheses, the opinion text, and the
 * handling date shortened by DateUtil. A step's photos become a horizontal strip of thumbnails,
 * each of which opens a photo pager at the tapped index. The step's file names and URLs feed an
 * OfficeAdapter in the nested list. The connecting line under the circle is hidden on the last
 * step so that the timeline ends there.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.ViewPagerActivityforPreview;
import com.cylario.xhy.works.vo.EventRecordDetailBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class EventProgressListAdapter extends BaseListAdapter<EventRecordDetailBean.EventBeanBean.EventProcessBean> {
    public EventProgressListAdapter(Context context, List<EventRecordDetailBean.EventBeanBean.EventProcessBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        // Recycled rows keep their holder as the view tag, so every view below is reset for the
        // current step. This includes the photo row, which is rebuilt from scratch on each call.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_progress, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.eventstatus.setText(list.get(Position).statusname);
        holder.eventstatus.setBackgroundResource(setBackData(StringUtil.setNulltonullstr(list.get(Position).status)));
        // For handler A and duty B the text is A(B); an empty duty shows just the handler's name.
        holder.eventprogress.setText(StringUtil.setNulltostr(list.get(Position).handlperson) + (TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(Position).adminduty)) ? "" : "(" + StringUtil.setNulltonullstr(list.get(Position).adminduty) + ")"));
        holder.eventdes.setText(StringUtil.setNulltonullstr(list.get(Position).opinion));
        // An empty handling date shows "--". Otherwise the long date string is parsed and
        // re-formatted in the short form.
        holder.eventdate.setText(TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(Position).handldate))?"--":DateUtil.dateToStrShort(DateUtil.strToDateLong(StringUtil.setNulltostr(list.get(Position).handldate))));
        // With three steps, positions 0 and 1 show the connecting line and position 2 hides it.
        // INVISIBLE rather than GONE keeps the row's height unchanged.
        holder.bottomline.setVisibility(Position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The scroll strip is hidden when there are no photos, but the container below still
        // receives an empty row.
        holder.horizontalScrollView.setVisibility(list.get(Position).photoArray == null || list.get(Position).photoArray.size() == 0 ? View.GONE : View.VISIBLE);
        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);
        //需要判断List<String>集合
        if (list.get(Position).photoArray != null) {
            for (int i = 0; i < list.get(Position).photoArray.size(); i++) {
                ImageView imageview = new ImageView(mContext);
                // Each thumbnail is 120 by 80 dp with a 3 dp gap on the right. The noimage
                // background shows until Picasso loads the photo, and noimage_square replaces it
                // if loading fails.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(mContext, 120), DipPixUtil.dip2px(mContext, 80));
                params.setMargins(0, 0, DipPixUtil.dip2px(mContext, 3), 0);
                imageview.setLayoutParams(params);
                imageview.setBackgroundResource(R.drawable.noimage);
                Picasso.get().load(list.get(Position).photoArray.get(i)).resize(DipPixUtil.dip2px(mContext, 120), DipPixUtil.dip2px(mContext, 80)).centerCrop().error(R.drawable.noimage_square).into(imageview);
                lin.addView(imageview);
                // The loop index is copied into a final local so that each click listener opens
                // the pager at its own photo rather than a shared index.
                final int finalI = i;
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventDetailActivity.ST_LOOK_PHOTO = true;
                        Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);
                        intent.putStringArrayListExtra("photos", (ArrayList<String>) list.get(Position).photoArray);
                        intent.putExtra("child", finalI);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        // The container is cleared first and the row is attached only while it is empty, so the
        // container never holds more than one row.
        holder.imgContinter.removeAllViews();
        if (holder.imgContinter.getChildCount() == 0) {
            holder.imgContinter.addView(lin);
        }

        // When the file name list is missing, the row still gets an adapter over two empty lists,
        // so a recycled row's old attachments are replaced rather than left on screen.
        if (list.get(Position).fileNameArray != null) {
            holder.mylistview.setAdapter(new OfficeAdapter(mContext, list.get(Position).fileNameArray, list.get(Position).fileUrlArray));
        } else {
            holder.mylistview.setAdapter(new OfficeAdapter(mContext, new ArrayList<String>(), new ArrayList<String>()));
        }

        return convertView;
    }

    /**
     * Maps a status code to a badge drawable: 0 gives gray, 1 red, and 2 or an empty string green.
     * Any other code falls back to the gray set at the start. A switch on a String throws on null,
     * so name must not be null.
     */
    private int setBackData(String name) {
        int i = R.drawable.square_solid_radius_gray;
        switch (name) {
            case "0":
                i = R.drawable.square_solid_radius_gray;
                break;
            case "1":
                i = R.drawable.square_solid_radius_red;
                break;
            case "2":
                i = R.drawable.square_solid_radius_green;
                break;
            case "":
                i = R.drawable.square_solid_radius_green;
                break;
        }
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.circle)
        ImageView circle;
        @BindView(R.id.bottomline)
        View bottomline;
        @BindView(R.id.eventstatus)
        TextView eventstatus;
        @BindView(R.id.eventdate)
        TextView eventdate;
        @BindView(R.id.eventprogress)
        TextView eventprogress;
        @BindView(R.id.eventdes)
        TextView eventdes;
        @BindView(R.id.img_continter)
        LinearLayout imgContinter;
        @BindView(R.id.mylistview)
        MyListView mylistview;
        @BindView(R.id.horizontalScrollView)
        HorizontalScrollView horizontalScrollView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
