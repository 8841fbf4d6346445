/*
 * Fills the rows of a river-section list and starts an inspection screen when a row is tapped.
 * bindView reuses row views through a ViewHolder kept in the view's tag. It reads shared static
 * state in Const: rvReachCode, the section code of the running inspection, and taskStatus. Two
 * click handlers, one on the row and one on its status text, both set Const.isRefreshInspState.
 * They refuse to open a section other than the one already being inspected. getImgUrl picks the
 * first of several comma-separated photo addresses for Picasso to load.
 */
package com.cylario.xhy.rivers.adapter;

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
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.activity.RiverwayInspectionActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RiverSelectListAdapter extends BaseListAdapter<RiverBean.RowsBean> {

    public RiverSelectListAdapter(Context mContext, List<RiverBean.RowsBean> list) {
        super(mContext, list);
    }

    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; the holder kept in the tag
        // lets recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myriver_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is reset on every bind because a recycled row keeps whatever state its
        // previous item left.
        holder.Time.setVisibility(View.VISIBLE);
        holder.inspText.setVisibility(View.GONE);
        // The row of the section now under inspection shows a status instead of a date. taskStatus
        // "1" gives the in-progress text and "3" the paused text. Any other status leaves the text
        // unchanged.
        if(Const.rvReachCode.equals(list.get(Position).hdbm)){
            if(Const.taskStatus.equals("1")){
                holder.Time.setText("巡查中..");
            }else  if(Const.taskStatus.equals("3")){
                holder.Time.setText("暂停");
            }
        }else{
            // Other rows show the latest inspection time reformatted from yyyy-MM-dd HH:mm:ss to
            // MM/dd, followed by a newline and a label. An empty newxhtime gives empty text.
            holder.Time.setText(TextUtils.isEmpty(list.get(Position).newxhtime)?"":
            DateUtil.strToDatetoStr(list.get(Position).newxhtime,"yyyy-MM-dd HH:mm:ss","MM/dd")+"\n最近巡查");

        }

        holder.rivertitle.setText(list.get(Position).rvnm);
        // The section name is wrapped in parentheses. Null, empty or the literal string "null" all
        // show nothing.
        holder.riverdz.setText((!TextUtils.isEmpty(list.get(Position).hdmc)&&!list.get(Position).hdmc.equals("null"))? "(" + list.get(Position).hdmc + ")" : "");
        // Type "1" labels startpos and endpos as start and end points. Any other type, null
        // included, labels the same two fields as the river and its chief.
        if (TextUtils.equals(list.get(Position).type, "1")) {
            holder.riverqd.setText("起点 : " + StringUtil.setNulltostr(list.get(Position).startpos));
            holder.riverzd.setText("讫点 : " + StringUtil.setNulltostr(list.get(Position).endpos));
        }else{
            holder.riverqd.setText("所在河流 : " + StringUtil.setNulltostr(list.get(Position).startpos));
            holder.riverzd.setText("所在河流河长 : " + StringUtil.setNulltostr(list.get(Position).endpos));
        }
        // inspText was just set to GONE, so this text only matters if its visibility changes
        // elsewhere.
        if(Const.rvReachCode.equals(list.get(Position).hdbm)){
            holder.inspText.setText("巡查中..");
        }else{
            holder.inspText.setText("开始巡查");
        }
        // The photo is resized to 240x150 and center-cropped, with the noimage drawable shown
        // until it loads.
        Picasso.get().load(getImgUrl(StringUtil.setNulltonullstr(list.get(Position).photo)))
                .placeholder(R.drawable.noimage).resize(240, 150)
                .centerCrop().into(holder.riverimg);

        // Listeners are registered on each bind. position is the index passed in by the base
        // adapter's callback, while most extras read the captured Position.
        setOnInViewClickListener(R.id.myRiver, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // The refresh flag is set before the checks, so it is raised even when the toast
                // path returns early.
                Const.isRefreshInspState = true;
                // A non-empty rvReachCode means an inspection is running. Only the section with
                // the same hdbm may be reopened; tapping any other section shows a toast asking
                // the user to finish the current task first.
                if(!TextUtils.isEmpty(Const.rvReachCode)){
                    if(!Const.rvReachCode.equals(list.get(position).hdbm)){
                        ((BasePresentActivity) mContext).showToast("请先结束当前的巡查任务");
                        return;
                    }else{
                        Intent intent = new Intent(mContext, RiverwayInspectionActivity.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("title",list.get(Position).rvnm);
                        bundle4.putString("hdmc",list.get(Position).hdmc);
                        // Here rvcode and hdbm are concatenated with an empty string, so a null
                        // value arrives as the text "null". The branch with no running task passes
                        // them unchanged.
                        bundle4.putString("rvcode",""+list.get(Position).rvcd);
                        bundle4.putString("hdbm",""+list.get(Position).hdbm);
                        bundle4.putString("rvlength",""+list.get(position).length);
                        intent.putExtras(bundle4);
                        mContext.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(mContext, RiverwayInspectionActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("title",list.get(Position).rvnm);
                    bundle4.putString("hdmc",list.get(Position).hdmc);
                    bundle4.putString("rvcode",list.get(Position).rvcd);
                    bundle4.putString("hdbm",list.get(Position).hdbm);
                    bundle4.putString("rvlength",""+list.get(position).length);
                    intent.putExtras(bundle4);
                    mContext.startActivity(intent);
                }

            }
        });
        // The status text repeats the row's logic, so tapping either the row or the text gives the
        // same result.
        setOnInViewClickListener(R.id.insp_text, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Const.isRefreshInspState = true;
                if(!TextUtils.isEmpty(Const.rvReachCode)){
                    if(!Const.rvReachCode.equals(list.get(position).hdbm)){
                        ((BasePresentActivity) mContext).showToast("请先结束当前的巡查任务");
                        return;
                    }else{
                        Intent intent = new Intent(mContext, RiverwayInspectionActivity.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("title",list.get(Position).rvnm);
                        bundle4.putString("hdmc",list.get(Position).hdmc);
                        bundle4.putString("rvcode",list.get(Position).rvcd);
                        bundle4.putString("hdbm",list.get(Position).hdbm);
                        bundle4.putString("rvlength",""+list.get(position).length);
                        intent.putExtras(bundle4);
                        mContext.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(mContext, RiverwayInspectionActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("title",list.get(Position).rvnm);
                    bundle4.putString("hdmc",list.get(Position).hdmc);
                    bundle4.putString("rvcode",list.get(Position).rvcd);
                    bundle4.putString("hdbm",list.get(Position).hdbm);
                    bundle4.putString("rvlength",""+list.get(position).length);
                    intent.putExtras(bundle4);
                    mContext.startActivity(intent);
                }

            }
        });
        return convertView;
    }
    /**
     * A non-empty value yields its first comma-separated part, for example "a.jpg,b.jpg" gives
     * "a.jpg". Null or empty yields a fixed fallback address, so Picasso always gets a non-empty
     * path.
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
   * These fields are filled by ButterKnife.bind through the matching ViewBinding class, so each
   * annotation id must exist in item_myriver_list.
   */
  static class ViewHolder {
        @BindView(R.id.riverimg)
        ImageView riverimg;
        @BindView(R.id.rivertitle)
        TextView rivertitle;
        @BindView(R.id.riverdz)
        TextView riverdz;
        @BindView(R.id.Time)
        TextView Time;
        @BindView(R.id.riverqd)
        TextView riverqd;
        @BindView(R.id.riverzd)
        TextView riverzd;
        @BindView(R.id.insp_text)
        TextView inspText;
        @BindView(R.id.myRiver)
        LinearLayout myRiver;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
