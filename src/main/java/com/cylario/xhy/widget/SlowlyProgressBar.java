package com.cylario.xhy.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page-load bar for a WebView: drives a plain view (a thin coloured strip at the top of the page)
 * whose width follows the load progress. The width grows smoothly towards each new progress
 * value instead of jumping; at 100 it fills the width and then the view is hidden. A progress
 * lower than the one shown (a new load) grows again from the left and shows the view.
 */
public class SlowlyProgressBar {

    /**
     * Time the bar takes to grow to a new value, in ms.
     */
    private static final long GROW_DURATION = 400;

    private final View view;
    private final int screenWidth;
    private int progress = 0;
    private ValueAnimator animator;

    /**
     * @param view        the strip; its width is set here, its height by setViewHeight
     * @param screenWidth the width in px that stands for 100
     */
    public SlowlyProgressBar(View view, int screenWidth) {
        this.view = view;
        this.screenWidth = screenWidth;
    }

    /**
     * Sets the strip's height in dp (0 makes it invisible) and returns this bar.
     */
    public SlowlyProgressBar setViewHeight(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) (height * view.getResources().getDisplayMetrics().density + 0.5f);
            view.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Moves the bar to progress, out of 100.
     */
    public void setProgress(int newProgress) {
        newProgress = Math.max(0, Math.min(100, newProgress));
        if (animator != null) {
            animator.cancel();
        }
        // A lower value than before is a new load: it grows again from the left. Otherwise it
        // grows on from where the strip is now.
        int from = newProgress < progress ? 0 : currentWidth();
        progress = newProgress;
        if (newProgress < 100) {
            view.setVisibility(View.VISIBLE);
        }
        animator = ValueAnimator.ofInt(from, widthOf(newProgress));
        animator.setDuration(GROW_DURATION);
        animator.addUpdateListener(animation -> setWidth((Integer) animation.getAnimatedValue()));
        if (newProgress == 100) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        view.setVisibility(View.GONE);
                        progress = 0;
                        setWidth(0);
                    }
                }
            });
        }
        animator.start();
    }

    private int widthOf(int progress) {
        return screenWidth * progress / 100;
    }

    private int currentWidth() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null && params.width >= 0 ? params.width : widthOf(progress);
    }

    private void setWidth(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }
}
