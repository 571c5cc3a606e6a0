/*
 * Routed at /mall/myorder, the page shows one AllOrderFragment and hands it the injected data
 * string unchanged.
 */
package com.dorverel.app.mall.base.myorder.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;
import com.dorverel.app.mall.base.myorder.fragment.AllOrderFragment;

@Route(path = "/mall/myorder")
public class MyOrderActivity extends NewBaseActivity {
    /**
     * Injected from the intent extra "data", e.g. {"order_status":0}.
     */
    @Autowired
    String data;

    @Override
    protected Fragment getReplaceFragement() {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        // Passed on unparsed; if the intent had no "data" extra it is null here, and the fragment
        // gets a null argument.
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
    }
}
