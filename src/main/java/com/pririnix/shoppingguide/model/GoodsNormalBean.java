/*
 * Copies one goods entry from a JSON object into fields at construction; the getters only read
 * them back.
 */
package com.pririnix.shoppingguide.model;

import org.json.JSONObject;

/**
 * 列表单品，取自接口的一条商品
 */
public class GoodsNormalBean {
    private String image;
    private double coupon_value;
    private int is_new;
    private int is_video;
    private String title;
    private double price;
    private String sell_num;
    private int is_tmall;

    /**
     * Every field uses an opt getter, so a missing or mistyped key gives a default instead of an
     * exception: an empty string for text, 0 for ints, and NaN for coupon_value and price.
     */
    public GoodsNormalBean(JSONObject json) {
        image = json.optString("image");
        coupon_value = json.optDouble("coupon_value");
        is_new = json.optInt("is_new");
        is_video = json.optInt("is_video");
        title = json.optString("title");
        price = json.optDouble("price");
        sell_num = json.optString("sell_num");
        is_tmall = json.optInt("is_tmall");
    }

    public String getImage() {
        return image;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_tmall() {
        return is_tmall;
    }
}
