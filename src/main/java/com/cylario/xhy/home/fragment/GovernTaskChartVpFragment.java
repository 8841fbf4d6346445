/*
 * Draws a filled, non-interactive radar chart with one axis per label, where each point is that
 * label's value as a percentage of sum. The constructor copies the labels into mActivities, and
 * the axis formatter reads that array when the chart draws labels. onCreateView binds the chart
 * and calls showChart only when data was passed in. showChart styles the web, calls setData to
 * build the data set, starts the animation, and then sets up the axes and the legend.
 */
package com.cylario.xhy.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class GovernTaskChartVpFragment extends BasePresentFragment {
    List<String> lablelist;
    List<Float> valuelist;
    String riverid="";
    Float sum;
    @BindView(R.id.radarchart)
    RadarChart radarchart;
    private String[] mActivities ;

    /**
     * lablelist and valuelist are paired by index, so they should have the same order and length;
     * mActivities holds the labels as an array for the formatter.
     */
    public GovernTaskChartVpFragment( List<String> lablelist, List<Float> valuelist,Float sum) {
        this.lablelist = lablelist;
        mActivities=new String[lablelist.size()];
        this.valuelist = valuelist;
        this.sum=sum;
        for (int i = 0; i <lablelist.size() ; i++) {
            mActivities[i]=lablelist.get(i);
        }
    }
    /**
     * Leaves the lists and sum null, so a page that the system restores this way draws no chart.
     */
    public GovernTaskChartVpFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_zhzlrw, container, false);
        ButterKnife.bind(this, view);
        // Only valuelist is tested: the data constructor is the only place that sets it, and that
        // constructor also sets the labels and sum.
        if (valuelist != null) {
            showChart();
        }
        return view;
    }
    private void showChart() {

        radarchart.getDescription().setEnabled(false);

        radarchart.setWebLineWidth(1f);
        radarchart.setWebColor(Color.parseColor("#15AAF1"));
        radarchart.setWebLineWidthInner(1f);
        radarchart.setWebColorInner(Color.parseColor("#15AAF1"));
        radarchart.setWebAlpha(100);
        radarchart.setDragDecelerationEnabled(false);
        radarchart.setHorizontalScrollBarEnabled(false);
        radarchart.setClickable(false);
        // These calls together switch off every kind of touch and selection, so the chart is
        // display-only.
        radarchart.setEnabled(false);
        radarchart.setSelected(false);
        radarchart.setFocusable(false);
        radarchart.setFocusableInTouchMode(false);
        radarchart.setTouchEnabled(false);
        // Data is set before animateXY so the animation has points to animate.
        setData();

        radarchart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = radarchart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis index is wrapped by the label count, so with 5 labels index 6 gives
                // label 1; an empty label list makes this int modulo throw ArithmeticException.
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = radarchart.getYAxis();
        // The y range starts at 0 with five hidden label steps, so percentages grow outward from
        // the centre.
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);

        yAxis.setDrawLabels(false);

        Legend l = radarchart.getLegend();
        l.setEnabled(false);
    }
    public void setData() {
        ArrayList<RadarEntry> entries1 = new ArrayList<RadarEntry>();
        for (int i = 0; i <valuelist.size() ; i++) {
            // Each entry is value * 100 / sum; for example 3 out of a sum of 12 gives 25. sum must
            // be non-null and non-zero.
            entries1.add(new RadarEntry(valuelist.get(i)*100/sum));
        }
        RadarDataSet set2 = new RadarDataSet(entries1, "图例");
        set2.setColor(Color.parseColor("#EA6B73"));
        set2.setFillColor(Color.parseColor("#EA6B73"));
        set2.setDrawFilled(true);
        set2.setFillAlpha(180);
        set2.setLineWidth(2f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(set2);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // Values are not drawn on the points, so only the filled shape shows.
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLACK);
        radarchart.setData(data);
        // invalidate makes the chart redraw with the new data.
        radarchart.invalidate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
