/*
 * Renders call-history maps into recycled rows and lets the user redial a row's number after
 * confirming. bindView inflates a row only when no recycled view is given, keeping the ViewHolder
 * in the view's tag, and fills three text views from the map with missing values shown as empty.
 * It also registers a click handler for the phone icon id through BaseListAdapter. Confirming
 * opens the dialer and stores the name and number in Const.
 */
package com.cylario.xhy.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.UiUtil;

import java.util.List;
import java.util.Map;

/**
 * Call history rows. Each map holds "name" (the person called), "id" (the number dialled) and
 * "time" ("yyyy-MM-dd HH:mm"). Tapping the phone icon dials the number again after a confirm.
 */
public class MessContactAdapter extends BaseListAdapter<Map<String, String>> {

    public MessContactAdapter(Context mContext, List<Map<String, String>> list) {
        super(mContext, list);
        this.mContext = mContext;
    }

    @Override
    public View bindView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mess_contact, null);
            holder = new ViewHolder(view);
            // The tag carries the holder, so recycled rows skip the view lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Map<String, String> record = list.get(position);
        holder.tvName.setText(nonNull(record.get("name")));
        holder.tvPhone.setText(nonNull(record.get("id")));
        holder.tvTime.setText(nonNull(record.get("time")));

        // The handler is registered for the icon id on every bindView call, not once per row; it
        // uses the position passed to the callback, which shadows this method's position.
        setOnInViewClickListener(R.id.im_phone, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                final String name = nonNull(list.get(position).get("name"));
                final String number = nonNull(list.get(position).get("id"));
                // A missing or empty number shows a toast and no dialog, so "tel:" is never
                // dialled without a number.
                if (TextUtils.isEmpty(number)) {
                    UiUtil.showToast(mContext, "暂无联系方式");
                    return;
                }
                DialogUtil.showNoticeDialog(mContext, "拨打电话:\n" + number, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call, so no call permission is involved.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + number));
                        mContext.startActivity(intent);
                        // Const's call-state listener records the call again when it ends.
                        Const.curDialPerson = name;
                        Const.curDialNum = number;
                    }

                    @Override
                    public void cancle(View v) {
                    }
                });
            }
        });
        return view;
    }

    /**
     * Maps a missing key to "", so the dialog title never shows the text "null" and
     * TextUtils.isEmpty covers both cases.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Holds one row's views; ButterKnife fills them from the row passed in.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.im_phone)
        ImageView imPhone;
        @BindView(R.id.lincontent)
        LinearLayout lincontent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
