/*
 * Lists RiverSsjcVideoBean.VideorowsBean rows by name. When Const.isLoginCamera is set, a tap
 * opens LiveActivity for that row's camindexcode; otherwise it shows a toast. The rows have no
 * striping, and the listener is set on the adapter from inside convert.
 */
package com.cylario.xhy.rivers.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.rivers.live.LiveActivity;
import com.cylario.xhy.rivers.vo.RiverSsjcVideoBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class SsjcVideoAdpter extends BaseQuickAdapter<RiverSsjcVideoBean.VideorowsBean, BaseViewHolder> {
    public SsjcVideoAdpter( int layoutResId,  List<RiverSsjcVideoBean.VideorowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverSsjcVideoBean.VideorowsBean item) {
        // Only the tv_name text is clickable, so taps elsewhere in the item do nothing.
        helper.setText(R.id.tv_name, StringUtil.setNulltonullstr(item.name))
                .addOnClickListener(R.id.tv_name);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is read at tap time, not at bind time, so a later change to it takes
                // effect on the next tap without rebinding.
                if(Const.isLoginCamera) {
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    intent.putExtra("camindexcode", mData.get(position).camindexcode);
                    mContext.startActivity(intent);
                }else{
                    ((BasePresentActivity)mContext).showToast("登录失败");
                }
            }
        });
    }
}
