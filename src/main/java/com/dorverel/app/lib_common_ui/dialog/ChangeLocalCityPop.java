/*
 * Shows a centred popup that asks whether to switch to a given city. The single instance keeps at
 * most one popup open and calls the registered listener only on confirm. The listener is read when
 * the button is tapped, not when the popup opens, so setting it later still counts.
 */
package com.dorverel.app.lib_common_ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorverel.app.R;

/**
 * Offers to switch to the located city. One shared instance; confirming hands the city to the
 * listener set last.
 */
public class ChangeLocalCityPop {
    private static final ChangeLocalCityPop INSTANCE = new ChangeLocalCityPop();
    private SureChangeCityListener sureChangeCityListener;
    private PopupWindow popupWindow;

    public static ChangeLocalCityPop getInstance() {
        return INSTANCE;
    }

    public void setSureChangeCityListener(SureChangeCityListener listener) {
        sureChangeCityListener = listener;
    }

    public void showPop(Context context, View parent, String city) {
        // A new popup replaces any that is still showing, so repeated calls never stack two.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_change_city, null);
        ((TextView) view.findViewById(R.id.city_tip)).setText("定位到您在" + city + "，是否切换？");
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.city_cancel).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.city_sure).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Cancel and outside dismissal report nothing; with no listener set, confirming only
            // closes the popup.
            if (sureChangeCityListener != null) {
                sureChangeCityListener.changeCity(city);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public interface SureChangeCityListener {
        void changeCity(String city);
    }
}
