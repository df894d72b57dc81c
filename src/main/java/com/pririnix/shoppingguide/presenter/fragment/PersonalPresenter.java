/*
 * Runs the personal page's actions for its view: it shows the logo, cache size and version name,
 * opens server pages and the share chooser, clears the cache folder and checks for a newer
 * version. Every action reaches Android through view.getHostActivity(). packageInfo is shared by
 * the version name display and the update check.
 */
package com.pririnix.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.presenter.fragment.contract.PersonalPresenterApi;
import com.pririnix.shoppingguide.ui.fragment.view.PersonalView;
import com.pririnix.shoppingguide.util.http.ApiClient;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * 个人中心：缓存大小与清除、分享、版本更新，以及各页面入口
 */
public class PersonalPresenter implements PersonalPresenterApi {
    private final PersonalView view;

    public PersonalPresenter(PersonalView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        view.getTopLogo().setImageResource(R.drawable.ic_logo);
        showCacheSize();
        view.getVersionNameText().setText(packageInfo().versionName);
    }

    /**
     * The cache folder is where ImageLoader keeps its pictures.
     */
    private void showCacheSize() {
        long size = 0;
        // Only the direct entries of the cache folder are summed by their length; files inside
        // subfolders are not walked.
        for (File file : view.getHostActivity().getCacheDir().listFiles()) {
            size += file.length();
        }
        // Below 1 MB the size shows in KB, otherwise in MB, with one decimal and a dot: 1536 bytes
        // gives 1.5KB, and 3145728 gives 3.0MB.
        view.getCacheSizeText().setText(size < 1024 * 1024
                ? String.format(Locale.US, "%.1fKB", size / 1024.0)
                : String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0));
    }

    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            // Flag 0 asks for the basic package info only. The app's own package always exists, so
            // the checked NameNotFoundException is turned into an unchecked error.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void openPage(int code) {
        // Example: code 3 opens the address ApiClient.url builds for "page/3"; openTradePage
        // builds its address the same way.
        openUrl(ApiClient.url(view.getHostActivity(), "page/" + code));
    }

    @Override
    public void openTradePage(int code) {
        openUrl(ApiClient.url(view.getHostActivity(), "page/" + code));
    }

    private void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void clearCache() {
        for (File file : view.getHostActivity().getCacheDir().listFiles()) {
            // Only direct entries are deleted and delete's result is ignored; the size shown is
            // then recounted from what is left.
            file.delete();
        }
        showCacheSize();
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // share_text is formatted with the app name and the download address, in that order.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                activity.getString(R.string.app_name), ApiClient.url(activity, "download")));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.personal_share)));
    }

    /**
     * A newer version gives a dialog that opens its download address; otherwise a message.
     */
    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        ApiClient.get(activity, "version", new ApiClient.Callback() {
            @Override
            public void onSuccess(final JSONObject json) {
                // The server's code is compared with this build's versionCode. An equal or lower
                // code, or a missing code read as 0, counts as up to date.
                if (json.optInt("code") <= packageInfo().versionCode) {
                    Toast.makeText(activity, R.string.update_newest, Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.update_found, json.optString("name")))
                        .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // json is final, so the download address is read from this answer
                                // when the button is tapped.
                                openUrl(json.optString("download"));
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request only shows a message.
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
