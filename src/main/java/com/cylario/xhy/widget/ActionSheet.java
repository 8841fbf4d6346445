/*
 * The setters only record state; showMenu builds the whole view tree in code from that state and
 * shows the dialog, so items or titles changed later appear only at the next showMenu. The tree is
 * a full-screen dimmed FrameLayout holding a padded panel pinned to the bottom: a rounded group of
 * items split by one-pixel dividers, then the rounded cancel button. Each item's click handler
 * captures its index, dismisses the sheet and then calls the listener.
 */
package com.cylario.xhy.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom menu in the iOS 7 manner: a rounded panel of item buttons over the dimmed screen, with a
 * separate cancel button below. Tapping an item closes the sheet and reports the item's position
 * (0 for the first of addItems); the cancel button and the back key only close it, and so does a
 * tap on the dimmed area when setCancelableOnTouchMenuOutside(true) was set.
 */
public class ActionSheet extends Dialog {

    /**
     * Used by the items and the cancel button alike, since both come from button().
     */
    private static final int ITEM_TEXT_COLOR = Color.parseColor("#1E88E5");
    private static final int DIVIDER_COLOR = Color.parseColor("#DDDDDD");

    private final Context context;
    /**
     * Positions reported to the listener are indexes in this list, in the order of addItems calls;
     * duplicates are kept.
     */
    private final List<String> items = new ArrayList<>();
    private String cancelTitle = "取消";
    private boolean cancelableOnTouchOutside = false;
    private MenuItemClickListener itemClickListener;

    public ActionSheet(Context context) {
        // A translucent theme without a title lets the window cover the screen, so the dim layer
        // is visible.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
    }

    public void setCancelButtonTitle(String title) {
        cancelTitle = title;
    }

    public void addItems(String... titles) {
        if (titles != null) {
            // Each call appends, so addItems("A") then addItems("B", "C") gives positions 0, 1 and
            // 2; a null array adds nothing.
            items.addAll(Arrays.asList(titles));
        }
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
    }

    /**
     * The listener is looked up at tap time, so it may be set after showMenu.
     */
    public void setItemClickListener(MenuItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Builds the sheet from the items added so far and shows it.
     */
    public void showMenu() {
        // Rebuilt on each call, so a second showMenu shows items added in the meantime.
        setContentView(buildView());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background and full-size layout let the root's own dim colour
            // fill the screen instead of the theme's.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        show();
    }

    private View buildView() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#80000000"));
        // The root catches taps that miss the panel; with the flag off they are consumed and
        // ignored, so the sheet stays open.
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(10);
        panel.setPadding(margin, margin, margin, margin);
        // Taps on the panel's gaps must not reach the dimmed area behind it.
        panel.setClickable(true);

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(rounded());
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only between items, so n items get n - 1 one-pixel dividers.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(DIVIDER_COLOR);
                group.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Copied into a final local so that each click handler keeps its own position.
            final int position = i;
            TextView item = button(items.get(i));
            item.setOnClickListener(v -> {
                // Dismissed before the callback, so the sheet is already closing when the listener
                // runs.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            group.addView(item);
        }
        // With no items, only the cancel button shows.
        if (!items.isEmpty()) {
            panel.addView(group);
        }

        TextView cancel = button(cancelTitle);
        // rounded() returns a new drawable on each call, so the group and the cancel button do not
        // share one.
        cancel.setBackground(rounded());
        cancel.getPaint().setFakeBoldText(true);
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same 10dp gap that pads the panel separates the cancel button from the group.
        cancelParams.topMargin = margin;
        panel.addView(cancel, cancelParams);

        // Full width and wrapped height with BOTTOM gravity keep the panel at the bottom of the
        // dim layer.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private TextView button(String title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ITEM_TEXT_COLOR);
        textView.setGravity(Gravity.CENTER);
        textView.setMinHeight(dp(48));
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private GradientDrawable rounded() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(8));
        return drawable;
    }

    /**
     * Converts dp to pixels for this screen; e.g. 10dp at a density of 2.0 gives 20 pixels, and
     * the cast drops any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }
}
