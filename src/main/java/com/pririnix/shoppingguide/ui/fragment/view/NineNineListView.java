package com.pririnix.shoppingguide.ui.fragment.view;

import android.widget.LinearLayout;

/**
 * 9.9 商品列表的视图
 */
public interface NineNineListView extends GoodsListView {
    String getCategoryTag();

    LinearLayout getToTopLayout();
}
