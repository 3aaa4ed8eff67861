package org.haitao.common.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
