/*
 * Feeds an expandable list with one group per ReportQshzBean.ListBean, headed by its transition
 * name, person count and an expand or collapse label. Each group's children are the people in its
 * data list. The selection is one LinkedHashMap from userid to name, shared by all groups. A
 * person listed under two groups is therefore checked in both and reported once. Tapping a child
 * row toggles that userid in the map, redraws, and reports the map's values and keys.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylario.xhy.R;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.vo.ReportQshzBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 上报事件的交办人员树：一组是一个流转去向（transition），组下是可选的人员。点人员勾选或取消，
 * 每次变化后把已选人员的姓名和 id（按勾选顺序，ArrayList）交给 CheckListener。
 */
public class PersonTreeSelectReportAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Never null after construction. Groups whose data is null read as empty through children().
     */
    private List<ReportQshzBean.ListBean> list;
    private CheckListener checkListener;
    /**
     * Selected persons, userid to name, in the order they were checked.
     */
    private Map<String, String> checked = new LinkedHashMap<>();

    public PersonTreeSelectReportAdapter(Context context, List<ReportQshzBean.ListBean> list, CheckListener checkListener) {
        this.mContext = context;
        this.list = list == null ? new ArrayList<ReportQshzBean.ListBean>() : list;
        this.checkListener = checkListener;
    }

    /**
     * Null-safe access to a group's people, so counts and lookups never see a null list. The empty
     * list is new on each call, so changes made to it are lost.
     */
    private List<ReportQshzBean.ListBean.DataBean> children(int groupPosition) {
        List<ReportQshzBean.ListBean.DataBean> data = list.get(groupPosition).data;
        return data == null ? new ArrayList<ReportQshzBean.ListBean.DataBean>() : data;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public ReportQshzBean.ListBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public ReportQshzBean.ListBean.DataBean getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list view cannot follow
        // rows by id across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_tree_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.tvGroupName.setText(StringUtil.setNulltonullstr(list.get(groupPosition).transition));
        // The count comes from children(), so a group with null data shows 0人.
        holder.tvGroupNum.setText(getChildrenCount(groupPosition) + "人");
        // The label follows the expanded state that the list view passes in on each bind.
        holder.tvGroupArrow.setText(isExpanded ? "收起" : "展开");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            // Children reuse the flat person-select row layout, so ChildHolder binds the same ids
            // as PersonSelectAdapter's holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_select, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        ReportQshzBean.ListBean.DataBean bean = getChild(groupPosition, childPosition);
        holder.tvPersonName.setText(StringUtil.setNulltonullstr(bean.name));
        holder.tvPersonDuty.setText(StringUtil.setNulltonullstr(bean.adminduty));
        // Set from the map on every bind, because a recycled view keeps the previous person's
        // check state.
        holder.cbPerson.setChecked(checked.containsKey(bean.userid));
        // setOnClickListener replaces any listener left from the view's earlier use, so the
        // captured positions always match the row now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is looked up again when tapped instead of reusing bean from the bind.
                ReportQshzBean.ListBean.DataBean row = getChild(groupPosition, childPosition);
                if (checked.containsKey(row.userid)) {
                    checked.remove(row.userid);
                } else {
                    // Re-checking someone puts them at the end of the order. Check A, check B,
                    // uncheck A, check A gives B, A.
                    checked.put(row.userid, row.name);
                }
                notifyDataSetChanged();
                if (checkListener != null) {
                    // Fresh copies are handed out, so the listener cannot change the map through
                    // them. values and keySet iterate in the same order, so names[i] matches
                    // ids[i].
                    checkListener.getdata(new ArrayList<>(checked.values()), new ArrayList<>(checked.keySet()));
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives names and ids as parallel lists in check order.
     */
    public interface CheckListener {
        void getdata(List<String> name, List<String> ids);
    }

    static class GroupHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.tv_group_arrow)
        TextView tvGroupArrow;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildHolder {
        @BindView(R.id.cb_person)
        CheckBox cbPerson;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_person_duty)
        TextView tvPersonDuty;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
