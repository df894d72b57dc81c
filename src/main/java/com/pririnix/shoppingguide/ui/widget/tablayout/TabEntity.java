/*
 * Holds the title a tab shows; it stays null until setTitle is called.
 */
package com.pririnix.shoppingguide.ui.widget.tablayout;

/**
 * 一个标签的数据
 */
public class TabEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
