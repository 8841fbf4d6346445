/* Small working replacement for MPAndroidChart's 3.0.x API (not served by Maven Central), written from this project's callers. */
package com.github.mikephil.charting.components;

/** A vertical value axis (on a radar chart: the scale of the web). */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /** Extra room below the data, in percent of its range. */
    private static final float SPACE_BOTTOM = 10f;

    private boolean drawZeroLine;
    private float spaceTop = 10f;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /** Extra room above the data, in percent of its range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /** Adds the top and bottom space to the data range; a data minimum of 0 (bars) stays at the bottom. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            dataMin -= 1f;
            dataMax += 1f;
            range = 2f;
        }
        float bottom = dataMin == 0f ? 0f : range / 100f * SPACE_BOTTOM;
        super.calculate(dataMin - bottom, dataMax + range / 100f * spaceTop);
    }
}
