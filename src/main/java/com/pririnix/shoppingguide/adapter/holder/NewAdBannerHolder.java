/*
 * Builds the page views of a ConvenientBanner that pages through Ad_Popularize_Data entries.
 * createView inflates the page layout and keeps its ImageView; UpdateUI then loads the entry's
 * getImg_url image into it and installs a tap handler that forwards the view and page position to
 * the listener from setListener.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.model.db.Ad_Popularize_Data;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

/**
 * 今日上新的横幅的 VH 控制器
 */

public class NewAdBannerHolder implements Holder<Ad_Popularize_Data> {
    private ImageView imageView;// BannerItem 图像 ImageView
    private View itemView;// Item 视图
    private NewAdClickListener listener;// BannerItem 点击事件回调接口

    @Override
    public View createView(Context context) {
        // A null parent means the inflated root's own layout attributes are not applied; UpdateUI
        // relies on the image view found here, so createView must run first.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_new_banner);// 初始化图片控件
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data adPopularizeData) {
        // The handler is rebuilt on every update so a tap reports the position last bound;
        // listener must already be set when a tap arrives.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                listener.onItemClick(v, position);
            }
        });
        // 设置 Banner 每项图片
        ImageLoader.load(context, adPopularizeData.getImg_url(), imageView);
    }

    // 点击事件设置接口
    public void setListener(NewAdClickListener listener) {
        this.listener = listener;
    }

    //点击事件回调接口
    public interface NewAdClickListener {
        public void onItemClick(View v, int pos);
    }

}
