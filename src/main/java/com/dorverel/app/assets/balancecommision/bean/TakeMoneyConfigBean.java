package com.dorverel.app.assets.balancecommision.bean;

/**
 * The withdrawal config: whether commission may be withdrawn ("1") and after how many days of
 * settlement.
 */
public class TakeMoneyConfigBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String commission_withdrawal_set;
        private int commission_exchange_day;

        public String getCommission_withdrawal_set() {
            return commission_withdrawal_set;
        }

        public int getCommission_exchange_day() {
            return commission_exchange_day;
        }
    }
}
