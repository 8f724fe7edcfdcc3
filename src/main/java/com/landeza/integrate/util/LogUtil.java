/*
 * Forwards messages to android.util.Log at debug, info, warn or error level, so all SDK output can
 * be filtered in logcat by one tag.
 */
package com.landeza.integrate.util;

import android.util.Log;

/**
 * 日志输出，统一使用一个TAG
 */
public class LogUtil {
    private static final String TAG = "ZYSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
