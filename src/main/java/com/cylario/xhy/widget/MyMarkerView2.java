package com.cylario.xhy.widget;

import android.content.Context;
import android.widget.TextView;

import com.cylario.xhy.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart marker for entries that carry a label as their data (a time or a name): shows that label
 * over the selected value, centred above the point. Its layout needs the TextViews tvMarkerTitle
 * and tvMarkerValue (custom_sz_marker_view).
 */
public class MyMarkerView2 extends MarkerView {

    private final TextView tvTitle;
    private final TextView tvValue;

    public MyMarkerView2(Context context, int layoutResource) {
        super(context, layoutResource);
        tvTitle = (TextView) findViewById(R.id.tvMarkerTitle);
        tvValue = (TextView) findViewById(R.id.tvMarkerValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Object data = e.getData();
        tvTitle.setText(data == null ? "" : data.toString());
        tvValue.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
