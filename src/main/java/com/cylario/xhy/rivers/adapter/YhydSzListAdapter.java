/*
 * Lists rows by GATENM and opens YhydSzActivity for the tapped row, passing its GATECD as the "bm"
 * extra. convert binds the name view and registers it, and the shared child-click listener
 * performs the navigation.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhydSzActivity;
import com.cylario.xhy.rivers.vo.RiverYhydSzBean;

import java.util.List;

public class YhydSzListAdapter extends BaseQuickAdapter<RiverYhydSzBean.SzrowsBean, BaseViewHolder> {

    public YhydSzListAdapter( int layoutResId, List<RiverYhydSzBean.SzrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhydSzBean.SzrowsBean item) {
        // addOnClickListener on tv_name is what lets its taps reach onItemChildClick below.
        helper.setText(R.id.tv_name,item.GATENM)
                .addOnClickListener(R.id.tv_name);
        // Re-set on each bind, the listener is shared by all rows and looks the row up in mData by
        // position.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhydSzActivity.class);
                intent.putExtra("bm",mData.get(position).GATECD);
                mContext.startActivity(intent);
            }
        });
    }
}
