package com.cylario.xhy.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * Governance goals, one row per river segment. A segment map holds its heading under "key", its
 * progress in percent under "value" and its measures under "list" (a List of Map with the measure
 * text under "key" and "1" for done or "0" for not yet done under "value"). Each measure is shown
 * below the heading with its state.
 */
public class GovernTaskGoalsAdapter extends BaseListAdapter<Map<String, Object>> {

    public GovernTaskGoalsAdapter(Context mContext, List<Map<String, Object>> list) {
        super(mContext, list);
        this.mContext = mContext;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View bindView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_govern_goals, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Map<String, Object> segment = list.get(position);
        holder.tvSegment.setText(StringUtil.setNulltostr(text(segment.get("key"))));
        holder.tvValue.setText("完成进度：" + StringUtil.setNulltoIntstr(text(segment.get("value"))) + "%");

        // The measure rows are rebuilt on every bind, because a recycled row may hold another
        // segment's measures.
        holder.linGoals.removeAllViews();
        Object goals = segment.get("list");
        if (goals instanceof List) {
            for (Map<String, String> goal : (List<Map<String, String>>) goals) {
                View item = LayoutInflater.from(mContext).inflate(R.layout.item_govern_goal, holder.linGoals, false);
                TextView state = (TextView) item.findViewById(R.id.tv_goal_state);
                TextView content = (TextView) item.findViewById(R.id.tv_goal);
                boolean done = "1".equals(goal.get("value"));
                state.setText(done ? "已完成" : "未完成");
                state.setTextColor(done ? Color.parseColor("#3ED480") : Color.parseColor("#FF2D4D"));
                content.setText(StringUtil.setNulltostr(goal.get("key")));
                holder.linGoals.addView(item);
            }
        }
        return view;
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }

    static class ViewHolder {
        @BindView(R.id.tv_segment)
        TextView tvSegment;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.lin_goals)
        LinearLayout linGoals;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
