/*
 * Expandable list that draws one extra header view above its rows for the group that owns the
 * first visible row. The view comes once from OnHeaderUpdateListener; it is measured and laid out
 * here but never added as a child. Each scroll runs refreshHeader, which finds that group, lets
 * the listener fill the header and pushes it up as the next group arrives. dispatchTouchEvent
 * takes over touches inside the header band, and a caller's scroll listener only gets events
 * forwarded by this class.
 */
package com.android.mylibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 可展开列表, 顶部钉住当前第一个可见分组的头. 头由 OnHeaderUpdateListener 提供并随滚动更新;
 * 点在头上的控件会收到点击, 点在头的空白处则展开或收起该分组(可用 setOnGroupClickListener 关掉).
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener headerUpdateListener;
    private OnScrollListener scrollListener;
    private View headerView;
    private int headerWidth;
    private int headerHeight;
    /**
     * Vertical offset of the header: 0 normally, negative while the next group pushes it up.
     */
    private int headerTop;
    /**
     * -1 means no group is pinned, which stops both drawing and header touch handling.
     */
    private int pinnedGroup = -1;
    private OnGroupClickListener groupClickListener;
    private boolean headerGroupClickable = true;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list stays its own scroll listener; the override below only stores a caller's
        // listener for forwarding.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    /**
     * @param headerGroupClickable 点在钉住的头的空白处时, 是否和点分组一样交给监听并展开或收起
     */
    public void setOnGroupClickListener(OnGroupClickListener listener, boolean headerGroupClickable) {
        super.setOnGroupClickListener(listener);
        groupClickListener = listener;
        this.headerGroupClickable = headerGroupClickable;
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        if (listener == null) {
            headerView = null;
            headerWidth = headerHeight = 0;
            return;
        }
        // The header is fetched only here and then reused; its size stays 0 until requestLayout
        // leads to onMeasure.
        headerView = listener.getPinnedHeader();
        refreshHeader();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView == null) {
            return;
        }
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        headerWidth = headerView.getMeasuredWidth();
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, headerTop, headerWidth, headerTop + headerHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && pinnedGroup >= 0) {
            // Drawn by hand after the rows, since the header is not in the child list.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /**
     * 找出第一个可见分组, 交给监听更新头的内容; 下一个分组顶上来时把头往上推
     */
    private void refreshHeader() {
        if (headerView == null || getExpandableListAdapter() == null) {
            return;
        }
        int firstVisible = getFirstVisiblePosition();
        long packed = getExpandableListPosition(firstVisible);
        int group = getPackedPositionGroup(packed);
        // With no valid position, for example an empty adapter, the pinned group is cleared so
        // nothing is drawn.
        if (packed == PACKED_POSITION_VALUE_NULL || group < 0) {
            pinnedGroup = -1;
            return;
        }
        pinnedGroup = group;
        headerUpdateListener.updatePinnedHeader(headerView, group);
        int top = 0;
        int nextGroupFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
        // The child index is the offset from the first visible row, e.g. first visible 10 and next
        // group at 12 gives child 2; an index outside the visible range yields null and keeps top
        // at 0.
        View next = getChildAt(nextGroupFlat - firstVisible);
        if (next != null && next.getTop() < headerHeight) {
            // E.g. a next-group top of 30 and a header height of 50 gives -20, so the header
            // slides up 20 pixels.
            top = next.getTop() - headerHeight;
        }
        headerTop = top;
        headerView.layout(0, headerTop, headerWidth, headerTop + headerHeight);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event inside the band is consumed, so the list never sees it; only ACTION_UP
        // triggers an action, with y shifted into header coordinates.
        if (headerView != null && pinnedGroup >= 0 && ev.getY() >= headerTop && ev.getY() <= headerTop + headerHeight) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                View target = childAt(headerView, (int) ev.getX(), (int) ev.getY() - headerTop);
                if (target != null && target != headerView && target.isClickable()) {
                    target.performClick();
                } else if (headerGroupClickable && (groupClickListener == null
                        || !groupClickListener.onGroupClick(this, headerView, pinnedGroup, pinnedGroup))) {
                    // Reached when no clickable child was hit, header taps are enabled and no
                    // listener consumed the click.
                    if (isGroupExpanded(pinnedGroup)) {
                        collapseGroup(pinnedGroup);
                    } else {
                        expandGroup(pinnedGroup);
                    }
                }
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private static View childAt(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect rect = new Rect();
            // Searches from the last child, which is drawn on top, and recurses with coordinates
            // relative to that child; returns the inner result when it is clickable, else the hit
            // child, and null for a plain view or no hit.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getHitRect(rect);
                if (child.getVisibility() == VISIBLE && rect.contains(x, y)) {
                    View inner = childAt(child, x - child.getLeft(), y - child.getTop());
                    return inner != null && inner.isClickable() ? inner : child;
                }
            }
        }
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips refreshing while the list is empty.
        if (totalItemCount > 0) {
            refreshHeader();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
