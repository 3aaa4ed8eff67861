package net.solroto.clickcat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

/**
 * One-shot position request through the Baidu location SDK (here its stand-in, which gives a
 * fixed position); the result comes to the callback on the main thread.
 */
public class BaiduLocationUtils {

    private static BaiduLocationUtils single;

    public interface LocationCallBck {
        void onSuccess(double longitude, double latitude, String city, BDLocation location);

        void onFail();
    }

    public static BaiduLocationUtils getInstence(Context context) {
        if (single == null) {
            single = new BaiduLocationUtils();
        }
        return single;
    }

    public void requestLocation(final LocationCallBck callBck) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = new BDLocation();
                // the stand-in SDK does no reverse geocoding, so the city is not known here
                callBck.onSuccess(location.getLongitude(), location.getLatitude(), "", location);
            }
        });
    }
}
