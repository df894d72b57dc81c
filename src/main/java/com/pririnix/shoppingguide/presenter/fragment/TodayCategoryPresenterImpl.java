/*
 * Adds headers and a category query to the shared goods grid, and extends scrolling to move the
 * Today title bar and the fixed order view.
 */
package com.pririnix.shoppingguide.presenter.fragment;

import android.net.Uri;
import android.view.View;

import com.pririnix.shoppingguide.model.GoodsNormalBean;
import com.pririnix.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.pririnix.shoppingguide.ui.fragment.view.TodayCategoryView;

import java.util.ArrayList;

/**
 * 分类商品列表：两个头部（分类图片、排序）在商品前；列表下滑时隐藏今日上新标题栏，上滑时显示
 */
public class TodayCategoryPresenterImpl extends GoodsListPresenterImpl implements TodayCategoryPresenter {
    private final TodayCategoryView categoryView;

    public TodayCategoryPresenterImpl(TodayCategoryView view) {
        super(view);
        categoryView = view;
    }

    /**
     * Puts the two headers before the goods; header 1 shows the category's picture that each
     * answer of the API gives.
     */
    @Override
    public void initData() {
        // Must run after initAdapter, which creates adapter. The empty string, not null, is what
        // makes the adapter show both headers before any goods arrive.
        withHeaders = true;
        adapter.setData(new ArrayList<GoodsNormalBean>(), "", order);
    }

    @Override
    protected String goodsQuery() {
        return "cid=" + Uri.encode(categoryView.getCategoryId());
    }

    /**
     * The fixed order view above the list shows once the header's order view is scrolled away.
     */
    @Override
    protected void onListScrolled(int dy) {
        super.onListScrolled(dy);
        // A dy of 0 leaves the title bar as it is; positive dy hides it and negative dy shows it.
        if (dy != 0) {
            categoryView.getHeaderView().setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
        }
        // Position 2 is the first goods item, so the fixed order view appears only once both
        // headers are above the top.
        view.getOrderView().setVisibility(view.getLayoutManager().findFirstVisibleItemPosition() >= 2
                ? View.VISIBLE : View.GONE);
    }
}
