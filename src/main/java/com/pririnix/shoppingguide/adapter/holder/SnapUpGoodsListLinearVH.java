/*
 * Holds one list row of goods and fills it from a GoodsNormalBean: image, title, coupon, sales
 * count and price. The constructor binds the annotated views through ButterKnife; bindData is
 * called on each rebind and ignores its position argument.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.model.GoodsNormalBean;
import com.pririnix.shoppingguide.util.format.PriceUtil;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;// 商品图片
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;// 商品优惠券
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;// 新品Flag
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;// 商品名称
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;// 商品价格
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;// 商品售量

    private Context context;

    /**
     * Unlike the grid holder, no image size is computed here; the picture keeps the size its
     * layout gives it.
     */
    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(GoodsNormalBean normalGoods, int position) {
        // 商品图片
        ImageLoader.load(context, normalGoods.getImage(), item_snap_recycler_image_goods_pic);
        // 商品名称和新品flag
        if (normalGoods.getIs_tmall() == 0) {
            // When getIs_tmall() is 0 the title gets two full-width spaces and a tab in front and
            // the flag view is shown; this marker follows the is_tmall value, not is_new as in the
            // grid cell.
            item_snap_recycler_tv_goods_name.setText("　　\t" + normalGoods.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            // Any other value shows the bare title and hides the flag, so a recycled row drops the
            // previous item's prefix and marker.
            item_snap_recycler_tv_goods_name.setText(normalGoods.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        // 商品优惠券额度
        item_snap_recycler_tv_goods_coupon.setText(PriceUtil.format(normalGoods.getCoupon_value()));
        // 销量
        item_snap_recycler_tv_sale_num.setText(normalGoods.getSell_num());
        // 商品价格
        item_snap_recycler_tv_goods_price.setText(PriceUtil.format(normalGoods.getPrice()));
    }
}
