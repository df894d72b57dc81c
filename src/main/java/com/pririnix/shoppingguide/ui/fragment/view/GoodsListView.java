/*
 * Gives GoodsListPresenterImpl every view it drives: the list and its grid manager, the swipe
 * layout, the loading and error layouts with the reload button, the order view, and the float
 * group's counters and to-top part. When getRecyclerView returns null, the presenter treats the
 * page as gone.
 */
package com.pririnix.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pririnix.shoppingguide.ui.widget.BetterRecyclerView;
import com.pririnix.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * What the two goods lists (category and 9.9) hand to their presenters alike, the float group of
 * their container among them.
 */
public interface GoodsListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();
}
