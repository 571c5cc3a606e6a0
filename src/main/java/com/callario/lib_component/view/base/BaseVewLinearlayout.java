package com.callario.lib_component.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.callario.lib_component.base.exception.ComponnentException;
import com.callario.lib_component.bean.base.BaseViewObject;

/**
 * A page component: a LinearLayout that shows the config bean it is given.
 */
public abstract class BaseVewLinearlayout extends LinearLayout {
    public BaseVewLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void updateView(BaseViewObject element) throws ComponnentException;
}
