/*
 * The calls a category page makes on its presenter; initData needs initAdapter first.
 */
package com.pririnix.shoppingguide.presenter.fragment.contract;

public interface TodayCategoryPresenter {
    void updatePosition(int position);

    void initAdapter();

    void initData();

    void loadGoodsList(int type);
}
