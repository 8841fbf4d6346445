/*
 * Binds each HzmlBean to a card with hdmc as the label and name, hzflag, adminduty and telphone on
 * prefixed lines in tv_tab1, tv_tab2, tv_tab5 and tv_tab6. Each field goes through
 * StringUtil.setNulltostr first. tv_tab3 and tv_tab4 are hidden, and all six lines share one text
 * size picked from ScreenUtils.getFBLwidth. The adapter has no click handling.
 */
package com.cylario.xhy.rivers.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.mylibrary.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.vo.RiverYhydHzxxBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public  class YhydHzxxListAdapter extends BaseQuickAdapter<RiverYhydHzxxBean.HzmlBean, BaseViewHolder> {

    public YhydHzxxListAdapter( int layoutResId, List<RiverYhydHzxxBean.HzmlBean> data) {
        super(layoutResId, data);
    }

    /**
     * mContext is cast to Activity for each size lookup, so this adapter has to be created with an
     * Activity context or binding throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, RiverYhydHzxxBean.HzmlBean item) {
        // Visibility is set on every bind, hiding tv_tab3 and tv_tab4 and showing tv_tab5 and
        // tv_tab6, so the row never depends on the layout's defaults. The size is 12 when the
        // value is at most 720 and 14 above it: 720 gives 12, and 1080 gives 14. tv_tab6 tests ">
        // 720" with the outcomes swapped, which yields the same sizes.
        helper.setText(R.id.lable, StringUtil.setNulltostr(item.hdmc))
                .setText(R.id.tv_tab1,"河长姓名："+StringUtil.setNulltostr(item.name))
                .setText(R.id.tv_tab2,"河道职务："+StringUtil.setNulltostr(item.hzflag))
                .setText(R.id.tv_tab5,"行政职务："+StringUtil.setNulltostr(item.adminduty))
                .setText(R.id.tv_tab6,"联系方式："+StringUtil.setNulltostr(item.telphone));
        ((TextView)helper.getView(R.id.tv_tab3)).setVisibility(View.GONE);
        ((TextView)helper.getView(R.id.tv_tab4)).setVisibility(View.GONE);
        ((TextView)helper.getView(R.id.tv_tab5)).setVisibility(View.VISIBLE);
        ((TextView)helper.getView(R.id.tv_tab6)).setVisibility(View.VISIBLE);
        ((TextView)helper.getView(R.id.tv_tab1)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext)<= 720 ? 12 : 14);
        ((TextView)helper.getView(R.id.tv_tab2)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext)<= 720 ? 12 : 14);
        ((TextView)helper.getView(R.id.tv_tab3)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext) <= 720 ? 12 : 14);
        ((TextView)helper.getView(R.id.tv_tab4)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext) <= 720 ? 12 : 14);
        ((TextView)helper.getView(R.id.tv_tab5)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext) <= 720 ? 12 : 14);
        ((TextView)helper.getView(R.id.tv_tab6)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext) > 720 ? 14 : 12);
    }
}
