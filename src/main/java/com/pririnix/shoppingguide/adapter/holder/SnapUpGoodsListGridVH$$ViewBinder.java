/*
 * Connects the eight annotated view fields of SnapUpGoodsListGridVH to the views in its item
 * layout and releases them again. ButterKnife.bind on a grid holder runs bind, which looks up each
 * id in the source view, casts it to the field's type and stores it on the target; unbind sets the
 * same eight fields back to null. The ids here must match the @Bind annotations on the holder,
 * field for field.
 */
package com.pririnix.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;

public class SnapUpGoodsListGridVH$$ViewBinder<T extends SnapUpGoodsListGridVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted field text names
        // the field in that error; castView likewise reports a view of the wrong type, so a layout
        // change that drops or retypes any of these views fails at bind time rather than leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'");
        target.item_snap_recycler_image_goods_pic = finder.castView(view, R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'");
        target.item_snap_recycler_tv_goods_coupon = finder.castView(view, R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'");
        target.item_snap_recycler_linear_new_flag = finder.castView(view, R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_linear_video_tag, "field 'item_snap_recycler_linear_video_tag'");
        target.item_snap_recycler_linear_video_tag = finder.castView(view, R.id.item_snap_recycler_linear_video_tag, "field 'item_snap_recycler_linear_video_tag'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'");
        target.item_snap_recycler_tv_goods_name = finder.castView(view, R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'");
        target.item_snap_recycler_tv_goods_price = finder.castView(view, R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_rank, "field 'item_snap_recycler_rank'");
        target.item_snap_recycler_rank = finder.castView(view, R.id.item_snap_recycler_rank, "field 'item_snap_recycler_rank'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
        target.item_snap_recycler_tv_sale_num = finder.castView(view, R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
    }

    @Override
    public void unbind(T target) {
        // Clears every reference set in bind, so the holder stops pointing at the item views; the
        // fields stay null until bind runs again.
        target.item_snap_recycler_image_goods_pic = null;
        target.item_snap_recycler_tv_goods_coupon = null;
        target.item_snap_recycler_linear_new_flag = null;
        target.item_snap_recycler_linear_video_tag = null;
        target.item_snap_recycler_tv_goods_name = null;
        target.item_snap_recycler_tv_goods_price = null;
        target.item_snap_recycler_rank = null;
        target.item_snap_recycler_tv_sale_num = null;
    }

}
