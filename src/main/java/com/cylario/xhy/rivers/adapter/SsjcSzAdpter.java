/*
 * Lists SzczBean.ListEntity rows with their stNm, nh3, cod and tm values in striped items. Tapping
 * a row opens SsjcSzActivity with three extras taken from that row. The item-child listener lives
 * on the adapter and is set again on every convert call, and it finds the row by the position it
 * is given rather than by the bound item.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.SsjcSzActivity;
import com.cylario.xhy.rivers.vo.SzczBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class SsjcSzAdpter extends BaseQuickAdapter<SzczBean.ListEntity, BaseViewHolder> {
    public SsjcSzAdpter( int layoutResId,  List<SzczBean.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SzczBean.ListEntity item) {
        // Every displayed value passes through setNulltonullstr first. The sz_item container is
        // the child whose clicks reach the listener.
        helper.setText(R.id.szcz_name, StringUtil.setNulltonullstr(item.stNm))
                .setText(R.id.sz_ad, StringUtil.setNulltonullstr(item.nh3))
                .setText(R.id.sz_cod, StringUtil.setNulltonullstr(item.cod))
                .setText(R.id.sz_time, StringUtil.setNulltonullstr(item.tm))
                .addOnClickListener(R.id.sz_item);
        // Parity of the layout position picks the stripe color, with odd rows getting
        // color_bottom_tab. Setting white explicitly keeps reused views from showing a stale
        // stripe.
        if (helper.getLayoutPosition() % 2 == 1) {
            ((LinearLayout)helper.getView(R.id.sz_item)).setBackgroundResource( R.color.color_bottom_tab);
        }else{
            ((LinearLayout)helper.getView(R.id.sz_item)).setBackgroundResource(R.color.white);
        }
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SsjcSzActivity.class);
                // The keys "bm", "czname" and "czdz" carry stCd, stNm and stlc from one mData
                // entry. All three read the same position, so they always describe the same row.
                intent.putExtra("bm",mData.get(position).stCd);
                intent.putExtra("czname",mData.get(position).stNm);
                intent.putExtra("czdz",mData.get(position).stlc);
                mContext.startActivity(intent);
            }
        });
    }
}
