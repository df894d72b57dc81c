/*
 * Page view provider for a ConvenientBanner whose items are plain image URL strings. createView
 * inflates the page and finds its ImageView; UpdateUI loads the URL directly into it and routes
 * taps, with the page position, to the listener passed to setListener.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

public class XbtjBannerHolder implements Holder<String> {
    private ImageView imageView;// BannerItem 图像 ImageView
    private View itemView;// Item 视图
    private XbtjBannerClickListener listener;// BannerItem 点击事件回调接口

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_banner_xbtj);// 初始化图片控件
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String imageUrl) {
        // A new handler per update keeps the reported position in step with the bound page;
        // setListener has to precede any tap, as listener is used unchecked.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                listener.onItemClick(v, position);
            }
        });
        // 设置 Banner 每项图片
        ImageLoader.load(context, imageUrl, imageView);
    }

    // 点击事件设置接口
    public void setListener(XbtjBannerClickListener listener) {
        this.listener = listener;
    }

    //点击事件回调接口
    public interface XbtjBannerClickListener {
        public void onItemClick(View v, int pos);
    }

}
