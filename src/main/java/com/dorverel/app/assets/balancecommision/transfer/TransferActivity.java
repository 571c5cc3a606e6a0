/*
 * Hosts the transfer page at "/assets/transfer": once NewBaseActivity has injected the data extra,
 * it hands that JSON string unread to a new TransferFragment, which parses the type itself.
 */
package com.dorverel.app.assets.balancecommision.transfer;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;

@Route(path = "/assets/transfer")
public class TransferActivity extends NewBaseActivity {
    /**
     * Injected from the intent extra "data": {"type":1} for balance, {"type":2} for commission.
     */
    @Autowired
    String data;

    @Override
    protected Fragment getReplaceFragement() {
        // NewBaseActivity injects before it calls this, so data is already set here, though it may
        // be null.
        return TransferFragment.getInstance(data);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
    }
}
