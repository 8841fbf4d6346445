/*
 * Returns the screen width and height in pixels from display metrics.
 */
package com.android.mylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Uses the resources' metrics, which follow the current configuration.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕分辨率的宽(像素)
     */
    public static int getFBLwidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the activity window's default display instead of from
        // the resources.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
