/*
 * Handles every touch in the box itself, so children never receive touches. A down records the raw
 * finger point and the box's start position. Moves past the slop turn the gesture into a drag that
 * shifts the box by the finger's offset, clamped to the parent's bounds. A lift without a drag
 * becomes performClick.
 */
package com.garvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A floating box the user can drag around inside its parent. A touch that moves less than the
 * touch slop is a click. moveTo places it at a position in its parent.
 */
public class DragFloatView extends RelativeLayout {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void moveTo(int x, int y) {
        setX(x);
        setY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // the box handles every touch itself, its content only shows
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the event's getX and getY are relative to this
                // view, which moves during the drag.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once set, dragging stays true until the next down, so moving back near the start
                // still does not count as a click.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    setX(clamp(startX + dx, parent == null ? 0 : parent.getWidth() - getWidth()));
                    setY(clamp(startY + dy, parent == null ? 0 : parent.getHeight() - getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Keeps value within 0..max. A negative max (box larger than its parent) or a missing parent
     * pins it at 0. For example, clamp(-5, 200) is 0 and clamp(250, 200) is 200.
     */
    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
