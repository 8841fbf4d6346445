/*
 * Lists rows by srcNm and opens YhydSydActivity for the tapped row, passing its srcCd as the "bm"
 * extra. convert fills tv_name, registers it for child clicks, and installs the listener that
 * starts the detail screen.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhydSydActivity;
import com.cylario.xhy.rivers.vo.RiverYhydSydBean;

import java.util.List;

public class YhydSydListAdapter extends BaseQuickAdapter<RiverYhydSydBean.SydrowsBean, BaseViewHolder> {

    public YhydSydListAdapter( int layoutResId, List<RiverYhydSydBean.SydrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhydSydBean.SydrowsBean item) {
        // Only tv_name is registered, so only a tap on the name starts navigation.
        helper.setText(R.id.tv_name,item.srcNm)
                .addOnClickListener(R.id.tv_name);
        // One listener serves the whole adapter and is replaced each bind; the row comes from
        // mData by click position.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhydSydActivity.class);
                intent.putExtra("bm",mData.get(position).srcCd);
                mContext.startActivity(intent);
            }
        });
    }
}
