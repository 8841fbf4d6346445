/*
 * Binds each ZlbhqkBean to a card with reachNm as the label and city, reach length, main problem
 * and managing unit on prefixed lines in tv_tab1, tv_tab2, tv_tab5 and tv_tab6. Every field passes
 * through StringUtil.setNulltonullstr. tv_tab3 and tv_tab4 are hidden, and one size threshold from
 * ScreenUtils.getFBLwidth sets the text size of all six lines. No click handling is attached.
 */
package com.cylario.xhy.rivers.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.mylibrary.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.R;
import com.cylario.xhy.rivers.vo.RiverYhydZlbhBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class YhydZlbhListAdapter extends BaseQuickAdapter<RiverYhydZlbhBean.ZlbhqkBean, BaseViewHolder> {

    public YhydZlbhListAdapter( int layoutResId, List<RiverYhydZlbhBean.ZlbhqkBean> data) {
        super(layoutResId, data);
    }

    /**
     * mContext is cast to Activity for every size lookup, so the adapter needs an Activity
     * context; any other context throws ClassCastException at bind time.
     */
    @Override
    protected void convert(BaseViewHolder helper, RiverYhydZlbhBean.ZlbhqkBean item) {
        // cityname and areaname are joined with no separator, and "km" is appended after reachln.
        // Visibility is set on each bind so the hidden and shown lines never depend on layout
        // defaults. Sizes are 12 at or below 720 and 14 above it: 600 gives 12 and 1440 gives 14.
        // tv_tab6's reversed "> 720" test gives the same mapping.
        helper.setText(R.id.lable, StringUtil.setNulltonullstr(item.reachNm))
                .setText(R.id.tv_tab1,"地市："+StringUtil.setNulltonullstr(item.cityname)+StringUtil.setNulltonullstr(item.areaname))
                .setText(R.id.tv_tab2,"河段长度："+StringUtil.setNulltonullstr(item.reachln)+"km")
                .setText(R.id.tv_tab5,"主要问题："+StringUtil.setNulltonullstr(item.flctrpr))
                .setText(R.id.tv_tab6,"管理单位："+StringUtil.setNulltonullstr(item.adagNm));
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
