/*
 * Activity registered under an ARouter path. It receives a string through its injected data field
 * and passes it to TransferToBalanceFragment.getInstance to build the fragment it returns; data
 * stays null until the injector has run.
 */
package com.dorverel.app.assets.balancecommision.transfer;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;

@Route(path = "/assets/transferbalance")
public class TransferToBalanceActivity extends NewBaseActivity {

    @Autowired
    String data;

    @Override
    protected Fragment getReplaceFragement() {
        return TransferToBalanceFragment.getInstance(data);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }
}
