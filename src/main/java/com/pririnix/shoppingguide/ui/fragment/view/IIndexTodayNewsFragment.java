/*
 * Exposes the Today page's views to IndexTodayNewsPresenter: the title logo and hot-search text,
 * the pager, the tab layout, the fragment used for its child fragment manager, the pop's grid, the
 * error layout holding the reload button, and the float ad's drag view and image.
 */
package com.pririnix.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririnix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pririnix.shoppingguide.ui.widget.DragFloatView;
import com.pririnix.shoppingguide.ui.widget.HackyViewPager;
import com.pririnix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 今日上新页面交给 IndexTodayNewsPresenter 的视图
 */
public interface IIndexTodayNewsFragment {
    LinearLayout getLinearIndexTitleLogo();

    TextView getTvTitleTodayHotSearchDesc();

    ImageView getImageTitleTodayLogo();

    Activity getAttachActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getDeployGridView();

    LinearLayout getLinearErrorReload();

    ImageView getImageFloatIndexAd();

    DragFloatView getDragFloatViewIndexAd();

    View getViewCutLineIndicator();
}
