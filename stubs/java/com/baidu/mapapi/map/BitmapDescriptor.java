package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's BitmapDescriptor (a marker image, here its resource id), written from the app's callers. */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public void recycle() {
    }
}
