/*
 * Decides for each gesture whether the list may take it from a child. The down point is stored. On
 * each move, the distance along the layout manager's scroll axis is compared with the touch slop
 * and with the distance across that axis. Only a move past the slop that is longer along than
 * across reaches RecyclerView's own interception.
 */
package com.garvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A RecyclerView that takes over a gesture only when it moves mostly along the list's own scroll
 * direction, so horizontal banners and lists inside a vertical list keep their swipes.
 */
public class BetterRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            // RecyclerView still sees the down event, so its own drag tracking starts from this
            // point.
            return super.onInterceptTouchEvent(e);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getLayoutManager() != null) {
            float dx = Math.abs(e.getX() - downX);
            float dy = Math.abs(e.getY() - downY);
            boolean vertical = getLayoutManager().canScrollVertically();
            float along = vertical ? dy : dx;
            float across = vertical ? dx : dy;
            // Example on a vertical list with slop 8: dx 20 and dy 10 give along 10 and across 20,
            // so false is returned and the child keeps the gesture.
            if (along <= touchSlop || along <= across) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
