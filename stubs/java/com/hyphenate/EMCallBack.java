package com.hyphenate;

/** Stand-in for the Hyphenate (Easemob) SDK's EMCallBack, written from the app's callers. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
