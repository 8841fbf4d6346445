/*
 * Single-choice list of river sections. Each row shows the river plus section name and a checkbox.
 * The box is ticked only on rows whose rvcd|hdbm key equals the stored key. A tap stores the
 * tapped row's key, redraws, and reports that section's name, hdbm and rvcd as one-element lists.
 * The choice is held as a key, not a position, so it survives the list being replaced or extended
 * whenever that section appears again.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报事件涉及河道的单选列表：点一行选中这条河段（再点不取消），把它的名称（河名加河段名）、hdbm 和 rvcd
 * 各放在一个单元素列表里交给 checkListener。选中跟着河段走，翻页或重新搜索后仍勾在同一条河段上。
 */
public class RiverReportSelectAdapter extends BaseListAdapter<RiverBean.RowsBean> {

    private checkListener checkListener;
    /**
     * Every key contains '|', so this initial value matches no row until one is tapped.
     */
    private String checkedKey = "";

    public RiverReportSelectAdapter(Context context, List<RiverBean.RowsBean> list, checkListener checkListener) {
        super(context, list);
        this.checkListener = checkListener;
    }

    /**
     * Joins the two codes with '|': rvcd R1 and hdbm 02 give R1|02. The separator keeps that key
     * apart from R|102.
     */
    private static String key(RiverBean.RowsBean bean) {
        return StringUtil.setNulltonullstr(bean.rvcd) + "|" + StringUtil.setNulltonullstr(bean.hdbm);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_river_report_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RiverBean.RowsBean bean = list.get(position);
        holder.tvRiverName.setText(StringUtil.setNulltonullstr(bean.rvnm) + StringUtil.setNulltonullstr(bean.hdmc));
        // Recomputed on every bind, since recycled views keep the tick of the row they showed
        // before.
        holder.cbRiver.setChecked(key(bean).equals(checkedKey));
        setOnInViewClickListener(R.id.lin_river, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                RiverBean.RowsBean row = list.get(position);
                // Tapping the already chosen row stores the same key and reports it again. This
                // code offers no way to clear the choice.
                checkedKey = key(row);
                notifyDataSetChanged();
                if (checkListener != null) {
                    List<String> names = new ArrayList<>();
                    List<String> hdbms = new ArrayList<>();
                    List<String> rvcds = new ArrayList<>();
                    // The three lists always hold exactly one element each, and all three describe
                    // the tapped section.
                    names.add(StringUtil.setNulltonullstr(row.rvnm) + StringUtil.setNulltonullstr(row.hdmc));
                    hdbms.add(StringUtil.setNulltonullstr(row.hdbm));
                    rvcds.add(StringUtil.setNulltonullstr(row.rvcd));
                    checkListener.getdata(names, hdbms, rvcds);
                }
            }
        });
        return convertView;
    }

    public interface checkListener {
        void getdata(List<String> name, List<String> hdbms, List<String> rvcds);
    }

    static class ViewHolder {
        @BindView(R.id.cb_river)
        CheckBox cbRiver;
        @BindView(R.id.tv_river_name)
        TextView tvRiverName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
