/* Small working replacement for MPAndroidChart's 3.0.x API (not served by Maven Central), written from this project's callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A chart with an x axis and left/right y axes that draws bar data and/or line data (the subclass says
 * which through {@link #barDataToDraw} and {@link #lineDataToDraw}). All data is plotted against the
 * left axis. Bars are drawn before lines.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected boolean drawValueAboveBar = true;
    protected boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Fills the data area light grey. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Drag, scale and pinch-zoom settings are only kept: this stub handles no touches, so none of
     * them moves or zooms the chart, unlike MPAndroidChart.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** The bar data to draw, or null. */
    protected BarData barDataToDraw() {
        return null;
    }

    /** The line data to draw, or null. */
    protected LineData lineDataToDraw() {
        return null;
    }

    @Override
    protected void calculateContent(RectF area) {
        BarData bars = barDataToDraw();
        float halfBar = bars != null ? bars.getBarWidth() / 2f : 0f;
        xAxis.calculate(data.getXMin() - halfBar, data.getXMax() + halfBar);
        float yMin = data.getYMin();
        float yMax = data.getYMax();
        if (bars != null) {
            // bars grow from zero
            yMin = Math.min(yMin, 0f);
            yMax = Math.max(yMax, 0f);
        }
        axisLeft.calculate(yMin, yMax);
        // The right axis gets the same range as the left, taken from all data, whereas
        // MPAndroidChart scales each axis only from the data sets that depend on it.
        axisRight.calculate(yMin, yMax);
        viewPortHandler.getContentRect().set(area.left + yAxisWidth(axisLeft), area.top,
                area.right - yAxisWidth(axisRight), area.bottom - xAxisHeight());
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        Paint p = textPaint(axis.getTextSize(), axis.getTextColor());
        float width = 0f;
        for (int i = 0; i < axis.getEntries().length; i++) {
            width = Math.max(width, p.measureText(axis.getFormattedLabel(i)));
        }
        return width + dp(axis.getXOffset());
    }

    /** Height of the x labels, turned by the rotation angle, plus the offset. */
    private float xAxisHeight() {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        Paint p = textPaint(xAxis.getTextSize(), xAxis.getTextColor());
        float width = 0f;
        for (int i = 0; i < xAxis.getEntries().length; i++) {
            width = Math.max(width, p.measureText(xAxis.getFormattedLabel(i)));
        }
        return labelHeight(width, textHeight(p)) + dp(xAxis.getYOffset());
    }

    private float labelHeight(float width, float height) {
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        return (float) (Math.abs(Math.sin(angle)) * width + Math.abs(Math.cos(angle)) * height);
    }

    /** Pixel x of an x value. */
    protected float px(float x) {
        RectF r = viewPortHandler.getContentRect();
        return r.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * r.width();
    }

    /** Pixel y of a y value on the given axis. */
    protected float py(YAxis axis, float y) {
        RectF r = viewPortHandler.getContentRect();
        return r.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * r.height();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        RectF r = viewPortHandler.getContentRect();
        if (drawGridBackground) {
            canvas.drawRect(r, fillPaint(Color.rgb(240, 240, 240)));
        }
        drawGrid(canvas);
        drawLimitLines(canvas, true);

        BarData bars = barDataToDraw();
        LineData lines = lineDataToDraw();
        canvas.save();
        canvas.clipRect(r);
        if (bars != null) {
            drawBars(canvas, bars);
        }
        if (lines != null) {
            drawLines(canvas, lines);
        }
        canvas.restore();
        if (bars != null) {
            drawBarValues(canvas, bars);
        }
        if (lines != null) {
            drawLineValues(canvas, lines);
        }

        drawLimitLines(canvas, false);
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
    }

    private void drawGrid(Canvas canvas) {
        RectF r = viewPortHandler.getContentRect();
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            Paint p = strokePaint(xAxis.getGridColor(), 1f, xAxis.getGridDash());
            for (float x : xAxis.getEntries()) {
                canvas.drawLine(px(x), r.top, px(x), r.bottom, p);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                Paint p = strokePaint(axis.getGridColor(), 1f, axis.getGridDash());
                for (float y : axis.getEntries()) {
                    canvas.drawLine(r.left, py(axis, y), r.right, py(axis, y), p);
                }
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
                canvas.drawLine(r.left, py(axis, 0f), r.right, py(axis, 0f), strokePaint(Color.GRAY, 1f, null));
            }
        }
    }

    /** The limit lines of the enabled y axes that are drawn behind (or in front of) the data. */
    private void drawLimitLines(Canvas canvas, boolean behindData) {
        RectF r = viewPortHandler.getContentRect();
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                float y = py(axis, line.getLimit());
                if (y < r.top || y > r.bottom) {
                    continue;
                }
                canvas.drawLine(r.left, y, r.right, y, strokePaint(line.getLineColor(), line.getLineWidth(), line.getDash()));
                // The label always goes at the right, above the line, whatever label position the
                // line was given, while MPAndroidChart honours that position.
                if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                    // RIGHT_TOP: right-aligned, just above the line
                    Paint p = textPaint(line.getTextSize(), line.getTextColor());
                    p.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(line.getLabel(), r.right - dp(line.getXOffset()),
                            y - dp(line.getLineWidth()) - dp(line.getYOffset()) / 2f, p);
                }
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF r = viewPortHandler.getContentRect();
        canvas.drawLine(r.left, r.bottom, r.right, r.bottom, strokePaint(xAxis.getAxisLineColor(), 1f, null));
        if (!xAxis.isDrawLabelsEnabled()) {
            return;
        }
        float[] entries = xAxis.getEntries();
        for (int i = 0; i < entries.length; i++) {
            Paint p = textPaint(xAxis.getTextSize(), xAxis.getTextColor());
            p.setTextAlign(Paint.Align.CENTER);
            String label = xAxis.getFormattedLabel(i);
            float width = p.measureText(label);
            float height = labelHeight(width, textHeight(p));
            // the label is turned about its centre, which sits just below the axis, kept inside the view
            double angle = Math.toRadians(xAxis.getLabelRotationAngle());
            float halfWidth = (float) (Math.abs(Math.cos(angle)) * width + Math.abs(Math.sin(angle)) * textHeight(p)) / 2f;
            float x = Math.max(halfWidth, Math.min(getWidth() - halfWidth, px(entries[i])));
            canvas.save();
            canvas.translate(x, r.bottom + dp(xAxis.getYOffset()) + height / 2f);
            canvas.rotate(xAxis.getLabelRotationAngle());
            canvas.drawText(label, 0f, baselineFor(p, 0f), p);
            canvas.restore();
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF r = viewPortHandler.getContentRect();
        float x = left ? r.left : r.right;
        canvas.drawLine(x, r.top, x, r.bottom, strokePaint(axis.getAxisLineColor(), 1f, null));
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        float[] entries = axis.getEntries();
        for (int i = 0; i < entries.length; i++) {
            Paint p = textPaint(axis.getTextSize(), axis.getTextColor());
            p.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float offset = dp(axis.getXOffset());
            canvas.drawText(axis.getFormattedLabel(i), left ? x - offset : x + offset,
                    baselineFor(p, py(axis, entries[i])), p);
        }
    }

    private void drawBars(Canvas canvas, BarData bars) {
        RectF r = viewPortHandler.getContentRect();
        float half = bars.getBarWidth() / 2f;
        for (IBarDataSet set : bars.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (drawBarShadow) {
                    canvas.drawRect(left, r.top, right, r.bottom, fillPaint(Color.rgb(215, 215, 215)));
                }
                canvas.drawRect(left, py(axisLeft, Math.max(e.getY(), 0f)), right,
                        py(axisLeft, Math.min(e.getY(), 0f)), fillPaint(set.getColor(i)));
            }
        }
    }

    /** Values above (or just inside) the bar tops, and the entries' icons at the tops. */
    private void drawBarValues(Canvas canvas, BarData bars) {
        for (int s = 0; s < bars.getDataSetCount(); s++) {
            IBarDataSet set = bars.getDataSetByIndex(s);
            boolean values = valuesVisible(set);
            float textHeight = textHeight(textPaint(set.getValueTextSize(), set.getValueTextColor()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                // For a negative entry the value is still placed from the bar's end as if it were
                // positive, whereas MPAndroidChart puts values of negative bars below them.
                float top = py(axisLeft, e.getY());
                if (values) {
                    float y = drawValueAboveBar ? top - dp(4.5f) : top + dp(4.5f) + textHeight;
                    drawValue(canvas, set, s, e, x, y);
                }
                Drawable icon = e.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    drawIcon(canvas, icon, x, top);
                }
            }
        }
    }

    private void drawLines(Canvas canvas, LineData lines) {
        RectF r = viewPortHandler.getContentRect();
        for (ILineDataSet set : lines.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                xs[i] = px(set.getEntryForIndex(i).getX());
                ys[i] = py(axisLeft, set.getEntryForIndex(i).getY());
            }
            Path path = linePath(set.getMode(), xs, ys);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always runs down to the bottom of the content area, while
                // MPAndroidChart's default fill formatter stops at zero when the set's values
                // cross it.
                fill.lineTo(xs[n - 1], r.bottom);
                fill.lineTo(xs[0], r.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) xs[0], (int) r.top, (int) Math.ceil(xs[n - 1]), (int) Math.ceil(r.bottom));
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    Paint p = fillPaint(set.getFillColor());
                    p.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, p);
                }
            }
            canvas.drawPath(path, strokePaint(set.getColor(), set.getLineWidth(), null));
            float radius = dp(set.getCircleRadius());
            if (set.isDrawCirclesEnabled() && radius > 0f) {
                for (int i = 0; i < n; i++) {
                    canvas.drawCircle(xs[i], ys[i], radius, fillPaint(set.getCircleColor()));
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always half the circle radius here, whereas MPAndroidChart
                        // draws it with the set's own hole radius.
                        canvas.drawCircle(xs[i], ys[i], radius / 2f, fillPaint(Color.WHITE));
                    }
                }
            }
        }
    }

    /** Straight segments, or for CUBIC_BEZIER curves with control points a fifth of the way to the neighbours. */
    private static Path linePath(LineDataSet.Mode mode, float[] xs, float[] ys) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        int n = xs.length;
        for (int i = 1; i < n; i++) {
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int before = Math.max(i - 2, 0);
                int next = Math.min(i + 1, n - 1);
                float intensity = 0.2f;
                path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * intensity, ys[i - 1] + (ys[i] - ys[before]) * intensity,
                        xs[i] - (xs[next] - xs[i - 1]) * intensity, ys[i] - (ys[next] - ys[i - 1]) * intensity,
                        xs[i], ys[i]);
            } else {
                // Every mode other than CUBIC_BEZIER gives straight segments, so stepped and
                // horizontal-bezier lines, which MPAndroidChart draws in their own shapes, come
                // out straight here.
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }

    /** Values above the points, and the entries' icons at the points. */
    private void drawLineValues(Canvas canvas, LineData lines) {
        for (int s = 0; s < lines.getDataSetCount(); s++) {
            ILineDataSet set = lines.getDataSetByIndex(s);
            boolean values = valuesVisible(set);
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(5f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(axisLeft, e.getY());
                if (values) {
                    drawValue(canvas, set, s, e, x, y - lift);
                }
                Drawable icon = e.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    drawIcon(canvas, icon, x, y);
                }
            }
        }
    }
}
