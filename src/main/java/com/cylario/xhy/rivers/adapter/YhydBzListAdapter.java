/*
 * Lists rows by PUMPNM and opens YhydBzActivity for the tapped row, passing that row's PUMPCD as
 * the "bm" extra. convert fills and registers the name view, then installs the shared child-click
 * listener that does the navigation.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhydBzActivity;
import com.cylario.xhy.rivers.vo.RiverYhydBzBean;

import java.util.List;

public class YhydBzListAdapter extends BaseQuickAdapter<RiverYhydBzBean.BzrowsBean, BaseViewHolder> {

    public YhydBzListAdapter( int layoutResId, List<RiverYhydBzBean.BzrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhydBzBean.BzrowsBean item) {
        // Registering tv_name as a child view is what makes taps on it reach onItemChildClick.
        helper.setText(R.id.tv_name,item.PUMPNM)
                .addOnClickListener(R.id.tv_name);
        // Set again on every bind, so the last registration wins; one listener serves all rows and
        // resolves the row by position.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhydBzActivity.class);
                intent.putExtra("bm",mData.get(position).PUMPCD);
                mContext.startActivity(intent);
            }
        });
    }
}
