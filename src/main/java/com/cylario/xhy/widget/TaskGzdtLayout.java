/*
 * Builds a white vertical panel with one horizontal row of four icon-and-label shortcut tiles,
 * each a fifth of the screen width wide. The constructor fills the icon and label arrays before
 * calling initData, which reads them by index to inflate the tiles. Taps are passed with the tile
 * index (0 to 3) to the listener set through setOnGzdtItemClickListener.
 */
package com.cylario.xhy.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.mylibrary.utils.ScreenUtils;
import com.cylario.xhy.R;

/**
 * 任务管理布局
 */
public class TaskGzdtLayout extends LinearLayout {
    private LayoutInflater inflater;
    private View mView;
    /**
     * Parallel arrays: index i holds the icon and the label of tile i and is the position passed
     * to the click listener.
     */
    private int[] imgs = new int[4];
    private String[] texts = new String[4];
    private int width;
    /**
     * Looked up at click time, so it may be set after construction; while it is null, taps do
     * nothing.
     */
    private OnGzdtItemClickListener onGzdtItemClickListener;

    public void setOnGzdtItemClickListener(OnGzdtItemClickListener listener) {
        onGzdtItemClickListener = listener;
    }

    public interface OnGzdtItemClickListener {
        void onGzdtItemClick(View v, int position);
    }

    /**
     * 构造函数
     */
    public TaskGzdtLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 实例化
        inflater = LayoutInflater.from(context);
        // 获取屏幕宽度
        width = ScreenUtils.getScreenWidth(context);
        // 设置内部view排列方向：垂直
        this.setOrientation(LinearLayout.VERTICAL);
        imgs[0] = R.drawable.icon_gzdt1;
        imgs[1] = R.drawable.icon_gzdt2;
        imgs[2] = R.drawable.icon_gzdt3;
        imgs[3] = R.drawable.icon_gzdt4;

        texts[0] = "消息通知";
        texts[1] = "考核排名";
        texts[2] = "新闻动态";
        texts[3] = "政策法规";

        initData();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // 先清空布局
        this.removeAllViews();
        setBackgroundColor(Color.WHITE);


        LinearLayout layout1 = new LinearLayout(getContext());
        LinearLayout layout2 = new LinearLayout(getContext());
        // A fifth of the screen width per tile: on a 1080 px screen each tile is 216 px, and the
        // four tiles use 864 px.
        final int mWidth = width / 5;
        for (int i = 0; i < 4; i++) {

            // With no parent given, the item's own root layout params are ignored, so the width
            // comes only from the LayoutParams passed to addView.
            mView = inflater.inflate(R.layout.item_shortcut_sort,null);
            TextView name = (TextView) mView.findViewById(R.id.tv_sort_name);
            name.setTextColor(getResources().getColor(R.color.black_text_color));
            ImageView img = (ImageView) mView.findViewById(R.id.iv_sort_icon);
            img.setImageResource(imgs[i]);

            name.setText(texts[i]);
            if (i == 0) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (i == 1) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (i == 2) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (i == 3) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // The finished row is added once, after the fourth tile, and spans the full screen
                // width.
                addView(layout1, new LinearLayout.LayoutParams(width,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // A final copy of the index for each tile, so every click reports the position of its
            // own tile.
            final int itemPosition = i;
            mView.setOnClickListener((v) -> {
                if (onGzdtItemClickListener != null) {
                    onGzdtItemClickListener.onGzdtItemClick(v, itemPosition);
                }
            });
        }
    }

}
