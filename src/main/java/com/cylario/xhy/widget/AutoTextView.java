package com.cylario.xhy.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line ticker: each new text rolls in from below while the old one rolls out at the top.
 * Call next() and then setText(text) for every step. A tap goes to the listener.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * How long one roll takes, in ms.
     */
    private static final long ROLL_DURATION = 300;

    private final float textSizeSp;
    private final int textColor;
    private AutoTextviewListener listener;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 14, Color.parseColor("#333333"));
    }

    /**
     * For variants that only differ in the look of the text.
     */
    protected AutoTextView(Context context, AttributeSet attrs, float textSizeSp, int textColor) {
        super(context, attrs);
        // Assigned before setFactory, which builds the two text views with them.
        this.textSizeSp = textSizeSp;
        this.textColor = textColor;
        setFactory(this);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onclick(v);
            }
        });
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(textColor);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Makes the following setText roll upwards: the new text comes in from below, the old one
     * leaves at the top.
     */
    public void next() {
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    private static Animation roll(float fromYDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ROLL_DURATION);
        return animation;
    }

    public void setListener(AutoTextviewListener listener) {
        this.listener = listener;
    }

    public interface AutoTextviewListener {
        void onclick(View v);
    }
}
