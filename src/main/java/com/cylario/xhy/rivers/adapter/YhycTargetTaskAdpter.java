/*
 * Shows RiverYhycTargetTaskBean.MbrwrowsBean rows by their zbx text, and a tap opens
 * YhycMbrwActivity with the chosen row. Each convert call sets the same listener on the adapter,
 * and the listener uses the position it receives to read the row from mData instead of relying on
 * the bound item.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhycMbrwActivity;
import com.cylario.xhy.rivers.vo.RiverYhycTargetTaskBean;

import java.io.Serializable;
import java.util.List;

public class YhycTargetTaskAdpter extends BaseQuickAdapter<RiverYhycTargetTaskBean.MbrwrowsBean, BaseViewHolder> {
    public YhycTargetTaskAdpter( int layoutResId,  List<RiverYhycTargetTaskBean.MbrwrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhycTargetTaskBean.MbrwrowsBean item) {
        // zbx is shown directly with no null wrapping. Only the tv_name view is clickable.
        helper.setText(R.id.tv_name,item.zbx)
                .addOnClickListener(R.id.tv_name);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhycMbrwActivity.class);
                // The whole row is passed under "data" using a Serializable cast. A row type that
                // is not Serializable would make this tap throw ClassCastException.
                intent.putExtra("data",(Serializable) mData.get(position));
                mContext.startActivity(intent);
            }
        });
    }
}
