package com.alibaba.sdk.android.oss.model;

/** Stand-in for the Aliyun OSS SDK's OSSException (an upload failure), written from the app's callers. */
public class OSSException extends Exception {
    public OSSException(String message) {
        super(message);
    }
}
