/*
 * Lists rows by xmmc and opens YhydSsxmActivity for the tapped row, passing that row's id as the
 * "bm" extra. convert fills tv_name, registers it for child clicks, and installs the shared
 * listener that starts the activity.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhydSsxmActivity;
import com.cylario.xhy.rivers.vo.RiverYhydShxmBean;

import java.util.List;

public class YhydShxmListAdapter extends BaseQuickAdapter<RiverYhydShxmBean.ShxmrowsBean, BaseViewHolder> {

    public YhydShxmListAdapter( int layoutResId, List<RiverYhydShxmBean.ShxmrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhydShxmBean.ShxmrowsBean item) {
        // addOnClickListener on tv_name is what routes its taps to onItemChildClick below.
        helper.setText(R.id.tv_name,item.xmmc)
                .addOnClickListener(R.id.tv_name);
        // Each bind replaces the adapter's one listener; the clicked row is fetched from mData by
        // position when the tap occurs.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhydSsxmActivity.class);
                intent.putExtra("bm",mData.get(position).id);
                mContext.startActivity(intent);
            }
        });
    }
}
