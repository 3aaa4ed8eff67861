package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's OverlayOptions (something added to the map), written from the app's callers. */
public abstract class OverlayOptions {
}
