package com.dorverel.app.lib_common_ui.addressselector;

/**
 * A city as the city choosers and the 11001 "city changed" event carry it.
 */
public interface CityInterface {
    String getCityName();
}
