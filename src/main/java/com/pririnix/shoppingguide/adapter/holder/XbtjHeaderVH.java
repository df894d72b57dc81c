/*
 * Header row that shows a ConvenientBanner carousel of image URLs. The constructor finds the
 * banner in the item view; bindImages sets looping and the dot indicator by page count and hands
 * the URLs to setPages, whose creator builds one XbtjBannerHolder per page.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app739444.R;

import java.util.List;

/**
 * Xbtj 列表头部横幅的 VH 控制器
 */

public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    /**
     * Static, so all headers share one reference, and each new XbtjHeaderVH overwrites it with its
     * own banner; bindImages acts on whichever was constructed last.
     */
    public static ConvenientBanner banner;// Banner
    private List<String> imageUrls;// Banner 图片链接
    private Activity activity;
    private Context context;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * 加载横幅
     */
    public void bindImages(List<String> urls) {
        // urls must be non-null; an empty list skips all setup and leaves the banner as it was,
        // two or more pages loop with centered dots, and a single page does not loop and gets no
        // indicator set here.
        imageUrls = urls;
        // Banner 展示图片
        if (imageUrls.size() > 0) {
            // 设置 Banner 样式
            if (imageUrls.size() > 1) {
                // 设置可循环播放
                banner.setCanLoop(true);
                // 设置小圆点位置和样式
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                // 设置不可循环播放
                banner.setCanLoop(false);
            }
            // 加载图片
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return createBannerHolder();
                }

                public XbtjBannerHolder createBannerHolder() {
                    XbtjBannerHolder holder = new XbtjBannerHolder();
                    // The listener body is empty, so taps on banner pages have no effect.
                    holder.setListener(new XbtjBannerHolder.XbtjBannerClickListener() {
                        @Override
                        public void onItemClick(View v, int pos) {

                        }
                    });
                    return holder;
                }
            }, imageUrls);
        }
    }
}
