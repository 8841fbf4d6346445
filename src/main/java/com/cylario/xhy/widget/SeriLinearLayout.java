/*
 * LinearLayout that also declares Serializable; each of its four constructors passes its arguments
 * unchanged to the matching LinearLayout constructor.
 */
package com.cylario.xhy.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.Serializable;

public class SeriLinearLayout extends LinearLayout implements Serializable{
    public SeriLinearLayout(Context context) {
        super(context);
    }

    public SeriLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeriLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only callable from API 21 (Lollipop), where the four-argument LinearLayout constructor
     * exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SeriLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
