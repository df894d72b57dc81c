/*
 * Gives PersonalPresenter its host activity, used for resources, package info, the cache folder
 * and starting activities, along with the logo, cache size and version name views it fills.
 */
package com.pririnix.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人中心交给 PersonalPresenter 的视图
 */
public interface PersonalView {
    Activity getHostActivity();

    ImageView getTopLogo();

    TextView getCacheSizeText();

    TextView getVersionNameText();

    LinearLayout getVersionLayout();
}
