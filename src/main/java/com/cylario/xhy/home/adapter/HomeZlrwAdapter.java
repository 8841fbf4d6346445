/*
 * Shows one row per map entry, with the "key" entry as a label and the "value" entry as a
 * percentage text, a progress level and a coloured progress drawable. The constructor collects
 * every row's "key" into valuelist. When the row's hzxx_back area is clicked, GovernTaskActivity
 * starts with the clicked position, the river name, the HomeMfhhBean and that whole key list. Rows
 * reuse the ViewHolder stored in the view's tag.
 */
package com.cylario.xhy.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.GovernTaskActivity;
import com.cylario.xhy.home.vo.HomeMfhhBean;
import com.cylario.xhy.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主页-数据-治理任务
 */
public class HomeZlrwAdapter extends BaseListAdapter<Map<String, Object>> {
    HomeMfhhBean data;
    String rvnm;
    ArrayList<String> valuelist = new ArrayList<>();
    public HomeZlrwAdapter(Context context, HomeMfhhBean data, List<Map<String, Object>>
            list, String rvnm) {
        super(context, list);
        this.rvnm = rvnm;
        this.data = data;
        // Keys are copied once, in list order, so the "index" extra sent on click matches a
        // position in valuelist; a map without "key" fails here on toString.
        for (int i = 0; i < list.size(); i++) {
            valuelist.add(list.get(i).get("key").toString());
        }
    }

    @Override
    public View bindView(int Position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder is kept in the tag; recycled rows get the holder
        // back from the tag and are only refilled.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zlrw_text, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvHh.setText(StringUtil.setNulltostr(list.get(Position).get("key").toString()));
        holder.progerss.setText( list.get(Position).get("value") + "%");
        // The value must parse as a whole number after StringUtil.setNulltoIntstr; for example
        // "75" sets progress 75 and, below, picks progress3.
        holder.progressBar.setProgress(Integer.parseInt(StringUtil.setNulltoIntstr(list.get(Position).get("value").toString())));
        int i=Integer.valueOf(StringUtil.setNulltoIntstr(list.get(Position).get("value").toString()));
        holder.progressBar.setProgressDrawable(mContext.getResources().getDrawable(getProgressImageBack(i)));
        // The handler is set again on every bind, and it reads position from the callback, not
        // from Position, so it reports the row that was actually clicked.
        setOnInViewClickListener(R.id.hzxx_back, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object
                    values) {
                Intent i=new Intent(mContext,GovernTaskActivity.class);
                i.putExtra("index",position);
                i.putExtra("rvnm",rvnm);
                i.putExtra("data",data);
                i.putStringArrayListExtra("value",valuelist);
                mContext.startActivity(i);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_hh)
        TextView tvHh;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.progerss)
        TextView progerss;
        @BindView(R.id.hzxx_back)
        LinearLayout hzxxBack;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Picks the drawable by range: 0 gives progress4, 1 to 59 gives progress2, 60 to 89 gives
     * progress3, and 90 or more gives progress1; for example 59 gives progress2 and 60 gives
     * progress3, and negative values also fall to progress2.
     */
    int getProgressImageBack(int value){
        return value==0?R.drawable.progress4:(value<60?R.drawable.progress2:(value>=60&&value<90?R.drawable.progress3:R.drawable.progress1));
    }
}
