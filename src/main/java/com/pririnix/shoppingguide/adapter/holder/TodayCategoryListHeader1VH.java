/*
 * Shows an optional image at the head of a category list. bindImage stores the URL and, if it is
 * non-empty, makes the ImageView visible and loads it through ImageLoader; a null or empty URL
 * hides the view so it takes no space.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

/**
 * 用于今日上新栏目列表的 VH 控制器
 */

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;// 上新推荐图
    private String imageUrl;// 上新图片地址
    private Activity activity;
    private Context context;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // Images load with the application context rather than the activity; the activity is kept
        // but not read in this class.
        context = activity.getApplicationContext();
    }

    /**
     * 绑定图片
     */
    public void bindImage(String url) {
        imageUrl = url;
        // 加载图片
        if (imageUrl != null && !imageUrl.equals("")) {
            // 显示图片
            toCategoryDesc.setVisibility(View.VISIBLE);
            ImageLoader.load(context, imageUrl, toCategoryDesc);
        } else {
            // 隐藏图片
            toCategoryDesc.setVisibility(View.GONE);
        }
    }
}
