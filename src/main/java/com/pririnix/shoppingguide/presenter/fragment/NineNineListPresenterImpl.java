/*
 * Narrows the shared goods grid to one tag. It adds only goodsQuery, built from the view's
 * category tag, and it has no headers because withHeaders stays false.
 */
package com.pririnix.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.pririnix.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.pririnix.shoppingguide.ui.fragment.view.NineNineListView;

/**
 * 9.9 商品列表：该标签的商品
 */
public class NineNineListPresenterImpl extends GoodsListPresenterImpl implements NineNineListPresenter {
    private final NineNineListView nineNineView;

    public NineNineListPresenterImpl(NineNineListView view) {
        super(view);
        nineNineView = view;
    }

    @Override
    protected String goodsQuery() {
        // Uri.encode escapes the tag, so a space or & in it cannot split the query.
        return "tag=" + Uri.encode(nineNineView.getCategoryTag());
    }
}
