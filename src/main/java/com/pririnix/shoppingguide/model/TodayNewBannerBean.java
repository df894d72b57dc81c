/*
 * Holds one banner picture's address under image, set once in the constructor and only read after.
 */
package com.pririnix.shoppingguide.model;

/**
 * 横幅一项：其图片地址
 */
public class TodayNewBannerBean {
    private String image;

    public TodayNewBannerBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
