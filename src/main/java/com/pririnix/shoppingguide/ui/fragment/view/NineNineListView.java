/*
 * Adds to the shared goods views only the tag that the 9.9 presenter puts in its query.
 */
package com.pririnix.shoppingguide.ui.fragment.view;

/**
 * 9.9 商品列表的视图
 */
public interface NineNineListView extends GoodsListView {
    String getCategoryTag();
}
