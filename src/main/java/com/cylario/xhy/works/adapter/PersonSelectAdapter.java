/*
 * Renders a multi-select list of people, each row showing a name, a duty and a checkbox. The
 * selection is kept as a set of userIds, not row positions. A row tap toggles the tapped person's
 * id and redraws every row. It then rebuilds the selected names and ids by walking the current
 * list, so the report follows list order. An id that is selected but not in the current list stays
 * in the set but is left out of the report.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.vo.PersonMulSelectBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 人员多选列表：点一行勾选或取消这个人，每次变化后把已选人员的姓名和 id（按列表顺序，ArrayList）交给 checkListener。
 * 构造时传入的 ids 是先前已选的人员。
 */
public class PersonSelectAdapter extends BaseListAdapter<PersonMulSelectBean.AppPostBean.GovlistBean.DataBean> {

    private checkListener checkListener;
    /**
     * Selected userIds. The set holds each id once, whether it came from the constructor or from a
     * tap.
     */
    private Set<String> checkedIds = new LinkedHashSet<>();

    public PersonSelectAdapter(Context context, List<PersonMulSelectBean.AppPostBean.GovlistBean.DataBean> list,
                               checkListener checkListener, ArrayList<String> ids) {
        super(context, list);
        this.checkListener = checkListener;
        if (ids != null) {
            // Seeding with earlier choices makes those people's rows draw checked on first show.
            // Repeated ids collapse into one entry.
            checkedIds.addAll(ids);
        }
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PersonMulSelectBean.AppPostBean.GovlistBean.DataBean bean = list.get(position);
        holder.tvPersonName.setText(StringUtil.setNulltonullstr(bean.name));
        String duty = StringUtil.setNulltonullstr(bean.adminduty);
        // The plain duty is the fallback, shown only when the administrative duty text is empty.
        if (TextUtils.isEmpty(duty)) {
            duty = StringUtil.setNulltonullstr(bean.duty);
        }
        holder.tvPersonDuty.setText(duty);
        // Set on every bind, because a recycled row view still shows the check state of the person
        // it displayed before.
        holder.cbPerson.setChecked(checkedIds.contains(bean.userId));
        setOnInViewClickListener(R.id.lin_person, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                String id = list.get(position).userId;
                // remove returns false when the id was not selected, so one call both clears a
                // selected id and detects that it must be added. Tapping the same person twice
                // therefore adds and then removes them.
                if (!checkedIds.remove(id)) {
                    checkedIds.add(id);
                }
                // Redraws so that every visible checkbox matches the updated set.
                notifyDataSetChanged();
                if (checkListener != null) {
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> ids = new ArrayList<>();
                    // Names and ids are added in the same pass, so index i of both lists always
                    // describes the same person.
                    for (PersonMulSelectBean.AppPostBean.GovlistBean.DataBean row : list) {
                        if (checkedIds.contains(row.userId)) {
                            names.add(row.name);
                            ids.add(row.userId);
                        }
                    }
                    checkListener.getdata(names, ids);
                }
            }
        });
        return convertView;
    }

    public interface checkListener {
        void getdata(List<String> name, List<String> ids);
    }

    static class ViewHolder {
        @BindView(R.id.cb_person)
        CheckBox cbPerson;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_person_duty)
        TextView tvPersonDuty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
