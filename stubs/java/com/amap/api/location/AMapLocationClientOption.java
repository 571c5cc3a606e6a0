package com.amap.api.location;

/**
 * Stand-in for AMap's location SDK (a device service): how the client locates. The stand-in
 * client always takes one fix from the last known location, so these settings change nothing.
 */
public class AMapLocationClientOption {
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setInterval(long interval) {
    }

    public void setOnceLocation(boolean once) {
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
