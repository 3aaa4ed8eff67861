package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation, written from the app's callers.
 * A fix at the place named by the System properties clickcat.location.lat / clickcat.location.lng
 * (default Tiananmen, Beijing), accuracy 30 m.
 */
public class BDLocation {
    public double getLatitude() {
        return Double.parseDouble(System.getProperty("clickcat.location.lat", "39.9087"));
    }

    public double getLongitude() {
        return Double.parseDouble(System.getProperty("clickcat.location.lng", "116.3975"));
    }

    public float getRadius() {
        return 30f;
    }
}
