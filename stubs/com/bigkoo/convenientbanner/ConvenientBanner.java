/* Small working replacement for ConvenientBanner 1.x (not served by Maven Central), written from this
   project's callers: HomeContentSdFragment (inflated from its layout, then setPages / setPageIndicator /
   setPageIndicatorAlign / setPageTransformer / startTurning). A FrameLayout holding a ViewPager and a row of
   indicator dots; turning moves to the next page every period, back to the first after the last. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT
    }

    public enum Transformer {
        DefaultTransformer
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int[] mIndicatorDrawables;
    private long mTurningPeriod;
    private boolean mTurning;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // From the last page this jumps back to the first without animation; the real
                // banner loops on, so the step from last to first slides like any other.
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mTurningPeriod);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.setMargins(margin, margin, margin, margin);
        addView(mIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<?> holderCreator, List<T> data) {
        mViewPager.setAdapter(new CBPageAdapter<>(holderCreator, data));
        buildIndicator();
        return this;
    }

    /** Two drawables: the dot of an unselected page, then the dot of the current page. */
    public ConvenientBanner<T> setPageIndicator(int[] drawables) {
        mIndicatorDrawables = drawables;
        buildIndicator();
        return this;
    }

    /** The dots sit centred at the bottom until an alignment is set. */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM
                | (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(params);
        return this;
    }

    /** DefaultTransformer is the ViewPager's plain slide. */
    public ConvenientBanner<T> setPageTransformer(Transformer transformer) {
        // The chosen transformer is ignored and none is set; the real banner builds a transformer
        // object for the given type.
        mViewPager.setPageTransformer(false, null);
        return this;
    }

    /**
     * A touch does not pause turning here, so the timer keeps moving pages while the user drags;
     * the real banner stops turning on touch down and restarts on release.
     */
    public ConvenientBanner<T> startTurning(long period) {
        mHandler.removeCallbacks(mTurnPage);
        mTurningPeriod = period;
        mTurning = true;
        mHandler.postDelayed(mTurnPage, period);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            mHandler.removeCallbacks(mTurnPage);
            mHandler.postDelayed(mTurnPage, mTurningPeriod);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        if (mIndicatorDrawables == null) {
            return;
        }
        int padding = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            mIndicator.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicatorDrawables == null) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorDrawables[i == current ? 1 : 0]);
        }
    }
}
