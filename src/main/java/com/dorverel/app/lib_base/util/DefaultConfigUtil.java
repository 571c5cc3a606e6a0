/*
 * Keeps the default config's data object in one shared instance and answers each setting from it;
 * setDefaultConfig replaces the object, and a null bean or one without data makes every getter
 * return null again.
 */
package com.dorverel.app.lib_base.util;

import com.dorverel.app.lib_base.bean.DefaultConfigBean;

/**
 * Holds the default config that the app loads at start. Until it arrives every getter answers
 * null.
 */
public class DefaultConfigUtil {
    /**
     * Created eagerly, so getDefaultConfigUtil returns this same object on every call.
     */
    private static final DefaultConfigUtil INSTANCE = new DefaultConfigUtil();
    private DefaultConfigBean.DataDTO data;

    public static DefaultConfigUtil getDefaultConfigUtil() {
        return INSTANCE;
    }

    public void setDefaultConfig(DefaultConfigBean bean) {
        // Keeps only the inner data; each later call overwrites it.
        data = bean == null ? null : bean.getData();
    }

    public String getCommissionName() {
        return data == null ? null : data.getCommission_name();
    }

    public String getCommissionNameTip() {
        return data == null ? null : data.getCommission_name_tip();
    }

    public String getCommissionTransferSet() {
        return data == null ? null : data.getCommission_transfer_set();
    }

    public String getCommissionToBalanceSet() {
        return data == null ? null : data.getCommission_to_balance_set();
    }

    public DefaultConfigBean.DataDTO.IntegralBean getIntegralBean() {
        return data == null ? null : data.getIntegral();
    }
}
