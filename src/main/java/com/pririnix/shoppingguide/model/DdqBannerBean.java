/*
 * Holds one banner picture's address, set once in the constructor and only read after.
 */
package com.pririnix.shoppingguide.model;

/**
 * 横幅一项：其图片地址
 */
public class DdqBannerBean {
    private String url;

    public DdqBannerBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
