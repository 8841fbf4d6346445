/*
 * Lists rivers as one text line each, the river name followed directly by the reach name. Tapping
 * the line passes that label plus the river and reach codes to the listener given at construction.
 * Row views are recycled through a tagged holder, and the click handler is registered again on
 * each bind.
 */
package com.cylario.xhy.xhy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.listener.IRiverSelectListener;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class RiverSelectAdapter extends BaseListAdapter<RiverBean.RowsBean> {

    /**
     * Receives the selection and may be null, in which case taps are ignored.
     */
    IRiverSelectListener iRiverSelectListener;

    public RiverSelectAdapter(Context context, List<RiverBean.RowsBean> list,IRiverSelectListener iRiverSelectListener) {
        super(context, list);

        this.iRiverSelectListener = iRiverSelectListener;
    }

    //定义内部类ViewHolder,使用ButterKnife绑定控件
    static class ViewHolder {
        @BindView(R.id.river)
        TextView river;

        //ViewHolder构造函数，参数为item的布局view
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 重写BaseListAdapter的bindView函数
     *
     * @param itemPosition 当前数据项具体索引positon
     * @param convertView  每一个item项对应的视图布局
     * @param parent       父布局
     * @return 返回每一个数据项的显示布局
     */
    @Override
    public View bindView(final int itemPosition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myriver_chart, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The reach name is appended without a separator or parentheses, so rvnm "X" and hdmc "Y"
        // display as "XY". A missing reach name adds nothing.
        String hdmc = TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(itemPosition).hdmc)) ? "" : StringUtil.setNulltonullstr(list.get(itemPosition).hdmc);
        holder.river.setText(list.get(itemPosition).rvnm + hdmc);

        //使用onInViewClickListener监听器，对控件点击做监听
        setOnInViewClickListener(R.id.river, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // Each value is passed through setNulltonullstr before reporting. The label reuses
                // hdmc as computed for this bind, while the name and codes are read from the list
                // at the tapped position.
                if (iRiverSelectListener != null){

                    iRiverSelectListener.getData(StringUtil.setNulltonullstr(list.get(position).rvnm)+hdmc,
                            StringUtil.setNulltonullstr(list.get(position).rvcd),
                            StringUtil.setNulltonullstr(list.get(position).hdbm));
                }
            }

        });
        return convertView;
    }

}
