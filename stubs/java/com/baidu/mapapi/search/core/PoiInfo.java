package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu search SDK's PoiInfo (one found place), written from the app's callers. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
