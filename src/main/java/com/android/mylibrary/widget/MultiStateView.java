/*
 * Frame layout that switches between its own child views and an error cover. The cover holds a
 * hidden image, a message and a retry button, and it is built on first need and added as the last
 * child. setState toggles visibility so that only one side shows. Every setter builds the cover
 * first so that its fields exist.
 */
package com.android.mylibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 内容/错误两种状态的容器: CONTENT 显示布局里的子控件, ERROR_GENERAL 盖上错误提示(图片、文字、重试按钮)
 */
public class MultiStateView extends FrameLayout {

    public enum ContentState {
        CONTENT, ERROR_GENERAL
    }

    private LinearLayout errorView;
    private ImageView errorImg;
    private TextView errorText;
    private Button retryButton;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LinearLayout errorView() {
        if (errorView == null) {
            Context context = getContext();
            errorView = new LinearLayout(context);
            errorView.setOrientation(LinearLayout.VERTICAL);
            errorView.setGravity(Gravity.CENTER);
            errorView.setBackgroundColor(Color.WHITE);
            // Being clickable, the cover consumes touches, so views underneath it never receive
            // them.
            errorView.setClickable(true);
            errorImg = new ImageView(context);
            errorImg.setVisibility(GONE);
            errorText = new TextView(context);
            errorText.setText("加载失败");
            errorText.setTextColor(Color.DKGRAY);
            errorText.setGravity(Gravity.CENTER);
            retryButton = new Button(context);
            retryButton.setText("重试");
            errorView.addView(errorImg);
            errorView.addView(errorText);
            errorView.addView(retryButton);
            errorView.setVisibility(GONE);
            // It is added after any inflated children, so the frame draws it above them and it
            // fills the whole frame.
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return errorView;
    }

    public void setState(ContentState state) {
        View error = errorView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != error) {
                // Every non-error child gets the same visibility, including children added after
                // the cover.
                child.setVisibility(state == ContentState.CONTENT ? VISIBLE : GONE);
            }
        }
        error.setVisibility(state == ContentState.CONTENT ? GONE : VISIBLE);
    }

    public void setCustomErrorString(String text) {
        errorView();
        // Without the errorView() call above, errorText would still be null on first use.
        errorText.setText(text);
    }

    public void setCustomErrorImg(int drawableRes) {
        errorView();
        errorImg.setImageResource(drawableRes);
        // The image stays hidden until a drawable is set here.
        errorImg.setVisibility(VISIBLE);
    }

    public void setCustomReTryVisible(int visibility) {
        errorView();
        // Takes View.VISIBLE, INVISIBLE or GONE.
        retryButton.setVisibility(visibility);
    }

    public void setOnTapToRetryClickListener(OnClickListener listener) {
        errorView();
        retryButton.setOnClickListener(listener);
    }
}
