/*
 * Header row that holds the list's GoodsListOrderByView sort control, found by id in the
 * constructor; showOrderView only sets that control visible.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 用于今日上新栏目列表的 VH 控制器
 */

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    public GoodsListOrderByView orderView;// 分类列表的排序
    private Activity activity;
    private Context context;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        // No field here carries @Bind, so orderView is assigned by the findViewById call below
        // instead.
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
        orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    /**
     * 显示排序
     */
    public void showOrderView() {
        orderView.setVisibility(View.VISIBLE);
    }
}
