package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch, written from the app's callers. No network: the
 * known places are those in the System property clickcat.location.places, entries
 * "name|address|lat|lng" separated by ";" (default one place built from clickcat.location.address,
 * .lat and .lng). searchInCity answers, on the main thread, with every place whose name or
 * address contains the keyword or whose name the keyword contains; the city is not checked.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Answers still on their way are no longer delivered. */
    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        String places = System.getProperty("clickcat.location.places",
                "天安门广场|" + System.getProperty("clickcat.location.address", "北京市东城区东长安街")
                        + "|" + System.getProperty("clickcat.location.lat", "39.9087")
                        + "|" + System.getProperty("clickcat.location.lng", "116.3975"));
        final List<PoiInfo> found = new ArrayList<>();
        for (String place : keyword.isEmpty() ? new String[0] : places.split(";")) {
            String[] f = place.split("\\|");
            if (f.length < 4) {
                continue;
            }
            if (f[0].contains(keyword) || f[1].contains(keyword) || keyword.contains(f[0])) {
                PoiInfo info = new PoiInfo();
                info.name = f[0];
                info.address = f[1];
                info.location = new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
                found.add(info);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found));
                }
            }
        });
        return true;
    }
}
