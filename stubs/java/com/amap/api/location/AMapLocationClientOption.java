package com.amap.api.location;

/**
 * Stand-in for AMap's location SDK (a device service): how the client locates.
 */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean onceLocation;

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
