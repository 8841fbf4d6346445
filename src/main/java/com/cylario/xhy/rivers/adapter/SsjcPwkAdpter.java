/*
 * Shows each RiverSsjcPwkBean.PwkrowsBean row as a list item with its SMSNM text, stripes the rows
 * by position, and opens SsjcPwkActivity when a row is tapped. Each convert call also sets the
 * adapter-wide item-child click listener, so the most recent one is the one in use.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.SsjcPwkActivity;
import com.cylario.xhy.rivers.vo.RiverSsjcPwkBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class SsjcPwkAdpter extends BaseQuickAdapter<RiverSsjcPwkBean.PwkrowsBean, BaseViewHolder> {
    public SsjcPwkAdpter( int layoutResId,  List<RiverSsjcPwkBean.PwkrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverSsjcPwkBean.PwkrowsBean item) {
        // setNulltonullstr wraps SMSNM before it reaches the TextView. addOnClickListener makes
        // pwk_item send taps to the item-child listener set below.
        helper.setText(R.id.pwkcz_name, StringUtil.setNulltonullstr(item.SMSNM))
                .addOnClickListener(R.id.pwk_item);
        // Odd positions get color_bottom_tab and even ones get white, so positions 0, 1 and 2
        // paint white, tab, white. Both branches are needed because a recycled view keeps its last
        // background.
        if (helper.getLayoutPosition() % 2 == 1) {
            ((LinearLayout)helper.getView(R.id.pwk_item)).setBackgroundResource( R.color.color_bottom_tab);
        }else{
            ((LinearLayout)helper.getView(R.id.pwk_item)).setBackgroundResource(R.color.white);
        }
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SsjcPwkActivity.class);
                // The row is read from mData by the clicked position at tap time, not taken from
                // the item bound here. Its SMSCD goes under the "bm" key.
                intent.putExtra("bm",mData.get(position).SMSCD);
                mContext.startActivity(intent);
            }
        });
    }
}
