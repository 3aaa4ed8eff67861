package com.baidu.mapapi.search.geocode;

/** Stand-in for the Baidu search SDK's OnGetGeoCoderResultListener, written from the app's callers. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
