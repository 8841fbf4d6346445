/*
 * Renders each river row and opens the inspection screen when a row is tapped. Each row shows a
 * title, a reach-name suffix, and two lines labelled by type. It also shows a status badge and
 * prompt that depend on whether the row's hdbm equals the reach code held in Const, and a cropped
 * photo. Tapping the card or the prompt launches RiverwayInspectionActivity with the row's fields.
 * If another reach is already under inspection, a toast asks the user to finish it first. The
 * image size is computed in the constructor into static fields that every holder reads.
 */
package com.cylario.xhy.xhy.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.ScreenUtils;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.util.UiUtil;
import com.cylario.xhy.widget.RoundAngleImageView;
import com.cylario.xhy.works.activity.RiverwayInspectionActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RiverListAdapter extends BaseListAdapter<RiverBean.RowsBean> {

    /**
     * Static, so all adapters share one size and the most recently constructed adapter's screen
     * measure wins.
     */
    private static int imgWidth;
    private static int imgHeight;

    public RiverListAdapter(Context context, List<RiverBean.RowsBean> list) {
        super(context, list);
        // Width is the screen width minus 32dp and height is half of it. For example, on a
        // 1080px-wide screen where 32dp maps to 96px, imgWidth is 984 and imgHeight 492. This must
        // run before any ViewHolder is built, because the holder reads imgHeight.
        imgWidth = ScreenUtils.getScreenWidth(mContext) - DipPixUtil.dip2px(mContext, 32.0f);
        imgHeight = imgWidth / 2;
    }

    //定义内部类ViewHolder,使用ButterKnife绑定控件
    static class ViewHolder {
        @BindView(R.id.iv_river)
        RoundAngleImageView ivRiver;
        @BindView(R.id.river_status)
        RoundAngleImageView riverStatus;
        @BindView(R.id.rivertitle)
        TextView rivertitle;
        @BindView(R.id.riverqd)
        TextView riverqd;
        @BindView(R.id.riverzd)
        TextView riverzd;
        @BindView(R.id.insp_text)
        TextView inspText;
        @BindView(R.id.tv_hdmc)
        TextView tvHdmc;
        @BindView(R.id.myRiver)
        FrameLayout myRiver;

        //ViewHolder构造函数，参数为item的布局view
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The card height is fixed to imgHeight so the frame matches the 2:1 size the photo is
            // resized to when bound.
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, imgHeight);
            myRiver.setLayoutParams(param);
        }
    }

    /**
     * 重写BaseListAdapter的bindView函数
     *
     * @param itemPosition 当前数据项具体索引positon
     * @param convertView  每一个item项对应的视图布局
     * @param parent       父布局
     * @return 返回每一个数据项的显示布局
     */
    @Override
    public View bindView(final int itemPosition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its holder is stored in the tag. Recycled rows take the
        // holder back from the tag, so every field set below must be reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myriver, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.rivertitle.setText(list.get(itemPosition).rvnm);
        // The reach name is wrapped in parentheses only when non-empty, so "A" becomes "(A)".
        // Otherwise the text is set to blank so a recycled row does not keep an earlier reach
        // name.
        String hdmc = "";//河段名称
        if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(itemPosition).hdmc))) {
            hdmc = "(" + StringUtil.setNulltonullstr(list.get(itemPosition).hdmc) + ")";
        }
        holder.tvHdmc.setText(hdmc);
        // Type "1" labels startpos and endpos as start and end points. Any other type, null
        // included since TextUtils.equals accepts null, shows the same two fields as the river and
        // its river chief.
        if (TextUtils.equals(list.get(itemPosition).type, "1")) {
            holder.riverqd.setText("起点 : " + StringUtil.setNulltostr(list.get(itemPosition).startpos));
            holder.riverzd.setText("讫点 : " + StringUtil.setNulltostr(list.get(itemPosition).endpos));
        } else {
            holder.riverqd.setText("所在河流 : " + StringUtil.setNulltostr(list.get(itemPosition).startpos));
            holder.riverzd.setText("所在河流河长 : " + StringUtil.setNulltostr(list.get(itemPosition).endpos));
        }
        // Only the row whose hdbm equals the current reach code gets a badge. Status "1" means in
        // progress and "3" means paused; any other status hides it. Every branch sets both
        // visibility and text because rows are recycled.
        if (Const.rvReachCode.equals(list.get(itemPosition).hdbm)) {
            if (Const.taskStatus.equals("1")) {//巡查中
                holder.riverStatus.setVisibility(View.VISIBLE);
                holder.riverStatus.setBackgroundResource(R.drawable.home_river_status);
                holder.inspText.setText("点击查看");
            } else if (Const.taskStatus.equals("3")) {//暂停
                holder.riverStatus.setVisibility(View.VISIBLE);
                holder.riverStatus.setBackgroundResource(R.drawable.home_river_status_pause);
                holder.inspText.setText("点击继续巡查");
            } else {
                holder.riverStatus.setVisibility(View.GONE);
                holder.inspText.setText("点击开始巡查");
            }
        } else {
            holder.riverStatus.setVisibility(View.GONE);
            holder.inspText.setText("点击开始巡查");
        }

        // Only the first of several comma-separated photo addresses is loaded, resized to imgWidth
        // by imgHeight and center-cropped to fill the card.
        String imgUrl = getImgUrl(StringUtil.setNulltonullstr(list.get(itemPosition).photo));
        Picasso.get().load(imgUrl).resize(imgWidth, imgHeight).centerCrop().into(holder.ivRiver);

        //使用onInViewClickListener监听器，对控件点击做监听
        setOnInViewClickListener(R.id.myRiver, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Const.isRefreshInspState = true;
                if (!TextUtils.isEmpty(Const.rvReachCode)) {
                    //已有巡查任务时，只能打开正在巡查的河段
                    if (Const.rvReachCode.equals(list.get(position).hdbm)) {
                        Intent intent = new Intent(mContext, RiverwayInspectionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", list.get(itemPosition).rvnm);
                        bundle.putString("hdmc", list.get(itemPosition).hdmc);
                        // In this branch rvcd and hdbm are concatenated with an empty string, so a
                        // null value arrives as the text "null" instead of a null extra.
                        bundle.putString("rvcode", "" + (list.get(itemPosition).rvcd));
                        bundle.putString("hdbm", "" + (list.get(itemPosition).hdbm));
                        bundle.putString("rvlength", "" + list.get(position).length);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        UiUtil.showToast(mContext, "请结束当前的巡查任务");
                    }
                } else {
                    //没有巡查的情况
                    Intent intent = new Intent(mContext, RiverwayInspectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", list.get(itemPosition).rvnm);
                    bundle.putString("hdmc", list.get(itemPosition).hdmc);
                    bundle.putString("rvcode", list.get(itemPosition).rvcd);
                    bundle.putString("hdbm", list.get(itemPosition).hdbm);
                    bundle.putString("rvlength", "" + list.get(position).length);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }

        });

        // Same handling as the card, so tapping the prompt text behaves exactly like tapping the
        // card.
        setOnInViewClickListener(R.id.insp_text, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Const.isRefreshInspState = true;
                if (!TextUtils.isEmpty(Const.rvReachCode)) {
                    //已有巡查任务时，只能打开正在巡查的河段
                    if (Const.rvReachCode.equals(list.get(position).hdbm)) {
                        Intent intent = new Intent(mContext, RiverwayInspectionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", list.get(itemPosition).rvnm);
                        bundle.putString("hdmc", list.get(itemPosition).hdmc);
                        bundle.putString("rvcode", list.get(itemPosition).rvcd);
                        bundle.putString("hdbm", list.get(itemPosition).hdbm);
                        bundle.putString("rvlength", "" + list.get(position).length);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        UiUtil.showToast(mContext, "请结束当前的巡查任务");
                    }
                } else {
                    //没有巡查的情况
                    Intent intent = new Intent(mContext, RiverwayInspectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", list.get(itemPosition).rvnm);
                    bundle.putString("hdmc", list.get(itemPosition).hdmc);
                    bundle.putString("rvcode", list.get(itemPosition).rvcd);
                    bundle.putString("hdbm", list.get(itemPosition).hdbm);
                    bundle.putString("rvlength", "" + list.get(position).length);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * For example, "a.jpg,b.jpg" returns "a.jpg" and an input without a comma is returned
     * unchanged. Null or empty input falls back to a fixed address, so Picasso always receives a
     * non-empty path.
     */
    String getImgUrl(String imgurl) {
        if (!TextUtils.isEmpty(imgurl)) {
            if (imgurl.contains(",")) {
                imgurl = imgurl.split(",")[0];
            }
        } else {
            imgurl = "https://www.error.com/";
        }
        return imgurl;
    }

}
