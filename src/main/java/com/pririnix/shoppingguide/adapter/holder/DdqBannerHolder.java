/*
 * Supplies a page view for a ConvenientBanner carousel of DdqBannerBean items. The banner calls
 * createView to inflate the page and find its ImageView, then UpdateUI per item to load the bean's
 * URL and wire a tap handler that passes the view and page position to the listener given to
 * setListener.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.model.DdqBannerBean;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

public class DdqBannerHolder implements Holder<DdqBannerBean> {
    private ImageView imageView;// BannerItem 图像 ImageView
    private View itemView;// Item 视图
    private DdqBannerClickListener listener;// BannerItem 点击事件回调接口

    @Override
    public View createView(Context context) {
        // With a null parent, the layout root's own layout attributes are not applied; UpdateUI
        // uses the image view found here, so createView must run first.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_new_banner);// 初始化图片控件
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, DdqBannerBean ddqBannerBean) {
        // Each update installs a new handler capturing this position; setListener must come before
        // the first tap, as listener is called without a check.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                listener.onItemClick(v, position);
            }
        });
        // 设置 Banner 每项图片
        ImageLoader.load(context, ddqBannerBean.getUrl(), imageView);
    }

    // 点击事件设置接口
    public void setListener(DdqBannerClickListener listener) {
        this.listener = listener;
    }

    //点击事件回调接口
    public interface DdqBannerClickListener {
        public void onItemClick(View v, int pos);
    }

}
