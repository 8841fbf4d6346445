/*
 * Shows a single-choice list of rivers. Tapping a row makes it the only checked one and reports
 * that river through checkListener. Tapping the child link reports the river through
 * GoChildListener without changing the selection. The selection is held only as the index
 * selectPosition, and bindView derives every checkbox from it, so the checked state stays correct
 * on reused rows. Replacing the list resets the index so that it cannot point into the new data.
 */
package com.cylario.xhy.xhy.adapter;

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
import com.cylario.xhy.xhy.vo.ClearRiverBean;

import java.util.List;

/**
 * 清违河湖选择列表：单选一条河湖（checkListener 收到选中的河湖），"下级"打开它的下级河湖（GoChildListener）。
 */
public class ClearRiverSelectAdapter extends BaseListAdapter<ClearRiverBean.ListBean> {

    private checkListener checkListener;
    private GoChildListener goChildListener;
    /**
     * This is an index into the current list, not a river id. While it is -1, every checkbox is
     * unchecked.
     */
    private int selectPosition = -1;//选中的行，-1 未选

    public ClearRiverSelectAdapter(Context context, List<ClearRiverBean.ListBean> list, checkListener checkListener,
                                   GoChildListener goChildListener) {
        super(context, list);
        this.checkListener = checkListener;
        this.goChildListener = goChildListener;
    }

    /**
     * 新的列表清除原来的选中行
     */
    @Override
    public void setList(List<ClearRiverBean.ListBean> list) {
        // Reset before delegating, so any redraw of the new list shows no stale check at the old
        // index.
        selectPosition = -1;
        super.setList(list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_clear_river_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClearRiverBean.ListBean bean = list.get(position);
        String hdmc = StringUtil.setNulltonullstr(bean.hdmc);
        holder.tvRiverName.setText(StringUtil.setNulltonullstr(bean.rvnm) + (TextUtils.isEmpty(hdmc) ? "" : "(" + hdmc + ")"));
        // Set on every bind, including reused views, so a recycled row never keeps a check it had
        // for another position.
        holder.cbCheck.setChecked(position == selectPosition);

        setOnInViewClickListener(R.id.lin_content, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // Example: with row 2 checked, tapping row 5 sets the index to 5 and redraws, so
                // row 2 unchecks and row 5 checks. A second tap on row 5 keeps it checked and
                // reports it again.
                selectPosition = position;
                notifyDataSetChanged();
                if (checkListener != null) {
                    checkListener.getdata(list.get(position));
                }
            }
        });
        setOnInViewClickListener(R.id.tv_child, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (goChildListener != null) {
                    // This only reports the river and does not select it, so selectPosition stays
                    // unchanged.
                    goChildListener.getdata(list.get(position));
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the river of the row just tapped, which is now the single selected row.
     */
    public interface checkListener {
        void getdata(ClearRiverBean.ListBean listBean);
    }

    public interface GoChildListener {
        void getdata(ClearRiverBean.ListBean listBean);
    }

    static
    class ViewHolder {
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_river_name)
        TextView tvRiverName;
        @BindView(R.id.tv_child)
        TextView tvChild;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
