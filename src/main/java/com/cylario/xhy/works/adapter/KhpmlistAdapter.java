/*
 * Fills ranking rows through a ViewHolder kept as each row's tag, with name and score taken from
 * the RankListBean and passed through StringUtil.setNulltonullstr.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.vo.KhpmBean;

import java.util.List;

/**
 * 考核排名列表：名次（按服务器给出的顺序，从 1 起）、河长姓名和考核得分。
 */
public class KhpmlistAdapter extends BaseListAdapter<KhpmBean.RankListBean> {

    public KhpmlistAdapter(Context context, List<KhpmBean.RankListBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_khpm, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The shown rank is position + 1, so index 0 reads 1; the adapter neither sorts the list
        // nor reads any rank field from it.
        holder.khpmRank.setText(String.valueOf(position + 1));
        holder.khpmName.setText(StringUtil.setNulltonullstr(list.get(position).hzxm));
        // A missing score shows as "--", the same as an empty slot of the top three.
        String score = StringUtil.setNulltonullstr(list.get(position).khdf);
        // length() is read directly, so a null from setNulltonullstr would throw; only an empty
        // string becomes "--", so a score of 0 still shows as 0.
        holder.khpmScore.setText(score.length() == 0 ? "--" : score);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.khpm_rank)
        TextView khpmRank;
        @BindView(R.id.khpm_name)
        TextView khpmName;
        @BindView(R.id.khpm_score)
        TextView khpmScore;

        ViewHolder(View view) {
            // Binds the three @BindView fields once, when the row is first inflated.
            ButterKnife.bind(this, view);
        }
    }
}
