package com.pririnix.shoppingguide.ui.fragment.view;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 分类商品列表的视图；getFooterLayout 是浮动按钮的回到顶部部分
 */
public interface TodayCategoryView extends GoodsListView {
    String getCategoryId();

    LinearLayout getFooterLayout();

    View getHeaderView();
}
