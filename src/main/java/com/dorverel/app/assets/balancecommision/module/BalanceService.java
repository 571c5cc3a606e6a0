package com.dorverel.app.assets.balancecommision.module;

import android.content.Context;

import com.dorverel.app.assets.balancecommision.bean.BalanceAndCommisionInfoBean;
import com.dorverel.app.assets.balancecommision.bean.TakeMoneyConfigBean;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.lib_network.RequestCenter;

/**
 * The balance and commission requests of the signed-in user.
 */
public class BalanceService {
    private static final BalanceService INSTANCE = new BalanceService();

    public static BalanceService getInstance(Context context) {
        return INSTANCE;
    }

    public void getTakeMoneyConfig(OnLoadListener<TakeMoneyConfigBean> listener) {
        RequestCenter.post("/assets/take_money_config", null, TakeMoneyConfigBean.class, listener);
    }

    public void getCommisionInfo(OnLoadListener<BalanceAndCommisionInfoBean> listener) {
        RequestCenter.post("/assets/info", null, BalanceAndCommisionInfoBean.class, listener);
    }
}
