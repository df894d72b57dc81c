/*
 * Gives each goods item a top gap and splits the side gaps so the two columns look evenly spaced.
 */
package com.pririnix.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pririnix.shoppingguide.util.dimen.DimenUtil;

/**
 * Spaces the goods of a two-column grid. Type 10003 is the category list, whose first two items
 * are its headers and get no space; type 10006 is the 9.9 list, without headers.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerCount;
    private final int space;// dp

    public SpaceItemDecoration(int type, int space) {
        // Any other type is treated as having no headers.
        this.headerCount = type == 10003 ? 2 : 0;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int goodsIndex = parent.getChildAdapterPosition(view) - headerCount;
        // Headers, and views with no adapter position (-1), keep the empty offsets they were
        // given.
        if (goodsIndex < 0) {
            return;
        }
        int px = DimenUtil.dpToPx(view.getContext(), space);
        outRect.top = px;
        // With space 8 at density 2 (16 px), even indexes (the left column) get 16 on the left and
        // 8 on the right, and odd indexes get 8 and 16. The gap between the columns is then 16,
        // like the outer edges.
        outRect.left = goodsIndex % 2 == 0 ? px : px / 2;
        outRect.right = goodsIndex % 2 == 0 ? px / 2 : px;
    }
}
