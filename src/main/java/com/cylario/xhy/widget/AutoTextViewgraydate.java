package com.cylario.xhy.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The date column beside an AutoTextView ticker: the same rolling text, smaller and grey. Its
 * listener type, AutoTextViewgraydate.AutoTextviewListener, is the one it inherits.
 */
public class AutoTextViewgraydate extends AutoTextView {

    public AutoTextViewgraydate(Context context) {
        this(context, null);
    }

    public AutoTextViewgraydate(Context context, AttributeSet attrs) {
        super(context, attrs, 12, Color.parseColor("#999999"));
    }
}
