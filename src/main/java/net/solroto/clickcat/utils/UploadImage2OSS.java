/*
 * Compresses a local image and uploads the result to Aliyun OSS, then reports the outcome through
 * OnUploadImageListener. The compression callback starts the upload with the compressed file's
 * path. The upload callback turns success into a URL and failure into a message, and a null
 * listener silently drops the outcome.
 */
package net.solroto.clickcat.utils;

import android.app.Activity;

import com.alibaba.sdk.android.oss.model.OSSException;

import org.haitao.common.utils.BitmapUtis;

public class UploadImage2OSS {

    public interface OnUploadImageListener {
        void onSuccess(String url);

        void onFail(String msg);
    }

    public static void uploadImage(final Activity context, String imagePath, final OnUploadImageListener onUploadImageListener) {
        // 800 and 1080 are passed to the compressor as given, and the upload starts only from its
        // success callback.
        BitmapUtis.compress(imagePath, 800, 1080, new BitmapUtis.CompressCallback() {
            @Override
            public void onsucces(String s) {
                AliyunUploadUtils.getInstance(context).uploadPhoto(s, new AliUpLoadCallBack() {
                    @Override
                    public void onSuccess(String RootPath, String bucket, String fileName) {
                        if (onUploadImageListener != null) {
                            // The URL is RootPath followed directly by fileName, with no separator
                            // added; bucket is not used.
                            onUploadImageListener.onSuccess(RootPath + fileName);
                        }
                    }

                    @Override
                    public void onFailure(String objectKey, OSSException ossException) {
                        if (onUploadImageListener != null) {
                            onUploadImageListener.onFail(ossException.toString());
                        }
                    }
                });

            }

            @Override
            public void onfail() {
                if (onUploadImageListener != null) {
                    // A compression failure reports a fixed message, and no upload is attempted.
                    onUploadImageListener.onFail("图片压缩失败");
                }
            }
        });
    }
}
