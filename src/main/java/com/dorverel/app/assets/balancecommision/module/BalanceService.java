package com.dorverel.app.assets.balancecommision.module;

import android.content.Context;

import com.dorverel.app.assets.balancecommision.bean.BalanceAndCommisionInfoBean;
import com.dorverel.app.assets.balancecommision.bean.BalanceAndCommisionListBean;
import com.dorverel.app.assets.balancecommision.bean.TakeMoneyConfigBean;
import com.dorverel.app.assets.balancecommision.bean.TransferUserBean;
import com.dorverel.app.lib_common_ui.bean.PostBean;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.lib_network.RequestCenter;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * One page of the balance (style 1) or commission detail list, for a category code (empty for
     * all) and a month ("yyyy-MM", empty for all).
     */
    public void getBalanceCommisionList(int style, String page, String pageSize, String detailed_type, String date,
                                        OnLoadListener<BalanceAndCommisionListBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(style));
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("detailed_type", detailed_type);
        params.put("month", date);
        RequestCenter.post("/assets/list", params, BalanceAndCommisionListBean.class, listener);
    }

    /**
     * Converts that amount of available commission into balance.
     */
    public void transferToBalance(String amount, OnLoadListener<PostBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount);
        RequestCenter.post("/assets/transfer_balance", params, PostBean.class, listener);
    }

    /**
     * Looks up the user that a gift goes to by mobile number or user id.
     */
    public void searchUser(String keyword, OnLoadListener<TransferUserBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        RequestCenter.post("/assets/search_user", params, TransferUserBean.class, listener);
    }

    /**
     * Gives that amount of balance (type 1) or commission (type 2) to the user.
     */
    public void transfer(int type, String toUid, String amount, OnLoadListener<PostBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("to_uid", toUid);
        params.put("amount", amount);
        RequestCenter.post("/assets/transfer", params, PostBean.class, listener);
    }
}
