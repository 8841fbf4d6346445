/*
 * Lists rows by resnm and opens RiverInfoSKActivity for the tapped row, passing its rescd as the
 * "bm" extra. convert binds and registers the name view, and the child-click listener it installs
 * handles navigation for all rows.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.RiverInfoSKActivity;
import com.cylario.xhy.rivers.vo.RiverYhydSkBean;

import java.util.List;

public class YhydSkListAdapter extends BaseQuickAdapter<RiverYhydSkBean.SkrowsBean, BaseViewHolder> {

    public YhydSkListAdapter( int layoutResId, List<RiverYhydSkBean.SkrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhydSkBean.SkrowsBean item) {
        // Registering tv_name as a child view lets its taps reach the adapter's item-child
        // listener.
        helper.setText(R.id.tv_name,item.resnm)
                .addOnClickListener(R.id.tv_name);
        // The listener is adapter-wide and set anew on every bind; it resolves the tapped row from
        // mData by position.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, RiverInfoSKActivity.class);
                intent.putExtra("bm",mData.get(position).rescd);
                mContext.startActivity(intent);
            }
        });
    }
}
