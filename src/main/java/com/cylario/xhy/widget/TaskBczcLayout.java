/*
 * Vertical layout showing one row of two shortcut items, each an icon and a label inflated from
 * item_shortcut_sort. The constructor fills the fixed icon and text arrays and then calls
 * initData. initData builds the row and wires a click listener that reports each item's index to
 * the OnBczcItemClickListener.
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

public class TaskBczcLayout extends LinearLayout {

    private View mView;
    private LayoutInflater inflater;
    private OnBczcItemClickListener onBczcItemClickListener;
    private int width;
    private int[] imgs = new int[2];
    private String[] texts = new String[2];

    public TaskBczcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        width = ScreenUtils.getScreenWidth(context);
        setOrientation(LinearLayout.VERTICAL);
        imgs[0] = R.drawable.icon_bczc1;
        imgs[1] = R.drawable.icon_bczc2;
        texts[0] = "美景分享";
        texts[1] = "经验交流";
        initData();
    }

    public void initData() {
        // Clearing first lets initData be called again without duplicating the row.
        this.removeAllViews();
        this.setBackgroundColor(Color.WHITE);
        //一行5个
        LinearLayout layout1 = new LinearLayout(getContext());
        // Each item takes a fifth of the screen width, e.g. 216 px on a 1080 px screen, so the two
        // items fill 432 px.
        int mWidth = width / 5;
        for (int i = 0; i < 2; i++) {

            mView = (View) inflater.inflate(R.layout.item_shortcut_sort, null);
            TextView textView = (TextView) mView.findViewById(R.id.tv_sort_name);
            textView.setTextColor(getResources().getColor(R.color.black_text_color));
            ImageView img = (ImageView) mView.findViewById(R.id.iv_sort_icon);
            img.setImageResource(imgs[i]);
            textView.setText(texts[i]);

            if (i == 0) {
                layout1.addView(mView, new LayoutParams(mWidth, LayoutParams.WRAP_CONTENT));
            }
            // The row is added to this layout only once, after its second item.
            if (i == 1) {
                layout1.addView(mView, new LayoutParams(mWidth, LayoutParams.WRAP_CONTENT));
                this.addView(layout1, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
            }
            // A per-iteration copy is needed because the lambda may only capture effectively final
            // locals.
            int itemPosition = i;
            mView.setOnClickListener(v -> {
                // The listener is read at click time, so one set after construction still receives
                // clicks.
                if (onBczcItemClickListener != null) {
                    onBczcItemClickListener.onBczcItemClick(v, itemPosition);
                }
            });
        }

    }

    public void setOnBczcItemClickListener(OnBczcItemClickListener onBczcItemClickListener) {
        this.onBczcItemClickListener = onBczcItemClickListener;
    }

    public interface OnBczcItemClickListener {
        void onBczcItemClick(View mView, int i);
    }

}
