/*
 * Binds each ZlListBean to a card whose label is always the fixed text "干支流关系". rvNm, bsNm, mnstln
 * and ttdrbsar go on four prefixed lines, the last two with "km" and "km²" suffixes. All four
 * lines share one text size chosen from ScreenUtils.getFBLwidth. Visibility is left as the layout
 * defines it, and no click handling is attached.
 */
package com.cylario.xhy.rivers.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.android.mylibrary.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.vo.RiverYhydBasicInfoBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public  class YhydZrzkListAdapter extends BaseQuickAdapter<RiverYhydBasicInfoBean.ZrzkBean.ZlListBean, BaseViewHolder> {

    public YhydZrzkListAdapter( int layoutResId, List<RiverYhydBasicInfoBean.ZrzkBean.ZlListBean> data) {
        super(layoutResId, data);
    }

    /**
     * mContext is cast to Activity for each size lookup, so a non-Activity context makes binding
     * throw ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, RiverYhydBasicInfoBean.ZrzkBean.ZlListBean item) {
        // ""+ turns mnstln and ttdrbsar into strings before StringUtil.setNulltostr sees them.
        // Sizes are 12 at or below 720 and 14 above it: 720 gives 12 and 1080 gives 14. tv_tab4's
        // "> 720" test with swapped outcomes matches the other lines.
        helper.setText(R.id.lable,"干支流关系")
                .setText(R.id.tv_tab1,"河流名称："+StringUtil.setNulltostr(item.rvNm))
                .setText(R.id.tv_tab2,"流域："+StringUtil.setNulltostr(item.bsNm))
                .setText(R.id.tv_tab3,"长度："+StringUtil.setNulltostr(""+item.mnstln)+"km")
                .setText(R.id.tv_tab4,"流域面积："+StringUtil.setNulltostr(""+item.ttdrbsar)+"km²");
        ((TextView)helper.getView(R.id.tv_tab1)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext)<= 720 ? 12 : 14);
        ((TextView)helper.getView(R.id.tv_tab2)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext)<= 720 ? 12 : 14);
        ((TextView)helper.getView(R.id.tv_tab3)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext) <= 720 ? 12 : 14);
        ((TextView)helper.getView(R.id.tv_tab4)).setTextSize(ScreenUtils.getFBLwidth((Activity) mContext) > 720 ? 14 : 12);
    }
}
