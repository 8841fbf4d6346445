package com.cylario.xhy.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose swiping can be switched off (setScanScroll) and whose height follows the page
 * shown: each page registers its root view with setObjectForPosition, and resetHeight(position)
 * makes the pager as tall as that page's content, so it can sit inside a ScrollView.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Root view of each page by its position.
     */
    private Map<Integer, View> mChildrenViews = new HashMap<>();
    /**
     * Position whose view gives the height.
     */
    private int mCurrent = 0;
    /**
     * false: touches neither swipe the pages nor are taken from the children.
     */
    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Switches swiping by touch on or off. setCurrentItem still works when it is off.
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    /**
     * Registers the root view of the page at position; a later call for the same position
     * replaces it.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    /**
     * Makes the pager take the height of the page at current, e.g. from onPageSelected.
     */
    public void resetHeight(int current) {
        mCurrent = current;
        requestLayout();
    }

    /**
     * With a registered view for the current position the pager is exactly as tall as that view
     * measured at the pager's width; otherwise the given height spec applies unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(mCurrent);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
