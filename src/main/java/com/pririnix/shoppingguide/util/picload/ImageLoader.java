/*
 * A cached file is decoded at once on the caller's thread. Otherwise a new thread downloads the
 * bytes with ApiClient.read, writes the file, and posts the decode to the main thread.
 */
package com.pririnix.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.pririnix.shoppingguide.util.http.ApiClient;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Loads a picture into a view. It is fetched once into a file of the app's cache folder; a later
 * load of the same address reads that file. A failing address leaves the view as it was.
 */
public class ImageLoader {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void load(Context context, final String url, final ImageView imageView) {
        // A null or empty address returns before any file or thread is made.
        if (url == null || url.equals("")) {
            return;
        }
        // The name depends only on the address's hashCode, so the same address always finds the
        // same file.
        final File file = new File(context.getCacheDir(), Integer.toHexString(url.hashCode()) + ".img");
        if (file.exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = ApiClient.read(url);
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(bytes);
                    out.close();
                } catch (Exception e) {
                    // A failure posts nothing; a later load downloads again if no file was left
                    // behind.
                    return;
                }
                // Posted only after the file is written and closed, so the decode reads the whole
                // picture.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                    }
                });
            }
        }).start();
    }
}
