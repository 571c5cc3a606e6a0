package com.amap.api.location;

/**
 * Stand-in for AMap's location SDK (a device service): one fix; error code 0 when it succeeded.
 */
public class AMapLocation {
    private final String city;
    private final String cityCode;
    private final String province;
    private final int errorCode;

    AMapLocation(String city, String cityCode, String province, int errorCode) {
        this.city = city;
        this.cityCode = cityCode;
        this.province = province;
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
