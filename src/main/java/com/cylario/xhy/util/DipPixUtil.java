package com.cylario.xhy.util;

import android.content.Context;

/**
 * dp / px conversion with the display density, rounded to the nearest pixel or dp.
 */
public class DipPixUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
