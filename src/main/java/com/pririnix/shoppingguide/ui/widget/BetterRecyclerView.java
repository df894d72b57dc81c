/*
 * Keeps sideways drags away from this list by measuring each move against the point where the
 * gesture went down.
 */
package com.pririnix.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView inside a pager: it takes a drag only when the drag is more vertical than
 * horizontal, and leaves the others to the pager.
 */
public class BetterRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The down point is recorded, and the event still goes to the superclass, which needs it
        // to track its own drags.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
            // Returning false keeps this list from taking the gesture. For example, 30 px across
            // against 10 px down returns false, while equal distances fall through to the
            // superclass.
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
