/*
 * Fills the rows of a river-section list with photo, name, section, location labels and a chief
 * line. Tapping a row opens a detail screen chosen by the row's type. bindView reuses rows through
 * a tag-stored ViewHolder and registers the row click on each bind. getImgUrl reduces a
 * comma-separated photo field to its first address for Picasso.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cylario.xhy.R;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.rivers.activity.RiverInfoActivity;
import com.cylario.xhy.rivers.activity.RiverInfoSKActivity;
import com.cylario.xhy.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RiverhhListAdapter extends BaseListAdapter<RiverBean.RowsBean> {
    public RiverhhListAdapter(Context mContext, List<RiverBean.RowsBean> list) {
        super(mContext, list);
    }

    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflation happens only without a recycled view; reused rows take their holder from
            // the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myriver_hh_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.rivertitle.setText(list.get(Position).rvnm);
        holder.riverdz.setText((!TextUtils.isEmpty(list.get(Position).hdmc)&&!list.get(Position).hdmc.equals("null"))? "(" + list.get(Position).hdmc + ")" : "");
        // When chiefname is non-empty after conversion, the line shows the name with adminduty in
        // parentheses. Otherwise it shows the chief label with "none".
        if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(Position).chiefname))) {
            holder.riveruser.setText("河长：" + StringUtil.setNulltonullstr(list.get(Position).chiefname) + "(" + StringUtil.setNulltostr(list.get(Position).adminduty) + ")");
        } else {
            holder.riveruser.setText("河长：暂无");
        }

        // Type "1" shows start/end labels and the chief line. Other types relabel the same fields
        // and hide the chief line as INVISIBLE, which keeps its space in the layout.
        if (TextUtils.equals(list.get(Position).type, "1")) {
            holder.riverqd.setText("起点 : " + StringUtil.setNulltostr(list.get(Position).startpos));
            holder.riverzd.setText("讫点 : " + StringUtil.setNulltostr(list.get(Position).endpos));
            holder.riveruser.setVisibility(View.VISIBLE);
        }else{
            holder.riverqd.setText("所在河流 : " + StringUtil.setNulltostr(list.get(Position).startpos));
            holder.riverzd.setText("所在河流河长 : " + StringUtil.setNulltostr(list.get(Position).endpos));
            holder.riveruser.setVisibility(View.INVISIBLE);
        }

        Picasso.get().load(getImgUrl(StringUtil.setNulltonullstr(list.get(Position).photo)))
                .placeholder(R.drawable.noimage).resize(240, 150)
                .centerCrop().into(holder.riverimg);

        // Type "1" opens RiverInfoActivity with id, code, hdbm and name. Type "2" opens
        // RiverInfoSKActivity with only hdbm, under the key "bm". Any other type does nothing on
        // tap.
        setOnInViewClickListener(R.id.myRiver, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (TextUtils.equals(list.get(Position).type, "1")) {
                    Intent intent = new Intent(mContext, RiverInfoActivity.class);
                    intent.putExtra("riverid", list.get(Position).id);
                    intent.putExtra("riverCode", list.get(Position).rvcd);
                    intent.putExtra("hdbm", list.get(Position).hdbm);
                    intent.putExtra("rivername", list.get(Position).rvnm);
                    mContext.startActivity(intent);
                } else if (TextUtils.equals(list.get(Position).type, "2")) {
                    Intent intent = new Intent(mContext, RiverInfoSKActivity.class);
                    intent.putExtra("bm", list.get(Position).hdbm);
                    mContext.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    /**
     * Returns the first part of a comma-separated value, the value itself if it has no comma, or a
     * fixed fallback address when null or empty.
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
     * Filled by ButterKnife.bind through the matching ViewBinding class; every id here must exist
     * in item_myriver_hh_list.
     */
    static class ViewHolder {
        @BindView(R.id.riverimg)
        ImageView riverimg;
        @BindView(R.id.rivertitle)
        TextView rivertitle;
        @BindView(R.id.riverdz)
        TextView riverdz;
        @BindView(R.id.riveruser)
        TextView riveruser;
        @BindView(R.id.riverqd)
        TextView riverqd;
        @BindView(R.id.riverzd)
        TextView riverzd;
        @BindView(R.id.myRiver)
        LinearLayout myRiver;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
