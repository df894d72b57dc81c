/*
 * Backs the goods grid. When a category picture is set, position 0 is the picture header, position
 * 1 is the order header and every later position is one goods item; with no picture there are no
 * headers at all. setData replaces the goods, picture and order in one step and redraws. Each
 * position's view type then decides which holder is made and how it is bound.
 */
package com.pririnix.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.pririnix.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.pririnix.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.pririnix.shoppingguide.model.GoodsNormalBean;
import com.pririnix.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的适配器：分类列表先有两个头部（分类图片、排序），然后是 Grid 单品
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types equal their positions (0 and 1), which lets getItemViewType return the position
     * itself for a header.
     */
    private static final int TYPE_HEADER1 = 0;
    private static final int TYPE_HEADER2 = 1;
    private static final int TYPE_GOODS = 2;

    private final Activity activity;
    private final GoodsListOrderByView.OnOrderChangeListener orderListener;
    private final List<GoodsNormalBean> goodsList = new ArrayList<>();
    /**
     * The category's picture; null in a list without headers.
     */
    private String categoryImage;
    private String order;

    public GoodsListAdapter(Activity activity, GoodsListOrderByView.OnOrderChangeListener orderListener) {
        this.activity = activity;
        this.orderListener = orderListener;
    }

    public void setData(List<GoodsNormalBean> goods, String categoryImage, String order) {
        goodsList.clear();
        goodsList.addAll(goods);
        this.categoryImage = categoryImage;
        this.order = order;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        // A null picture means no headers; any non-null value, an empty string included, gives
        // both.
        return categoryImage == null ? 0 : 2;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with headers: position 0 gives TYPE_HEADER1, 1 gives TYPE_HEADER2 and 5 gives
        // TYPE_GOODS; without headers every position is goods.
        return position < getHeaderCount() ? position : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_HEADER1) {
            return new TodayCategoryListHeader1VH(inflater.inflate(R.layout.item_today_category_header1, parent, false), activity);
        } else if (viewType == TYPE_HEADER2) {
            return new TodayCategoryListHeader2VH(inflater.inflate(R.layout.item_today_category_header2, parent, false), activity);
        }
        return new SnapUpGoodsListGridVH(inflater.inflate(R.layout.item_goods_grid, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class here, and goods positions are shifted by the header
        // count: with headers, position 2 binds goods item 0 and passes index 0.
        if (holder instanceof TodayCategoryListHeader1VH) {
            ((TodayCategoryListHeader1VH) holder).bindImage(categoryImage);
        } else if (holder instanceof TodayCategoryListHeader2VH) {
            TodayCategoryListHeader2VH header2 = (TodayCategoryListHeader2VH) holder;
            header2.showOrderView();
            // The header's order view gets the current order and the same listener the adapter was
            // built with, so a change picked there reaches the presenter.
            header2.orderView.setOrder(order);
            header2.orderView.setOnOrderChangeListener(orderListener);
        } else {
            ((SnapUpGoodsListGridVH) holder).bindData(goodsList.get(position - getHeaderCount()), position - getHeaderCount());
        }
    }
}
