/*
 * Sends messages to the Android log under one fixed tag, with v, d, i, w and e gated by a global
 * mutable flag that any caller can switch.
 */
package com.cyrelix.wecandeosdkplayer;

import android.util.Log;

public class Logger {
    public static boolean IS_DEBUG = true;
    private static final String TAG = "WECANDEO-EXOPLAYER";
    public static void v(String message) {
        if (IS_DEBUG)
            Log.v(TAG, message);
    }

    public static void d(String message) {
        if (IS_DEBUG)
            Log.d(TAG, message);
    }

    public static void i(String message) {
        if (IS_DEBUG)
            Log.i(TAG, message);
    }

    public static void w(String message) {
        if (IS_DEBUG)
            Log.w(TAG, message);
    }

    public static void e(String message) {
        if (IS_DEBUG)
            Log.e(TAG, message);
    }

    /**
     * Unlike the other methods it ignores IS_DEBUG and always logs, attaching the throwable's
     * stack trace.
     */
    public static void exception(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
