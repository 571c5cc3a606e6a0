/*
 * Builds a focusable PopupWindow through its Builder: create inflates the layout at the given
 * size, hands the inflated view to the optional ViewInterface so the caller can wire it, and keeps
 * the hosting Activity. showAtLocation dims that activity's window to the chosen level, and any
 * dismissal sets it back to fully opaque.
 */
package com.dorverel.app.lib_common_ui.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout; while it shows, the window behind is dimmed to the
 * background level (1 none, 0 black).
 */
public class CommonPopupWindow extends PopupWindow {
    private final Activity activity;
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder) {
        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        super(LayoutInflater.from(builder.context).inflate(builder.layoutResId, null), builder.width, builder.height, true);
        // The builder's context must be an Activity, because its window alpha is changed.
        activity = (Activity) builder.context;
        backGroundLevel = builder.backGroundLevel;
        // Setting a background drawable, here fully transparent, lets a touch outside dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        if (builder.viewInterface != null) {
            builder.viewInterface.getChildView(getContentView(), builder.layoutResId);
        }
        // Restores alpha 1 on every dismiss, however the popup is closed.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show method dims; showAsDropDown is not overridden and leaves the window as it
        // is.
        setWindowAlpha(backGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        /**
         * Defaults to 1, which means no dimming.
         */
        private float backGroundLevel = 1f;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            backGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            viewInterface = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
