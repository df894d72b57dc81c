/*
 * The actions the personal page hands to its presenter, from first setup to the update check.
 */
package com.pririnix.shoppingguide.presenter.fragment.contract;

public interface PersonalPresenterApi {
    void initData();

    void openPage(int code);

    void openTradePage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}
