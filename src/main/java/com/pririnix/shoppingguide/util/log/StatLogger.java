/*
 * Writes debug lines under one fixed tag; the two-argument form joins tag and message with no
 * separator.
 */
package com.pririnix.shoppingguide.util.log;

import android.util.Log;

/**
 * 统计日志
 */
public class StatLogger {
    private static final String TAG = "StatLogger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + msg);
    }
}
