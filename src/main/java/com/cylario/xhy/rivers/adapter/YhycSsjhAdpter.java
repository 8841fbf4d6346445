/*
 * Lists RiverYhycSsjhBean.SsjhrowsBean rows by cs_name and opens YhycSsjhActivity with the tapped
 * row. The listener is set on the adapter inside convert, so it is replaced on each bind, and it
 * finds the row by position in mData rather than using the bound item.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhycSsjhActivity;
import com.cylario.xhy.rivers.vo.RiverYhycSsjhBean;

import java.io.Serializable;
import java.util.List;

public class YhycSsjhAdpter extends BaseQuickAdapter<RiverYhycSsjhBean.SsjhrowsBean, BaseViewHolder> {
    public YhycSsjhAdpter(int layoutResId, List<RiverYhycSsjhBean.SsjhrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhycSsjhBean.SsjhrowsBean item) {
        // cs_name is shown without null wrapping. Taps on tv_name are routed to the adapter's
        // item-child listener.
        helper.setText(R.id.tv_name, item.cs_name)
                .addOnClickListener(R.id.tv_name);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhycSsjhActivity.class);
                // The full row is attached under "data" via a Serializable cast, which fails with
                // ClassCastException for a type that is not Serializable.
                intent.putExtra("data", (Serializable) mData.get(position));
                mContext.startActivity(intent);
            }
        });
    }
}
