/* Small working replacement for MPAndroidChart's 3.0.x API (not served by Maven Central), written from this project's callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.Arrays;

/**
 * A radar (spider) chart: one spoke per entry index, starting at the top and going clockwise, a web of
 * polygons at the y axis label values, and one polygon per data set. The x axis labels the spokes
 * (its formatter gets the spoke index); the y axis gives the scale from the centre outwards.
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = 0xff7a7a7a;
    private int webColorInner = 0xff7a7a7a;
    private int webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Width in dp of the spokes. */
    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    /** Width in dp of the web's polygons. */
    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    /** Alpha (0..255) of the whole web. */
    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    @Override
    protected void calculateContent(RectF area) {
        yAxis.calculate(data.getYMin(), data.getYMax());
        viewPortHandler.getContentRect().set(area);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        RectF r = viewPortHandler.getContentRect();
        int spokes = 0;
        for (IRadarDataSet set : data.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
        }
        float cx = r.centerX();
        float cy = r.centerY();
        float half = Math.min(r.width(), r.height()) / 2f;
        float labelRoom = 0f;
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (xLabels) {
            Paint p = textPaint(xAxis.getTextSize(), xAxis.getTextColor());
            for (int i = 0; i < spokes; i++) {
                labelRoom = Math.max(labelRoom, p.measureText(spokeLabel(i)));
            }
            labelRoom = Math.min(labelRoom + dp(5f), half / 2f);
        }
        float radius = half - labelRoom;

        // web: spokes, then a polygon at each y label value
        Paint web = strokePaint(webColor, webLineWidth, null);
        web.setAlpha(webAlpha);
        for (int i = 0; i < spokes; i++) {
            float[] end = point(cx, cy, radius, i, spokes);
            canvas.drawLine(cx, cy, end[0], end[1], web);
        }
        for (float value : yAxis.getEntries()) {
            if (value > yAxis.getAxisMinimum()) {
                Paint inner = strokePaint(webColorInner, webLineWidthInner, null);
                inner.setAlpha(webAlpha);
                float[] values = new float[spokes];
                Arrays.fill(values, value);
                canvas.drawPath(polygon(cx, cy, radius, values, spokes), inner);
            }
        }

        for (IRadarDataSet set : data.getDataSets()) {
            float[] values = new float[set.getEntryCount()];
            for (int i = 0; i < values.length; i++) {
                values[i] = set.getEntryForIndex(i).getY();
            }
            Path path = polygon(cx, cy, radius, values, spokes);
            if (set.isDrawFilledEnabled()) {
                if (set.getFillDrawable() != null) {
                    canvas.save();
                    canvas.clipPath(path);
                    set.getFillDrawable().setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
                    set.getFillDrawable().draw(canvas);
                    canvas.restore();
                } else {
                    Paint fill = fillPaint(set.getFillColor());
                    fill.setAlpha(set.getFillAlpha());
                    canvas.drawPath(path, fill);
                }
            }
            canvas.drawPath(path, strokePaint(set.getColor(), set.getLineWidth(), null));
        }

        for (int s = 0; s < data.getDataSetCount(); s++) {
            IRadarDataSet set = data.getDataSetByIndex(s);
            if (valuesVisible(set)) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float[] at = point(cx, cy, scaled(radius, set.getEntryForIndex(i).getY()), i, spokes);
                    drawValue(canvas, set, s, set.getEntryForIndex(i), at[0], at[1] - dp(5f));
                }
            }
        }

        if (xLabels) {
            for (int i = 0; i < spokes; i++) {
                Paint p = textPaint(xAxis.getTextSize(), xAxis.getTextColor());
                String label = spokeLabel(i);
                double angle = Math.toRadians(-90f + 360f / spokes * i);
                // push the label's centre out far enough to clear the web
                float out = dp(5f) + (float) (Math.abs(Math.cos(angle)) * p.measureText(label) / 2f
                        + Math.abs(Math.sin(angle)) * textHeight(p) / 2f);
                float[] at = point(cx, cy, radius + out, i, spokes);
                p.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, at[0], baselineFor(p, at[1]), p);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            float[] entries = yAxis.getEntries();
            for (int i = 0; i < entries.length; i++) {
                Paint p = textPaint(yAxis.getTextSize(), yAxis.getTextColor());
                canvas.drawText(yAxis.getFormattedLabel(i), cx + dp(yAxis.getXOffset()),
                        baselineFor(p, cy - scaled(radius, entries[i])), p);
            }
        }
    }

    private String spokeLabel(int index) {
        return xAxis.getValueFormatter().getFormattedValue(index, xAxis);
    }

    /** Distance from the centre of a value on the y scale. */
    private float scaled(float radius, float value) {
        return radius * (value - yAxis.getAxisMinimum()) / (yAxis.getAxisMaximum() - yAxis.getAxisMinimum());
    }

    private static float[] point(float cx, float cy, float distance, int index, int spokes) {
        // Spoke 0 always points straight up and the others follow clockwise at equal steps (with 4
        // spokes, index 1 is at 0 degrees, to the right), because nothing here can turn the chart.
        // MPAndroidChart's radar chart instead starts from a rotation angle that defaults to the
        // top but can be set in code and is changed by dragging.
        double angle = Math.toRadians(-90f + 360f / spokes * index);
        return new float[]{cx + (float) (Math.cos(angle) * distance), cy + (float) (Math.sin(angle) * distance)};
    }

    /** The closed polygon through value i on spoke i. */
    private Path polygon(float cx, float cy, float radius, float[] values, int spokes) {
        Path path = new Path();
        for (int i = 0; i < values.length; i++) {
            float[] at = point(cx, cy, scaled(radius, values[i]), i, spokes);
            if (i == 0) {
                path.moveTo(at[0], at[1]);
            } else {
                path.lineTo(at[0], at[1]);
            }
        }
        path.close();
        return path;
    }
}
