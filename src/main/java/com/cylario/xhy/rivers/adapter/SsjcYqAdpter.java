/*
 * Shows RiverSsjcYqBean.YqrowsBean rows with their STNM, DRP and TM values in alternately colored
 * items, and opens SsjcYqActivity for the tapped row. The same anonymous listener is set on the
 * adapter each time a row is bound, and it looks the row up in mData by position.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.SsjcYqActivity;
import com.cylario.xhy.rivers.vo.RiverSsjcYqBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class SsjcYqAdpter extends BaseQuickAdapter<RiverSsjcYqBean.YqrowsBean, BaseViewHolder> {
    public SsjcYqAdpter( int layoutResId,  List<RiverSsjcYqBean.YqrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverSsjcYqBean.YqrowsBean item) {
        // setNulltonullstr wraps each of the three fields. yq_item is registered so that taps
        // anywhere on the row reach the item-child listener.
        helper.setText(R.id.yqcz_name, StringUtil.setNulltonullstr(item.STNM))
         .setText(R.id.yq_jyl, StringUtil.setNulltonullstr(item.DRP))
         .setText(R.id.yq_time, StringUtil.setNulltonullstr(item.TM))
         .addOnClickListener(R.id.yq_item);
        // An odd layout position, such as 1 or 5, gets color_bottom_tab and an even one gets
        // white. Without the white branch, recycled views would keep the tab color.
        if (helper.getLayoutPosition() % 2 == 1) {
            ((LinearLayout)helper.getView(R.id.yq_item)).setBackgroundResource( R.color.color_bottom_tab);
        }else{
            ((LinearLayout)helper.getView(R.id.yq_item)).setBackgroundResource(R.color.white);
        }
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SsjcYqActivity.class);
                // The STCD of mData at the clicked position is passed under "bm".
                intent.putExtra("bm",mData.get(position).STCD);
                mContext.startActivity(intent);
            }
        });
    }
}
