package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu search SDK's PoiIndoorResult (never produced here), written from the app's callers. */
public class PoiIndoorResult {
}
