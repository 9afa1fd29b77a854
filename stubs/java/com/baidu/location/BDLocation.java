/* Stand-in for the Baidu location SDK (not served here): one fix, taken from the platform's location (WGS84). */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double latitude, longitude;

    BDLocation(Location location) {
        latitude = location == null ? 0 : location.getLatitude();
        longitude = location == null ? 0 : location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
