/*
 * Builds a white vertical panel with one horizontal row of four shortcut tiles. Each tile has an
 * icon and a label, is inflated from the same item layout and gets a fifth of the screen width.
 * The constructor fills the icon and label arrays before calling initData, which reads them by
 * index. A tap on any tile is passed with its index (0 to 3) to the listener set through
 * setOnCkglItemClickListener, and setMessCount drives the badge on the third tile.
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
public class TaskCkglLayout extends LinearLayout {
    private LayoutInflater inflater;
    private View mView;
    /**
     * Parallel arrays: index i holds the icon and the label of tile i, and i is also the position
     * reported when that tile is clicked.
     */
    private int[] imgs = new int[4];
    private String[] texts = new String[4];
    private int width;
    /**
     * Read at click time, so a listener set after construction still receives taps; while it is
     * null, taps are ignored.
     */
    private OnCkglItemClickListener onCkglItemClickListener;

    public void setOnCkglItemClickListener(OnCkglItemClickListener listener) {
        onCkglItemClickListener = listener;
    }

    public interface OnCkglItemClickListener {
        void onCkglItemClick(View v, int position);
    }


    /**
     * Badge view of the tile at index 2, captured in initData; each rebuild points it at the newly
     * inflated tile.
     */
    private TextView tip;

    /**
     * The string "0" hides the badge and any other string is shown as given, so "12" shows "12".
     * Nothing happens until initData has captured the badge view.
     */
    public void setMessCount(String count) {

        if (tip != null) {
            if (count.equals("0")) {
                tip.setVisibility(GONE);
            } else {
                tip.setVisibility(VISIBLE);
                tip.setText(count);
            }
        }
    }

    /**
     * 构造函数
     */
    public TaskCkglLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 实例化
        inflater = LayoutInflater.from(context);
        // 获取屏幕宽度
        width = ScreenUtils.getScreenWidth(context);
        // 设置内部view排列方向：垂直
        this.setOrientation(LinearLayout.VERTICAL);
        imgs[0] = R.drawable.icon_xk1;
        imgs[1] = R.drawable.icon_xk3;
        imgs[2] = R.drawable.icon_xk4;
        imgs[3] = R.drawable.icon_xk5;

        texts[0] = "巡查记录";
        texts[1] = "巡查日志";
        texts[2] = "巡查监控";
        texts[3] = "开始巡查";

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
        // Each tile gets one fifth of the screen width, so four tiles leave a fifth empty: on a
        // 1080 px screen each tile is 216 px and 864 px are used.
        final int mWidth = width / 5;
        for (int i = 0; i < 4; i++) {

            // Inflated without a parent, so the item's root layout params are dropped; the
            // explicit LayoutParams passed to addView below set the size instead.
            mView = inflater.inflate(R.layout.item_shortcut_sort, null);
            TextView name = (TextView) mView.findViewById(R.id.tv_sort_name);
            name.setTextColor(getResources().getColor(R.color.black_text_color));
            ImageView img = (ImageView) mView.findViewById(R.id.iv_sort_icon);
            img.setImageResource(imgs[i]);

            name.setText(texts[i]);
            if (i == 0) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (i == 1) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (i == 2) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                tip= (TextView) mView.findViewById(R.id.tip);
            }
            if (i == 3) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The row is attached only after the last tile has been added, so it is added to
                // the panel exactly once and holds all four tiles.
                addView(layout1, new LinearLayout.LayoutParams(width,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // Copied into a final local so that each lambda keeps its own index rather than the
            // loop variable.
            final int itemPosition = i;
            mView.setOnClickListener((v) -> {
                if (onCkglItemClickListener != null) {
                    onCkglItemClickListener.onCkglItemClick(v, itemPosition);
                }
            });
        }
    }

}
