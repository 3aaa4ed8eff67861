package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask, written from the app's callers.
 * No Alipay client is present, so pay() never pays: it answers the result string of a payment
 * the user cancelled (resultStatus 6001). Only tests may set {@link #testResult} to another answer.
 */
public class PayTask {
    /** Answer of pay() set by tests only; null = cancelled (unpaid). */
    public static volatile String testResult;

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "15.8.11-standin";
    }

    /** Returns "resultStatus={..};memo={..};result={..}" as the Alipay client does. */
    public String pay(String orderInfo, boolean showLoading) {
        String r = testResult;
        return r != null ? r : "resultStatus={6001};memo={用户取消};result={}";
    }
}
