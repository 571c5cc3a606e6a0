/*
 * Opens at route "/assets/capitalcommisiondetaillist" and shows the balance or commission detail
 * list. It passes the launch JSON from its data field to the fragment.
 */
package com.dorverel.app.assets.balancecommision.detail;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;

@Route(path = "/assets/capitalcommisiondetaillist")
public class BalanceCommisionDetailListActivity extends NewBaseActivity {
    /**
     * Injected from the intent extra "data": {"type":1} balance, {"type":2} commission.
     */
    @Autowired
    String data;

    @Override
    protected Fragment getReplaceFragement() {
        // BanlaceFragment launches this screen with {"type":1}. Without the extra, the fragment
        // gets null.
        return BalanceCommisionDetailListFragment.getInstance(data);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
    }
}
