/*
 * Clips the ImageView's own drawing to a rounded rectangle the size of the view. On each draw,
 * onDraw rebuilds the path from the current size and radii, saves the canvas, clips it, lets
 * ImageView draw, and restores it. The radii are kept in dp and multiplied by the density read
 * once in init, so setRoundWidth and setRoundHeight only store the value and invalidate.
 */
package com.cylario.xhy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture has rounded corners. The corner radii are in dp, 5 by default; the
 * background, if any, is drawn as it is.
 */
public class RoundAngleImageView extends ImageView {

    private float density;
    private int roundWidth = 5;
    private int roundHeight = 5;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundAngleImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Horizontal corner radius in dp.
     */
    public void setRoundWidth(int roundWidth) {
        this.roundWidth = roundWidth;
        invalidate();
    }

    /**
     * Vertical corner radius in dp.
     */
    public void setRoundHeight(int roundHeight) {
        this.roundHeight = roundHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Radii are converted to px here: 5 dp at density 3 gives 15 px corners.
        clipPath.addRoundRect(bounds, roundWidth * density, roundHeight * density, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so nothing drawn after onDraw is rounded
        // off.
        canvas.restoreToCount(saved);
    }
}
