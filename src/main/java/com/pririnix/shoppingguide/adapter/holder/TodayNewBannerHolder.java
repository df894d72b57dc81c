/*
 * Page view provider for a ConvenientBanner of TodayNewBannerBean items. createView inflates the
 * page and finds its ImageView, UpdateUI loads the bean's getImage URL into it, and taps go to the
 * TodayNewClickListener set through setListener together with the page position.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.model.TodayNewBannerBean;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

/**
 * 今日上新的横幅的 VH 控制器
 */

public class TodayNewBannerHolder implements Holder<TodayNewBannerBean> {
    private ImageView imageView;// BannerItem 图像 ImageView
    private View itemView;// Item 视图
    private TodayNewClickListener listener;// BannerItem 点击事件回调接口

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_new_banner);// 初始化图片控件
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, TodayNewBannerBean todayBannerBean) {
        // The handler is replaced on every update and captures this position; listener is called
        // without a null check, so setListener must be called before the first tap.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                listener.onItemClick(v, position);
            }
        });
        // 设置 Banner 每项图片
        ImageLoader.load(context, todayBannerBean.getImage(), imageView);
    }

    // 点击事件设置接口
    public void setListener(TodayNewClickListener listener) {
        this.listener = listener;
    }

    //点击事件回调接口
    public interface TodayNewClickListener {
        public void onItemClick(View v, int pos);
    }

}
