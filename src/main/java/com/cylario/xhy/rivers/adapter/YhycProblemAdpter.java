/*
 * Shows RiverYhycProblemBean.WtrowsBean rows by their flnm text. A tap on that text starts
 * YhycProblemActivity and passes the full row. Every convert call sets the same adapter-wide
 * item-child listener, which picks the row from mData using the tapped position.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhycProblemActivity;
import com.cylario.xhy.rivers.vo.RiverYhycProblemBean;

import java.io.Serializable;
import java.util.List;

public class YhycProblemAdpter extends BaseQuickAdapter<RiverYhycProblemBean.WtrowsBean, BaseViewHolder> {
    public YhycProblemAdpter( int layoutResId,  List<RiverYhycProblemBean.WtrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhycProblemBean.WtrowsBean item) {
        // flnm is displayed directly. Only tv_name is registered as the clickable child.
        helper.setText(R.id.tv_name,item.flnm)
                .addOnClickListener(R.id.tv_name);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhycProblemActivity.class);
                // The whole row goes under "data" through a Serializable cast. The cast throws
                // ClassCastException if the row type is not Serializable.
                intent.putExtra("data",(Serializable) mData.get(position));
                mContext.startActivity(intent);
            }
        });
    }
}
