/*
 * Drives one goods grid; subclasses only supply goodsQuery. initAdapter must run before any load:
 * it makes the adapter, gives headers a full row and hooks the scroll, order and reload events.
 * loadGoodsList then asks the API with the query and the current order, and its callback fills the
 * adapter and the total. order and total are shared state: every request and both order views use
 * order, and updatePosition shows total.
 */
package com.pririnix.shoppingguide.presenter.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.adapter.GoodsListAdapter;
import com.pririnix.shoppingguide.model.GoodsNormalBean;
import com.pririnix.shoppingguide.ui.fragment.view.GoodsListView;
import com.pririnix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pririnix.shoppingguide.util.http.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the category list and the 9.9 list do alike: the grid adapter, the API's goods in the
 * chosen order (70002 first load with the loading view, 70001 pull-to-refresh), the error view
 * and its reload, and the container's float group.
 */
public abstract class GoodsListPresenterImpl implements GoodsListOrderByView.OnOrderChangeListener {
    protected final GoodsListView view;
    protected GoodsListAdapter adapter;
    /**
     * Set by the category list's initData: its two headers come before the goods.
     */
    protected boolean withHeaders;
    protected String order;
    private int total;

    protected GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
        // The first entry of the goods_order_key array is the order used until the user picks
        // another.
        order = view.getHostActivity().getResources().getStringArray(R.array.goods_order_key)[0];
    }

    /**
     * The API's query of this list's goods, such as "cid=5".
     */
    protected abstract String goodsQuery();

    public void initAdapter() {
        adapter = new GoodsListAdapter(view.getHostActivity(), this);
        // Headers get span size 2 and goods get 1; in a two-column grid each header fills its row.
        view.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < adapter.getHeaderCount() ? 2 : 1;
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolls go through onListScrolled so a subclass can add to them; the base
                // version only updates the float counter.
                onListScrolled(dy);
            }
        });
        view.getOrderView().setOnOrderChangeListener(this);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button repeats a first load, with the loading view.
                loadGoodsList(70002);
            }
        });
    }

    protected void onListScrolled(int dy) {
        updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
    }

    /**
     * Shows the float group with the goods number of the position and the total while the list is
     * away from its top, and hides it at the top. The to-top part then belongs to this list.
     */
    public void updatePosition(int position) {
        // canScrollVertically(-1) is false only at the very top, where the float group hides.
        if (!view.getRecyclerView().canScrollVertically(-1)) {
            view.getFloatBtnLayout().setVisibility(View.GONE);
            return;
        }
        view.getFloatBtnLayout().setVisibility(View.VISIBLE);
        // The counter counts goods, not headers: with two headers, last visible position 11 shows
        // 10, and a header position is clamped to 0.
        view.getCurrentNumText().setText(String.valueOf(Math.max(position + 1 - adapter.getHeaderCount(), 0)));
        view.getTotalNumText().setText(String.valueOf(total));
        // The to-top listener is set again on every scroll; a tap jumps to position 0 and hides
        // the group at once, without waiting for a scroll event.
        view.getToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                view.getFloatBtnLayout().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onOrderChange(String order) {
        // The new order is stored first because loadGoodsList reads this field for its query, and
        // the fixed order view is synced so both order views agree.
        this.order = order;
        view.getOrderView().setOrder(order);
        loadGoodsList(70002);
    }

    public void loadGoodsList(int type) {
        // Only type 70002 shows the loading view; any other type relies on the swipe layout's own
        // indicator, and endLoading stops both either way.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Example: with goodsQuery "cid=5" the path is "goods?cid=5&order=" followed by the
        // current order.
        ApiClient.get(view.getHostActivity(), "goods?" + goodsQuery() + "&order=" + order, new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // The list's views are gone when its page was destroyed meanwhile.
                if (view.getRecyclerView() == null) {
                    return;
                }
                endLoading();
                // total is kept for the float counter; a missing key reads as 0.
                total = json.optInt("total");
                List<GoodsNormalBean> goods = new ArrayList<>();
                JSONArray data = json.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    goods.add(new GoodsNormalBean(data.optJSONObject(i)));
                }
                // Without headers, null is passed as the picture, so the adapter shows none. With
                // headers, a missing category_image gives an empty string, which still keeps both
                // headers.
                adapter.setData(goods, withHeaders ? json.optString("category_image") : null, order);
                view.getErrorReloadLayout().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                endLoading();
                // On failure the adapter keeps its earlier goods; only the error layout is shown.
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Ends both kinds of loading, the loading view and the pull-to-refresh spinner, so it suits
     * either load type.
     */
    private void endLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
