package com.dorverel.app.lib_common_ui.customView;

/**
 * The retry tap on an error view.
 */
public interface ErrorViewClickListener {
    void refreshClick();
}
