/*
 * The calls a 9.9 list page makes on its presenter: set up, load, and update the float counter.
 */
package com.pririnix.shoppingguide.presenter.fragment.contract;

public interface NineNineListPresenter {
    void updatePosition(int position);

    void initAdapter();

    void loadGoodsList(int type);
}
