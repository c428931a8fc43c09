package com.amap.api.location;

/**
 * Stand-in for an AMap location result (see AMapLocationClient, a plain stand-in). Error code 0
 * means a fix; the stand-in client only ever reports no fix, so the address parts stay empty.
 */
public class AMapLocation {

    /** No fix could be had (no GPS, Wi-Fi or cell information). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getFloor() {
        return "";
    }

    public String getPoiName() {
        return "";
    }

    public String getAddress() {
        return "";
    }
}
