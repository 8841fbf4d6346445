/*
 * Shows the user's task rows in a list and opens the event detail for the tapped row. bindView
 * reuses a row's holder from its tag, fills the texts from the row bean and sets a click callback
 * on the row content. That callback checks the network, looks the task up by the position it is
 * given, and passes the task's id, reporter, clfs and state flags to the detail in a Bundle.
 */
package com.cylario.xhy.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.home.vo.NoticeBean;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.util.UiUtil;
import com.cylario.xhy.works.activity.EventDetailActivity;

import java.util.List;

/**
 * 我的任务: one row per task (an event given to the user), with its name, river, reporter, time and
 * state. Tapping a row opens the event detail, where an unfinished task can be handled.
 */
public class TaskNoticelistAdapter extends BaseListAdapter<NoticeBean.TaskRowsBean> {
    /**
     * Read once when the adapter is made; compared with each task's reporter.
     */
    private String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");

    /**
     * mContext is set here as well as handed to super, because bindView inflates rows and starts
     * the detail activity with it.
     */
    public TaskNoticelistAdapter(Context mContext, List<NoticeBean.TaskRowsBean> list) {
        super(mContext, list);
        this.mContext = mContext;
    }

    @Override
    public View bindView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row gets a new holder stored in its tag, and a recycled row reuses the holder
        // stored when it was first made.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_event, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        NoticeBean.TaskRowsBean row = list.get(position);
        holder.tvTitle.setText(StringUtil.setNulltostr(row.eventname));
        holder.tvRiver.setText("河道：" + StringUtil.setNulltostr(row.rvnm));
        // clfs "3" is a task handed down (派发); the others were reported.
        holder.tvReporter.setText(("3".equals(row.clfs) ? "派发人：" : "上报人：") + StringUtil.setNulltostr(row.reporter));
        holder.tvTime.setText(StringUtil.setNulltostr(row.reportdate));
        holder.tvStatus.setText(StringUtil.setNulltostr(row.statusname));

        // The callback picks the task by the position it receives as an argument, not by the
        // position bound here.
        setOnInViewClickListener(R.id.lincontent, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (!NetStateUtil.hasNetWorkConnection(mContext)) {
                    UiUtil.showToast(mContext, "当前无可用网络");
                    return;
                }
                NoticeBean.TaskRowsBean task = list.get(position);
                // A task without an id has nothing to open, so the tap does nothing.
                if (TextUtils.isEmpty(task.id)) {
                    return;
                }
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                Bundle bundle = new Bundle();
                // processed is always true from this list. For toprocess, a task with status "1"
                // gives true and one with status "2" gives false.
                bundle.putBoolean("processed", true);
                // A finished task (status "2") is only looked at.
                bundle.putBoolean("toprocess", !"2".equals(StringUtil.setNulltonullstr(task.status)));
                // fromxhy is true only when the task's reporter id equals the user id read when
                // the adapter was made.
                bundle.putBoolean("fromxhy", StringUtil.setNulltonullstr(task.reporterid).equals(userid));
                bundle.putCharSequence("reporterid", task.reporterid);
                bundle.putCharSequence("id", task.id);
                // The detail screen gets flag "Task" from this list and "eventrecord" from
                // WdgzAdapter.
                bundle.putString("flag", "Task");
                bundle.putCharSequence("clfs", task.clfs);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_river)
        TextView tvRiver;
        @BindView(R.id.tv_reporter)
        TextView tvReporter;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.lincontent)
        LinearLayout lincontent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
