package com.baidu.mapapi.search.geocode;

/** Stand-in for the Baidu search SDK's ReverseGeoCodeResult (the address of a coordinate), written from the app's callers. */
public class ReverseGeoCodeResult {
    private final String address;

    ReverseGeoCodeResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
