/*
 * getInstance lazily creates one shared uploader holding an OkHttpClient and a main-thread
 * Handler; its context argument is not used. uploadPhoto builds an object key from a fresh UUID
 * and the file's extension, then PUTs the file asynchronously. It then posts either onSuccess with
 * ROOT_PATH, BUCKET and the key, or onFailure with the key and an OSSException that carries the
 * message.
 */
package net.solroto.clickcat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures to the object store: an HTTP PUT of the file to ROOT_PATH + object key. The
 * store's address is the System property clickcat.oss.endpoint (default
 * https://api.example:9010/oss/).
 */
public class AliyunUploadUtils {

    /**
     * Read once when the class loads; it must end with a slash, because the object key is appended
     * to it directly.
     */
    public static final String ROOT_PATH = System.getProperty("clickcat.oss.endpoint", "https://api.example:9010/oss/");
    public static final String BUCKET = "clickcat";

    private static AliyunUploadUtils single;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AliyunUploadUtils getInstance(Context context) {
        if (single == null) {
            single = new AliyunUploadUtils();
        }
        return single;
    }

    /**
     * Uploads the file at path under a new key "img/<uuid>.<ext>".
     */
    public void uploadPhoto(String path, final AliUpLoadCallBack callBack) {
        File file = new File(path);
        int dot = path.lastIndexOf('.');
        // The UUID loses its dashes (32 hex characters). The extension is kept only when the last
        // dot comes after the last slash: "/sdcard/a.png" gives ".png", while "/sd.card/photo" or
        // a path with no dot gives ".jpg".
        final String objectKey = "img/" + UUID.randomUUID().toString().replace("-", "")
                + (dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg");
        Request request = new Request.Builder().url(ROOT_PATH + objectKey)
                .put(RequestBody.create(MediaType.parse("image/*"), file)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(objectKey, "上传失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so the response is closed first to free the connection;
                // its status code is still available afterwards.
                response.close();
                if (!response.isSuccessful()) {
                    fail(objectKey, "上传失败：HTTP " + response.code());
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(ROOT_PATH, BUCKET, objectKey);
                    }
                });
            }

            // Shared by the network-failure path and the non-2xx path, so both report on the main
            // thread in the same shape.
            private void fail(final String key, final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(key, new OSSException(message));
                    }
                });
            }
        });
    }
}
