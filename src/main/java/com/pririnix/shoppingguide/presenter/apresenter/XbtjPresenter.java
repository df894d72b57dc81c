/*
 * Fills the Xbtj header's banner from the API's yesterday answer. The banner is reached through a
 * static field on XbtjHeaderVH, so that field must be set before loadYesterday is called, because
 * its context is read at once. That context must also be an Activity for the cast in the callback.
 */
package com.pririnix.shoppingguide.presenter.apresenter;

import android.app.Activity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pririnix.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.pririnix.shoppingguide.util.http.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Xbtj 列表
 */
public class XbtjPresenter {

    /**
     * Asks the API for yesterday's picks and shows their pictures in the Xbtj header's banner,
     * through a header holder on that banner (its layout's root). A failure leaves it as it was.
     */
    public static void loadYesterday() {
        final ConvenientBanner banner = XbtjHeaderVH.banner;
        ApiClient.get(banner.getContext(), "yesterday", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray data = json.optJSONArray("data");
                List<String> urls = new ArrayList<>();
                // The entries of data are read as strings, in order, and their order is the order
                // of the banner pictures.
                for (int i = 0; i < data.length(); i++) {
                    urls.add(data.optString(i));
                }
                new XbtjHeaderVH(banner, (Activity) banner.getContext()).bindImages(urls);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
