/*
 * Lists RiverYhycTargetBean.MbrowsBean rows by their zbx text and opens YhycTargetActivity with
 * the tapped row. The item-child listener is set on the adapter from convert, so it is replaced on
 * each bind, and it reads mData at the clicked position.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhycTargetActivity;
import com.cylario.xhy.rivers.vo.RiverYhycTargetBean;

import java.io.Serializable;
import java.util.List;

public class YhycTargetAdpter extends BaseQuickAdapter<RiverYhycTargetBean.MbrowsBean, BaseViewHolder> {
    public YhycTargetAdpter( int layoutResId,  List<RiverYhycTargetBean.MbrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhycTargetBean.MbrowsBean item) {
        // zbx is displayed without null wrapping. Registering tv_name sends its taps to the
        // listener below.
        helper.setText(R.id.tv_name,item.zbx)
                .addOnClickListener(R.id.tv_name);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhycTargetActivity.class);
                // The entire row travels under "data" through a Serializable cast, which throws
                // ClassCastException if the type does not implement Serializable.
                intent.putExtra("data",(Serializable) mData.get(position));
                mContext.startActivity(intent);
            }
        });
    }
}
