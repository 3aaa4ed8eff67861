/*
 * onStartCommand reads the url, starts an asynchronous GET and returns at once. The response is
 * streamed to Config.APP_FILE_NAME in getFilesDir(), overwriting any earlier file of that name.
 * Every outcome ends in finish, which shows a toast on the main thread and calls stopSelf for that
 * startId. Because stopSelf(startId) does nothing once a newer start has arrived, an earlier
 * download finishing cannot stop a later one.
 */
package net.solroto.clickcat.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.solroto.clickcat.inter.Config;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's APK (Intent extra SERVICRINTENTURL) into the app's files dir as
 * clickcat.apk, tells the user how it went and stops.
 */
public class DownloadAppService extends Service {

    public static final String serviceName = DownloadAppService.class.getName();
    public static final String SERVICRINTENTURL = "url";
    public static final String SERVACESHARENAME = "shareName";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra(SERVICRINTENTURL);
        // With no intent or no url there is nothing to fetch, so this start is stopped at once.
        if (url == null) {
            stopSelf(startId);
            // START_NOT_STICKY: the system does not restart the service for this command if the
            // process is killed.
            return START_NOT_STICKY;
        }
        final File apk = new File(getFilesDir(), Config.APP_FILE_NAME);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(startId, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is turned into an IOException so it takes the same
                        // failure path as a read or write error.
                        throw new IOException("HTTP " + response.code());
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the body.
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                    out.close();
                    finish(startId, "下载完成");
                } catch (IOException e) {
                    finish(startId, "下载失败");
                } finally {
                    // Runs on every path, including the exception thrown for a bad status.
                    response.close();
                }
            }
        });
        return START_NOT_STICKY;
    }

    private void finish(final int startId, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DownloadAppService.this, message, Toast.LENGTH_SHORT).show();
                stopSelf(startId);
            }
        });
    }
}
