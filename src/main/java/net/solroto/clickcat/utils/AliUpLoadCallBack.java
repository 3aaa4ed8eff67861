package net.solroto.clickcat.utils;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * Result of an AliyunUploadUtils upload, on the main thread. The file's public address is
 * RootPath + fileName.
 */
public interface AliUpLoadCallBack {

    void onSuccess(String RootPath, String bucket, String fileName);

    void onFailure(String objectKey, OSSException ossException);
}
