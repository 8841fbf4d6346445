/* Small working replacement for MPAndroidChart's 3.0.x API (not served by Maven Central), written from this project's callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the chart views. {@link #onDraw} shows the no-data text when there is nothing to draw; else it
 * reserves room for a legend above the chart, lets the subclass place ({@link #calculateContent}) and draw
 * ({@link #drawContent}) its data, then draws the legend. Sizes set by callers are in dp.
 * Animations are not played and touches are not handled; those setters only keep their values.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private int maxVisibleValueCount = 100;
    private boolean touchEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private MarkerView marker;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        setData(null);
    }

    /** Redraws from the data; call it after the data changed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Values are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX,
            Easing.EasingOption easingY) {
        invalidate();
    }

    /** Sets the content rectangle of {@link #viewPortHandler} inside {@code area}. */
    protected abstract void calculateContent(RectF area);

    /** Draws axes and data into the content rectangle. */
    protected abstract void drawContent(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            Paint p = textPaint(12f, noDataTextColor);
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, p);
            return;
        }
        float margin = dp(5f);
        RectF area = new RectF(margin, margin, getWidth() - margin, getHeight() - margin);
        boolean legendAbove = legend.isEnabled() && !legend.isDrawInsideEnabled();
        RectF legendArea = new RectF(area);
        if (legendAbove) {
            area.top += drawLegend(null, legendArea) + margin;
        }
        calculateContent(area);
        drawContent(canvas);
        if (legend.isEnabled()) {
            drawLegend(canvas, legendAbove ? legendArea : new RectF(viewPortHandler.getContentRect()));
        }
    }

    /**
     * Lays the legend items out in rows at the top right of {@code area} and draws them unless
     * {@code canvas} is null; returns the height used.
     */
    private float drawLegend(Canvas canvas, RectF area) {
        List<IDataSet<?>> items = new ArrayList<>();
        for (IDataSet<?> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                items.add(set);
            }
        }
        if (items.isEmpty()) {
            return 0f;
        }
        float space = dp(legend.getXEntrySpace());
        float formSpace = dp(5f);
        float rowGap = dp(2f);
        Paint text = textPaint(legend.getTextSize(), legend.getTextColor());
        float rowHeight = Math.max(textHeight(text), dp(legend.getFormSize()));

        List<List<IDataSet<?>>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<IDataSet<?>> row = new ArrayList<>();
        float rowWidth = 0f;
        for (IDataSet<?> set : items) {
            float width = formSize(set) + formSpace + text.measureText(set.getLabel());
            if (legend.isWordWrapEnabled() && !row.isEmpty() && rowWidth + space + width > area.width()) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            rowWidth += (row.isEmpty() ? 0f : space) + width;
            row.add(set);
        }
        rows.add(row);
        rowWidths.add(rowWidth);

        if (canvas != null) {
            for (int r = 0; r < rows.size(); r++) {
                float x = area.right - rowWidths.get(r);
                float centerY = area.top + r * (rowHeight + rowGap) + rowHeight / 2f;
                for (IDataSet<?> set : rows.get(r)) {
                    float size = formSize(set);
                    if (legend.getForm() == Legend.LegendForm.LINE) {
                        float width = Float.isNaN(set.getFormLineWidth()) ? 3f : set.getFormLineWidth();
                        canvas.drawLine(x, centerY, x + size, centerY, strokePaint(set.getColor(), width, null));
                    } else {
                        canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, fillPaint(set.getColor()));
                    }
                    x += size + formSpace;
                    text = textPaint(legend.getTextSize(), legend.getTextColor());
                    canvas.drawText(set.getLabel(), x, baselineFor(text, centerY), text);
                    x += text.measureText(set.getLabel()) + space;
                }
            }
        }
        return rows.size() * rowHeight + (rows.size() - 1) * rowGap;
    }

    private float formSize(IDataSet<?> set) {
        return dp(Float.isNaN(set.getFormSize()) ? legend.getFormSize() : set.getFormSize());
    }

    /** Whether the values of this data set are drawn. */
    protected boolean valuesVisible(IDataSet<?> set) {
        return set.isDrawValuesEnabled() && data.getEntryCount() < maxVisibleValueCount;
    }

    /** Draws an entry's value centred at x with its baseline at y, through the set's formatter if any. */
    protected void drawValue(Canvas canvas, IDataSet<?> set, int dataSetIndex, Entry e, float x, float y) {
        IValueFormatter formatter = set.getValueFormatter();
        String text = formatter != null
                ? formatter.getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler)
                : String.format(Locale.US, "%.1f", e.getY());
        Paint p = textPaint(set.getValueTextSize(), set.getValueTextColor());
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, p);
    }

    /** Draws an icon at its own size (16dp if it has none), centred at (x, y). */
    protected void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(16f);
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(16f);
        icon.setBounds((int) (x - width / 2f), (int) (y - height / 2f), (int) (x + width / 2f), (int) (y + height / 2f));
        icon.draw(canvas);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected Paint textPaint(float sizeDp, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(dp(sizeDp));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(color);
        return paint;
    }

    /** A stroke paint; {@code dash} is {line, space, phase} in dp or null. */
    protected Paint strokePaint(int color, float widthDp, float[] dash) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
        if (dash != null) {
            paint.setPathEffect(new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
        }
        return paint;
    }

    protected Paint fillPaint(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    protected static float textHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** The baseline that centres a line of text vertically on centerY. */
    protected static float baselineFor(Paint p, float centerY) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return centerY - (fm.ascent + fm.descent) / 2f;
    }
}
