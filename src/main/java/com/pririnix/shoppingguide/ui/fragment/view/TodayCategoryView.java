package com.pririnix.shoppingguide.ui.fragment.view;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 分类商品列表的视图
 */
public interface TodayCategoryView extends GoodsListView {
    String getCategoryId();

    LinearLayout getToTopLayout();

    View getHeaderView();
}
