package com.amap.api.location;

/** Stand-in for the AMap location callback (see AMapLocationClient, a plain stand-in). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
