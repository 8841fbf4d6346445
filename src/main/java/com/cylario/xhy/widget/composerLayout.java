package com.cylario.xhy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fan-out menu: a toggle button in a corner; tapping it fans the menu buttons out on a quarter
 * circle around it, tapping it again (or a menu button) folds them back. The menu buttons get the
 * ids 100, 101, ... in the order of their images. Collapsed buttons are invisible and take no
 * touches, and the layout itself takes none, so what lies under it stays usable.
 */
public class composerLayout extends FrameLayout {

    /**
     * Toggle in the bottom right corner; the buttons fan out from left to up.
     */
    public static final int RIGHTBOTTOM = 9;

    /**
     * Id of the first menu button; the others follow on.
     */
    private static final int FIRST_BUTTON_ID = 100;

    private final List<ImageView> buttons = new ArrayList<>();
    private final List<float[]> offsets = new ArrayList<>();
    private ImageView cross;
    private View.OnClickListener buttonsListener;
    private boolean isShow = false;
    private int duration = 300;

    public composerLayout(Context context) {
        super(context);
    }

    public composerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public composerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * (Re)builds the menu, folded.
     *
     * @param imgResId          images of the menu buttons, in id order
     * @param showhideButtonId  image of the toggle button
     * @param crossId           image laid over the toggle; it turns by 45 degrees while open
     * @param position          corner of the toggle (RIGHTBOTTOM)
     * @param radius            distance of the buttons from the toggle, in px
     * @param durationMillis    length of the fan-out and fold animations
     */
    public void init(int[] imgResId, int showhideButtonId, int crossId, int position, int radius, int durationMillis) {
        removeAllViews();
        buttons.clear();
        offsets.clear();
        isShow = false;
        duration = durationMillis;
        int gravity = Gravity.RIGHT | Gravity.BOTTOM;

        int count = imgResId.length;
        for (int i = 0; i < count; i++) {
            // Angles from 180 (left of the toggle) to 270 degrees (above it), evenly spread.
            double angle = Math.toRadians(180 + (count == 1 ? 45 : 90.0 * i / (count - 1)));
            float dx = (float) (radius * Math.cos(angle));
            float dy = (float) (radius * Math.sin(angle));

            ImageView button = new ImageView(getContext());
            button.setId(FIRST_BUTTON_ID + i);
            button.setImageResource(imgResId[i]);
            // Placed at its open position, so a wrap_content layout is large enough for the fan.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
            params.rightMargin = Math.round(-dx);
            params.bottomMargin = Math.round(-dy);
            // Folded: moved back onto the toggle.
            button.setTranslationX(-dx);
            button.setTranslationY(-dy);
            button.setAlpha(0f);
            button.setVisibility(INVISIBLE);
            button.setOnClickListener(v -> {
                collapse();
                if (buttonsListener != null) {
                    buttonsListener.onClick(v);
                }
            });
            addView(button, params);
            buttons.add(button);
            offsets.add(new float[]{dx, dy});
        }

        FrameLayout toggle = new FrameLayout(getContext());
        toggle.setBackgroundResource(showhideButtonId);
        cross = new ImageView(getContext());
        cross.setImageResource(crossId);
        toggle.addView(cross, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        toggle.setOnClickListener(v -> {
            if (isShow) {
                collapse();
            } else {
                expand();
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setButtonsOnClickListener(View.OnClickListener listener) {
        buttonsListener = listener;
    }

    /**
     * Whether the buttons are fanned out.
     */
    public boolean isShow() {
        return isShow;
    }

    private void expand() {
        isShow = true;
        for (ImageView button : buttons) {
            button.animate().cancel();
            button.setVisibility(VISIBLE);
            button.animate().translationX(0).translationY(0).alpha(1f).setDuration(duration).start();
        }
        if (cross != null) {
            cross.animate().rotation(45f).setDuration(duration).start();
        }
    }

    public void collapse() {
        isShow = false;
        for (int i = 0; i < buttons.size(); i++) {
            final ImageView button = buttons.get(i);
            float[] offset = offsets.get(i);
            button.animate().cancel();
            button.animate().translationX(-offset[0]).translationY(-offset[1]).alpha(0f).setDuration(duration)
                    .withEndAction(() -> {
                        if (!isShow) {
                            button.setVisibility(INVISIBLE);
                        }
                    }).start();
        }
        if (cross != null) {
            cross.animate().rotation(0f).setDuration(duration).start();
        }
    }
}
