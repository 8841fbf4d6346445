package com.cylario.xhy.util;

import com.cylario.xhy.R;

/**
 * Background for the round name badges of contact lists: the colours repeat by row position.
 */
public class DrawableUtil {

    private static final int[] SQUARE_COLORS = {
            R.drawable.square_solid_radius_green,
            R.drawable.square_solid_radius_red,
            R.drawable.square_solid_radius_gray
    };

    public static int getSqurColor(int position) {
        return SQUARE_COLORS[Math.abs(position % SQUARE_COLORS.length)];
    }
}
