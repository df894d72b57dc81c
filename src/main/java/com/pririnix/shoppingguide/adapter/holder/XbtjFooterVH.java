/*
 * Footer row of a list that offers a button for loading the previous day's items. The constructor
 * sets full-width layout parameters on the item view and finds the yesterday area and button by
 * id; bindLoadButton wires the button to the static XbtjPresenter.loadYesterday.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.presenter.apresenter.XbtjPresenter;

/**
 * Xbtj 列表底部的 VH 控制器
 */

public class XbtjFooterVH extends RecyclerView.ViewHolder {
    /**
     * This footer's own views, so nothing outside its view tree keeps them.
     */
    public LinearLayout yesterdayLayout;
    public Button loadYesterdayButton;
    private Activity activity;
    private Context context;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
        // 底部宽度填满、高度自适应
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // New RecyclerView params replace whatever the inflated view carried, so the footer spans
        // the list's width even if it was inflated without a parent.
        itemView.setLayoutParams(layoutParams);
        // 昨日区域
        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        // 加载昨日按钮
        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    /**
     * 设置加载昨日按钮的点击事件
     */
    public void bindLoadButton() {
        // Each call installs a fresh listener in place of the last one; until it is called, taps
        // on the button do nothing.
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XbtjPresenter.loadYesterday();
            }
        });
    }
}
