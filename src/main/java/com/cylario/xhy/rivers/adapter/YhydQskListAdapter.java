/*
 * Lists rows by swfnm and opens YhydQskActivity for the tapped row, passing its swfcd as the "bm"
 * extra. convert sets and registers the name view on each bind, and the adapter-wide child-click
 * listener performs the navigation.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.activity.YhydQskActivity;
import com.cylario.xhy.rivers.vo.RiverYhydQskBean;

import java.util.List;

public class YhydQskListAdapter extends BaseQuickAdapter<RiverYhydQskBean.QskrowsBean, BaseViewHolder> {

    public YhydQskListAdapter( int layoutResId, List<RiverYhydQskBean.QskrowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverYhydQskBean.QskrowsBean item) {
        // Only tv_name is registered, so taps elsewhere on the row do nothing here.
        helper.setText(R.id.tv_name,item.swfnm)
                .addOnClickListener(R.id.tv_name);
        // Reinstalled on each bind, this single listener serves every row; it reads the row from
        // mData by position at click time.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, YhydQskActivity.class);
                intent.putExtra("bm",mData.get(position).swfcd);
                mContext.startActivity(intent);
            }
        });
    }
}
