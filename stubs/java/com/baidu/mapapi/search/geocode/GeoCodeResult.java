package com.baidu.mapapi.search.geocode;

/** Stand-in for the Baidu search SDK's GeoCodeResult (address to coordinate; never produced here), written from the app's callers. */
public class GeoCodeResult {
}
