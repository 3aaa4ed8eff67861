/*
 * Both methods log under TAG; String.valueOf turns a null message into the text "null" instead of
 * failing.
 */
package net.solroto.clickcat.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtils {

    private static final String TAG = "clickcat";

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void printE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
