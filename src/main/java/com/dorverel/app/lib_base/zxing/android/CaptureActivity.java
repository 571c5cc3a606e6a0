package com.dorverel.app.lib_base.zxing.android;

import android.os.Bundle;
import android.widget.TextView;

import com.dorverel.app.lib_base.activity.BaseActivity;

/**
 * The code scanner. Scanning needs the camera, a device that this build has no stand-in for, so
 * the screen only opens and says what it is for.
 */
public class CaptureActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("扫一扫");
        setContentView(text);
    }
}
