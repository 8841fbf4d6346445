package com.cylario.xhy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener which way the content moves: scrollOritentionUp while the
 * scroll position grows (the content moves up, the user reads further down), scrollOritentionDown
 * while it shrinks. Both get the new vertical scroll position in px.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        if (t > oldt) {
            scrollListener.scrollOritentionUp(t);
        } else if (t < oldt) {
            scrollListener.scrollOritentionDown(t);
        }
    }

    public interface ScrollListener {
        void scrollOritentionUp(int oritention);

        void scrollOritentionDown(int oritention);
    }
}
