/*
 * Moves the frame with the finger and keeps it inside its parent. The intercept decides whether a
 * gesture is a drag, and onTouchEvent then adds each move's distance to the frame's position.
 */
package com.pririnix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating frame that a drag moves inside its parent. A tap without a drag reaches the click of
 * the view inside it.
 */
public class DragFloatView extends FrameLayout {
    private final int touchSlop;
    private float lastX;
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // How far a finger may travel before the gesture counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getRawX();
            lastY = ev.getRawY();
        }
        // Only a move farther from the down point than the slop, measured in a straight line,
        // takes the gesture. A move of 3 px across and 4 down is 5 px, so with a slop of 8 the
        // child keeps it.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getRawX() - lastX, ev.getRawY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) getParent();
            // Raw screen coordinates are used because the frame itself moves. With a parent 1080
            // wide and a frame 200 wide, a target x of 950 is clamped to 880.
            setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + ev.getRawX() - lastX)));
            setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + ev.getRawY() - lastY)));
        }
        // Updated on every event, so each move applies only the distance since the previous one.
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        // True keeps the rest of the gesture coming here.
        return true;
    }
}
