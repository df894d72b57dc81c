/*
 * Each get call starts its own thread. The thread reads the body through read, parses it as one
 * JSON object, and posts either the object or the exception to the main thread's handler.
 * ImageLoader also calls read directly; read blocks its caller.
 */
package com.pririnix.shoppingguide.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app739444.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reaches the app's server, whose address is the string api_base_url: a GET on a background
 * thread, its JSON or its failure handed back on the main thread.
 */
public class ApiClient {
    /**
     * Bound to the main looper, so both callbacks run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(JSONObject json);

        void onFailure(Exception e);
    }

    /**
     * The path is appended exactly as given, with no separator added between it and the base.
     */
    public static String url(Context context, String path) {
        return context.getString(R.string.api_base_url) + path;
    }

    /**
     * Returns at once; later the callback gets exactly one of its two calls.
     */
    public static void get(Context context, String path, final Callback callback) {
        final String address = url(context, path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The body is decoded as UTF-8 and must be a JSON object. A top-level array or
                    // broken text throws here and reaches onFailure, just as a network error does.
                    final JSONObject json = new JSONObject(new String(read(address), "UTF-8"));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(json);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The body of a GET on the address; an answer other than 200 is an IOException.
     */
    public static byte[] read(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting and reading each get five seconds; a timeout is thrown as an IOException
        // subclass and reaches the caller.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any other status, such as 404 or 500, fails before the body is read.
                throw new IOException(address + " answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
