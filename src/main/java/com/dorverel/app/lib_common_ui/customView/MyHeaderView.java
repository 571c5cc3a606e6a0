/*
 * Extends the classic pull-to-refresh header only to record each state the refresh layout moves it
 * into, so other code can poll the header for it.
 */
package com.dorverel.app.lib_common_ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * The pull-to-refresh header, which remembers the last refresh state it went into (null before
 * any).
 */
public class MyHeaderView extends ClassicsHeader {
    private RefreshState refreshState;

    public MyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // This runs after the superclass handling and is never cleared, so the field keeps the
        // last state until the next change.
        refreshState = newState;
    }

    public RefreshState getRefreshState() {
        return refreshState;
    }
}
