package com.cylario.xhy.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The library's classic pull-to-refresh header (arrow, state text, last update time) drawn in
 * white, for pages whose top is a dark coloured area.
 */
public class WhitePtrClassicDefaultHeader extends PtrClassicDefaultHeader {

    public WhitePtrClassicDefaultHeader(Context context) {
        super(context);
        whiten(this);
    }

    public WhitePtrClassicDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        whiten(this);
    }

    public WhitePtrClassicDefaultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        whiten(this);
    }

    /**
     * Turns the texts and the arrow image of the inflated header white. The header only changes
     * the texts afterwards, never their colour, so this holds for every state.
     */
    private static void whiten(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(Color.WHITE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                whiten(group.getChildAt(i));
            }
        }
    }
}
