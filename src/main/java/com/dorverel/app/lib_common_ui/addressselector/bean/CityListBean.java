/*
 * A city with code, name and province, filled through setters and seen by the choosers only
 * through its name.
 */
package com.dorverel.app.lib_common_ui.addressselector.bean;

import com.dorverel.app.lib_common_ui.addressselector.CityInterface;

public class CityListBean implements CityInterface {
    private String code;
    private String name;
    private String province;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String getCityName() {
        // Returns null until setName has run.
        return name;
    }
}
