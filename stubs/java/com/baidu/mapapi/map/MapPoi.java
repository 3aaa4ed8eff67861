package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's MapPoi (a tapped map label), written from the app's callers. */
public class MapPoi {
}
