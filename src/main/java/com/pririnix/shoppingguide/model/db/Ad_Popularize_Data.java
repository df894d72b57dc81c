/*
 * Holds one banner picture's address as img_url, fixed at construction and only readable through
 * its getter.
 */
package com.pririnix.shoppingguide.model.db;

/**
 * 横幅一项：其图片地址
 */
public class Ad_Popularize_Data {
    private String img_url;

    public Ad_Popularize_Data(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
