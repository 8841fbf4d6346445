/*
 * Lists each task row by its name and opens YhycTaskActivity when that name is tapped. convert
 * puts the row's name into tv_name and marks it as clickable. The adapter's child-click listener
 * then sends the whole tapped row, cast to Serializable, as the "data" extra, so the activity gets
 * the full object rather than a single code.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhycTaskActivity;
import com.cylario.xhy.rivers.vo.RiverYhycTaskBean;

import java.io.Serializable;
import java.util.List;

public class YhycTaskAdpter extends BaseQuickAdapter<RiverYhycTaskBean.RwrowsBean, BaseViewHolder> {

    public YhycTaskAdpter( int layoutResId, List<RiverYhycTaskBean.RwrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhycTaskBean.RwrowsBean item) {
        // addOnClickListener registers tv_name as a child view, which is what routes its taps to
        // the adapter's item-child listener below.
        helper.setText(R.id.tv_name,item.name)
                .addOnClickListener(R.id.tv_name);
        // The listener belongs to the adapter, not the row, so each bind replaces it; the row is
        // looked up in mData by the click position when the tap happens.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhycTaskActivity.class);
                intent.putExtra("data",(Serializable) mData.get(position));
                mContext.startActivity(intent);
            }
        });
    }
}
