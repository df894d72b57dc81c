/*
 * Holds one grid cell of a goods list and fills it from a GoodsNormalBean. The constructor binds
 * the annotated views and computes a square image size once from the screen width; bindData
 * resizes the picture to that square, then writes rank, coupon, name, price and sales texts, loads
 * the image and toggles the new and video markers.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.model.GoodsNormalBean;
import com.pririnix.shoppingguide.util.dimen.DimenUtil;
import com.pririnix.shoppingguide.util.format.PriceUtil;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

/**
 * 列表 Grid 模式 单品 VH 控制器
 */

public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;// 商品图片
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;// 商品优惠券
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;// 新品Flag
    @Bind(R.id.item_snap_recycler_linear_video_tag)
    LinearLayout item_snap_recycler_linear_video_tag;// 视频标记
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;// 商品名称
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;// 商品价格
    @Bind(R.id.item_snap_recycler_rank)
    TextView item_snap_recycler_rank;// 排行
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;// 商品售量

    /**
     * Side in pixels of the square picture: half of the screen width after subtracting the
     * converted margin; for a 1080 px screen and a 0 px margin it is 540.
     */
    private int imageSize;// 图片尺寸大小
    private Context context;

    public SnapUpGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);// 必须放在初始化视图代码块前面
        this.context = context;
        // 图片尺寸
        imageSize = (context.getResources().getDisplayMetrics().widthPixels - DimenUtil.dpToPx(this.context, 0.0)) / 2;
    }

    /**
     * position is the adapter position and is shown one-based as the rank, so position 0 displays
     * 1.
     */
    public void bindData(GoodsNormalBean normalGoods, int position) {
        // 重设图片高度为宽度
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams(); // 取控件当前的布局参数
        // The cast requires the picture's parent to be a RelativeLayout; setting both sides keeps
        // every cell the same square whatever the image's own size.
        linearParams.height = imageSize; // 控件的高强制设成图片宽度
        linearParams.width = imageSize; // 控件的宽强制设成图片宽度
        item_snap_recycler_image_goods_pic.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
        // 当前排行
        item_snap_recycler_rank.setText((position + 1) + "");
        // 商品图片
        ImageLoader.load(context, normalGoods.getImage(), item_snap_recycler_image_goods_pic);
        // 商品优惠券
        item_snap_recycler_tv_goods_coupon.setText(PriceUtil.format(normalGoods.getCoupon_value()));
        // 新品 Flag
        if (normalGoods.getIs_new() == 0) {
            // The new marker shows only when getIs_new() is 0; any other value hides it, and
            // setting both branches resets a recycled cell.
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        // The video tag shows only when getIs_video() is 1; both branches set visibility so a
        // reused cell never keeps the previous item's state.
        if (normalGoods.getIs_video() == 1) {
            item_snap_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        // 商品名称
        item_snap_recycler_tv_goods_name.setText(normalGoods.getTitle());
        // 商品价格
        item_snap_recycler_tv_goods_price.setText(PriceUtil.format(normalGoods.getPrice()));
        // 商品售量
        item_snap_recycler_tv_sale_num.setText(normalGoods.getSell_num());
    }
}
