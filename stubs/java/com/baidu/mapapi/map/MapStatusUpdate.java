package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's MapStatusUpdate (a change of centre and/or zoom), written from the app's callers. */
public class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus apply(MapStatus current) {
        return new MapStatus(change.target != null ? change.target : current.target,
                Float.isNaN(change.zoom) ? current.zoom : change.zoom);
    }
}
