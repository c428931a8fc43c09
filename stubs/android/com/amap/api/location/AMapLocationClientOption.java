package com.amap.api.location;

/**
 * Stand-in for the AMap location options (see AMapLocationClient, a plain stand-in): it keeps what
 * the code sets; with no location device they change nothing.
 */
public class AMapLocationClientOption {

    /** Stand-in for the option's location mode, with the value the code names. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress;
    private boolean onceLocation;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }
}
