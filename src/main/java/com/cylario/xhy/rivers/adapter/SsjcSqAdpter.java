/*
 * Shows each RiverSsjcSqBean.HdsqrowsBean row with its STNM, Z, IFOWZ and TM values, stripes the
 * rows by position, and opens SsjcSqActivity for the tapped row. The click listener is set on the
 * whole adapter from inside convert, so each bind replaces it with an equivalent one.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.SsjcSqActivity;
import com.cylario.xhy.rivers.vo.RiverSsjcSqBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class SsjcSqAdpter extends BaseQuickAdapter<RiverSsjcSqBean.HdsqrowsBean, BaseViewHolder> {
    public SsjcSqAdpter( int layoutResId,  List<RiverSsjcSqBean.HdsqrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverSsjcSqBean.HdsqrowsBean item) {
        // All four fields go through setNulltonullstr before display. The whole sq_item row, not a
        // single text, is registered as the clickable child.
        helper.setText(R.id.sqcz_name, StringUtil.setNulltonullstr(item.STNM))
                .setText(R.id.sq_sw, StringUtil.setNulltonullstr(item.Z))
                .setText(R.id.sq_cjj, StringUtil.setNulltonullstr(item.IFOWZ))
                .setText(R.id.sq_time, StringUtil.setNulltonullstr(item.TM))
                .addOnClickListener(R.id.sq_item);
        // Alternating backgrounds key off the layout position: 3 % 2 == 1 gives color_bottom_tab,
        // and 4 gives white. The else branch resets recycled rows that were striped before.
        if (helper.getLayoutPosition() % 2 == 1) {
            ((LinearLayout)helper.getView(R.id.sq_item)).setBackgroundResource( R.color.color_bottom_tab);
        }else{
            ((LinearLayout)helper.getView(R.id.sq_item)).setBackgroundResource(R.color.white);
        }
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SsjcSqActivity.class);
                // STCD of the row at the clicked position, looked up in mData when the tap
                // happens, is sent under "bm".
                intent.putExtra("bm",mData.get(position).STCD);
                mContext.startActivity(intent);
            }
        });
    }
}
