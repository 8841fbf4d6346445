/* Small working replacement for MPAndroidChart's 3.0.x API (not served by Maven Central), written from this project's callers. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings and computed range of an axis. The chart calls {@link #calculate} with its data range before
 * drawing; that fixes the axis minimum and maximum and the positions of the labels ({@link #getEntries}).
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private int decimals;
    private final IAxisValueFormatter defaultFormatter =
            (value, axis) -> String.format(Locale.US, "%." + decimals + "f", value);

    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private float[] gridDash;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels;

    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;

    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean drawLimitLinesBehindData;

    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;
    private float[] entries = new float[0];

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set by the caller, else one that prints the number. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : defaultFormatter;
    }

    /** The label text of label {@code index} of {@link #getEntries}. */
    public String getFormattedLabel(int index) {
        return getValueFormatter().getFormattedValue(entries[index], this);
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** Dash as {line, space, phase} in dp, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Puts the labels half a step to the right, between the steps. */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    /** About how many labels to show. */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    /** With force, exactly {@code count} labels evenly spread from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        drawLimitLinesBehindData = behind;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Positions of the labels, computed by {@link #calculate}. */
    public float[] getEntries() {
        return entries;
    }

    /** Sets the range from the data, unless the caller fixed a bound, and computes the label positions. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) {
            axisMinimum = dataMin;
        }
        if (!customMaximum) {
            axisMaximum = dataMax;
        }
        if (axisMaximum <= axisMinimum) {
            if (customMaximum && !customMinimum) {
                axisMinimum = axisMaximum - 1f;
            } else {
                axisMaximum = axisMinimum + 1f;
            }
        }
        computeEntries();
    }

    private void computeEntries() {
        float range = axisMaximum - axisMinimum;
        List<Float> positions = new ArrayList<>();
        double interval = 1;
        if (labelCount > 0 && forceLabels) {
            interval = range / Math.max(labelCount - 1, 1);
            for (int i = 0; i < labelCount; i++) {
                positions.add((float) (axisMinimum + i * interval));
            }
        } else if (labelCount > 0) {
            // a step of one significant digit near range / labelCount, at least the granularity
            double raw = range / labelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double digit = Math.round(raw / magnitude);
            interval = digit > 5 ? 10 * magnitude : digit * magnitude;
            if (granularityEnabled && interval < granularity) {
                interval = granularity;
            }
            double first = Math.ceil(axisMinimum / interval) * interval;
            double shift = centerAxisLabels ? interval / 2 : 0;
            for (int i = 0; first + i * interval + shift <= axisMaximum + interval * 1e-4; i++) {
                positions.add((float) (first + i * interval + shift));
            }
        }
        entries = new float[positions.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = positions.get(i);
        }
        decimals = interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
    }
}
