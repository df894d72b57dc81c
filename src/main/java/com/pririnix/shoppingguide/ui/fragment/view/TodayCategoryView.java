/*
 * Gives the category goods list its category id and its header view.
 */
package com.pririnix.shoppingguide.ui.fragment.view;

import android.view.View;

/**
 * 分类商品列表的视图
 */
public interface TodayCategoryView extends GoodsListView {
    String getCategoryId();

    View getHeaderView();
}
