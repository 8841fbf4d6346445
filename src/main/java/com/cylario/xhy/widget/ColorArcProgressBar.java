/*
 * Draws a 270-degree gauge that onMeasure sizes as a square and onDraw paints entirely from four
 * fields: progress, the value text, the unit text and the background stroke width. Each setter
 * stores its value (clamping progress, turning null text into "") and calls invalidate, so the
 * setters may run in any order and only the next draw reads them. The paints are set up once in
 * the constructor; onDraw changes only their stroke widths and the progress shader. Sizes given in
 * dp or sp become px through dp and sp with the current display metrics.
 */
package com.cylario.xhy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Gauge: a grey background arc of 270 degrees open at the bottom, over it a coloured arc (green
 * to yellow to red) for the progress out of 100, and in the middle the current value text with
 * the unit text below it.
 */
public class ColorArcProgressBar extends View {

    /**
     * Android angles run clockwise from 3 o'clock, so 135 is lower left and a 270-degree sweep
     * ends at 45, lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final float MAX_VALUES = 100f;
    /**
     * With no positions given, the gradient spreads these evenly over 360 degrees: green at 0,
     * yellow at 120, and red at 240 and again at 360, so the last stretch stays red.
     */
    private static final int[] ARC_COLORS = {Color.GREEN, Color.YELLOW, Color.RED, Color.RED};

    private final Paint bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private float bgArcWidth;
    private float progressWidth;
    /**
     * Kept within 0..100 by setCurrentValuesProgerss.
     */
    private float progress = 0;
    /**
     * Never null after the setters, so onDraw can call length() on it and on unit.
     */
    private String currentValues = "0";
    private String unit = "";

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In px from here on; setBgArcWidth takes dp and converts it the same way.
        bgArcWidth = dp(2);
        progressWidth = dp(10);

        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
        bgArcPaint.setColor(Color.parseColor("#DDDDDD"));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.parseColor("#333333"));
        valuePaint.setTextSize(sp(28));

        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setColor(Color.parseColor("#666666"));
        unitPaint.setTextSize(sp(14));
    }

    /**
     * Progress out of 100; values outside 0..100 are held at the nearest end.
     */
    public void setCurrentValuesProgerss(float progress) {
        this.progress = Math.max(0f, Math.min(MAX_VALUES, progress));
        invalidate();
    }

    /**
     * Text shown in the middle; "" shows none.
     */
    public void setCurrentValues(String currentValues) {
        this.currentValues = currentValues == null ? "" : currentValues;
        invalidate();
    }

    /**
     * Text shown under the value, e.g. a grade.
     */
    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    /**
     * Stroke width of the grey background arc, in dp.
     */
    public void setBgArcWidth(int bgArcWidth) {
        this.bgArcWidth = dp(bgArcWidth);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square; 160 dp when the layout leaves the size open.
        int defaultSize = (int) dp(160);
        // resolveSize keeps an exact size, caps the default at an AT_MOST size and uses the
        // default when the size is unspecified; e.g. at density 3 a match_parent width of 1080 and
        // a wrap_content height give 1080 and 480, so the view is 480 by 480.
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is centred and inset by half the wider stroke, so neither stroke is cut off at
        // the view's edge; e.g. a 480 px view with a 30 px progress stroke (10 dp at density 3)
        // gives the rect 15..465.
        float stroke = Math.max(bgArcWidth, progressWidth);
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        arcRect.set(left, top, left + size - stroke, top + size - stroke);

        bgArcPaint.setStrokeWidth(bgArcWidth);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgArcPaint);

        if (progress > 0) {
            // The gradient starts at the arc's start, so the colour grows from green onwards.
            SweepGradient gradient = new SweepGradient(arcRect.centerX(), arcRect.centerY(), ARC_COLORS, null);
            Matrix matrix = new Matrix();
            // Turning the gradient to 130 degrees puts its green start, where the red end wraps
            // round, 5 degrees before the arc starts at 135, so yellow comes 115 and red 235
            // degrees along the arc.
            matrix.setRotate(START_ANGLE - 5, arcRect.centerX(), arcRect.centerY());
            gradient.setLocalMatrix(matrix);
            progressPaint.setShader(gradient);
            progressPaint.setStrokeWidth(progressWidth);
            // The sweep is proportional to progress: 50 gives 135 degrees, which ends straight up
            // at 270.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / MAX_VALUES, false, progressPaint);
        }

        float cx = arcRect.centerX();
        float cy = arcRect.centerY();
        if (currentValues.length() > 0) {
            // The baseline sits a third of the text size below the centre, so the digits look
            // roughly centred; e.g. 28 sp at scale 3 is 84 px, and the baseline falls 28 px below
            // the centre.
            canvas.drawText(currentValues, cx, cy + valuePaint.getTextSize() / 3f, valuePaint);
        }
        if (unit.length() > 0) {
            // The unit's baseline is 1.6 unit text sizes below the value's baseline, on the same
            // centre column.
            canvas.drawText(unit, cx, cy + valuePaint.getTextSize() / 3f + unitPaint.getTextSize() * 1.6f, unitPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Unlike dp, the sp conversion also follows the user's font scale.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
