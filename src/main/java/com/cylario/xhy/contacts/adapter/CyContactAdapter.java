/*
 * Fills rows for a list of maps, each read by the keys name, id and sk. bindView reuses or
 * inflates the row, shows the name and a short badge taken from it, and registers a row tap. The
 * tap opens ContactRiverDetailActivity with id and name, and adds sk only when the map's sk value
 * is exactly "1".
 */
package com.cylario.xhy.contacts.adapter;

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
import com.cylario.xhy.contacts.activity.ContactRiverDetailActivity;
import com.cylario.xhy.util.StringUtil;

import java.util.List;
import java.util.Map;

public class CyContactAdapter extends BaseListAdapter<Map<String, String>> {

    public CyContactAdapter(Context ctx, List<Map<String, String>> list) {
        super(ctx, list);
    }

    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cylxr, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The badge shows the last two characters when the name is longer than two, so a
        // five-character name shows its fourth and fifth characters; shorter names are shown
        // whole. Each part of the expression reads the map and calls setNulltostr again.
        holder.iconUser.setText(StringUtil.setNulltostr(list.get(Position).get("name")).length()>2
                ?StringUtil.setNulltostr(list.get(Position).get("name")).substring(StringUtil.setNulltostr(list.get(Position).get("name")).length()-2,StringUtil.setNulltostr(list.get(Position).get("name")).length() )
                :StringUtil.setNulltostr(list.get(Position).get("name")));
        holder.contactPersonName.setText(StringUtil.setNulltostr(list.get(Position).get("name")));

        // The handler picks the map at the position passed to the callback, not the captured
        // Position.
        setOnInViewClickListener(R.id.lin_content, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ContactRiverDetailActivity.class);
                intent.putExtra("id", list.get(position).get("id"));
                intent.putExtra("name", list.get(position).get("name"));
                // TextUtils.equals accepts null, so a missing sk key leaves the extra out, and so
                // does any value other than "1".
                if (TextUtils.equals("1", list.get(position).get("sk"))) {
                    intent.putExtra("sk", "1");
                }
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.contact_person_name)
        TextView contactPersonName;
        @BindView(R.id.icon_user)
        TextView iconUser;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
