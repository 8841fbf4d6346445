/*
 * Builds a white vertical panel with one horizontal row of five icon-and-label shortcut tiles that
 * together fill the screen width. The constructor fills the icon and label arrays before calling
 * initData, which inflates the tiles. initData also captures the badge views of the first three
 * tiles so the count setters can update them. Taps are passed with the tile index (0 to 4) to the
 * listener set through setOnSjglItemClickListener.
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
public class TaskSjglLayout extends LinearLayout {
    private LayoutInflater inflater;
    private View mView;
    /**
     * Only indices 0 to 4 are filled and read; the loop bound of 5 in initData must match the
     * number of filled entries.
     */
    private int[] imgs = new int[8];
    private String[] texts = new String[8];
    private int width;
    /**
     * Read at click time, so it can be set after construction; while it is null, taps are ignored.
     */
    private OnSjglItemClickListener onSjglItemClickListener;

    public void setOnSjglItemClickListener(OnSjglItemClickListener listener) {
        onSjglItemClickListener = listener;
    }

    public interface OnSjglItemClickListener {
        void onSjglItemClick(View v, int position);
    }

    /**
     * Badge views of tiles 0, 1 and 2, captured during initData and null before it runs.
     */
    private TextView tv_mess_dbsx;
    private TextView tv_mess_sysj;

    private TextView tv_mess_gzts;


    /**
     * Drives the badge of tile 1, setGztsCount drives tile 2, and setTaskCount drives tile 0.
     */
    public void setSysjCount(String count) {
        setCount(tv_mess_sysj, count);
    }

    public void setGztsCount(String count) {
        setCount(tv_mess_gzts, count);
    }

    public void setTaskCount(String count) {
        setCount(tv_mess_dbsx, count);
    }

    /**
     * The string "0" hides the badge and any other string is shown as given, such as "7". A null
     * view, meaning initData has not yet captured it, is skipped.
     */
    void setCount(TextView textView, String count) {

        if (textView != null) {
            if (count.equals("0")) {
                textView.setVisibility(GONE);
            } else {
                textView.setVisibility(VISIBLE);

                textView.setText(count);
            }
        }
    }

    /**
     * 构造函数
     */
    public TaskSjglLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 实例化
        inflater = LayoutInflater.from(context);
        // 获取屏幕宽度
        width = ScreenUtils.getScreenWidth(context);
        // 设置内部view排列方向：垂直
        this.setOrientation(LinearLayout.VERTICAL);
        imgs[0] = R.drawable.icon_sjgl2;
        imgs[1] = R.drawable.icon_sjgl7;
        imgs[2] = R.drawable.icon_sjgl8;
        imgs[3] = R.drawable.icon_sjgl9;
        imgs[4] = R.drawable.icon_sjgl10;
        texts[0] = "待办事项";
        texts[1] = "事件记录";
        texts[2] = "公众投诉";
        texts[3] = "上报事件";
        texts[4] = "智能统计";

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
        // Five tiles of a fifth each fill the row: on a 1080 px screen each tile is 216 px and 5 ×
        // 216 = 1080. A width that is not divisible by 5 leaves the remainder unused, so 1082 px
        // gives 216 px tiles and 2 px spare.
        final int mWidth = width / 5;
        for (int i = 0; i < 5; i++) {

            // Inflated without a parent, so the explicit LayoutParams given to addView alone
            // decide the tile size.
            mView = inflater.inflate(R.layout.item_shortcut_sort, null);
            TextView name = (TextView) mView.findViewById(R.id.tv_sort_name);
            name.setTextColor(getResources().getColor(R.color.black_text_color));
            ImageView img = (ImageView) mView.findViewById(R.id.iv_sort_icon);
            img.setImageResource(imgs[i]);

            name.setText(texts[i]);
            if (i == 0) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // Each tile with a count keeps a reference to its own badge view; a rebuild
                // replaces these references with the new tiles' views.
                tv_mess_dbsx = (TextView) mView.findViewById(R.id.tip);
            }
            if (i == 1) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tv_mess_sysj =(TextView) mView.findViewById(R.id.tip);
            }
            if (i == 2) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tv_mess_gzts = (TextView) mView.findViewById(R.id.tip);
            }
            if (i == 3) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (i == 4) {
                layout1.addView(mView, new LinearLayout.LayoutParams(mWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // The row joins the panel only after the fifth tile, so it is attached once with
                // all tiles in it.
                addView(layout1, new LinearLayout.LayoutParams(width,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            // A final copy of the index per tile, so each click reports its own position.
            final int itemPosition = i;
            mView.setOnClickListener((v) -> {
                if (onSjglItemClickListener != null) {
                    onSjglItemClickListener.onSjglItemClick(v, itemPosition);
                }
            });
        }
    }

}
