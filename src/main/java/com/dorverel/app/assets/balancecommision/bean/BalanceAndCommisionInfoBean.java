/*
 * Holds the balance and commission amounts parsed from the info reply.
 */
package com.dorverel.app.assets.balancecommision.bean;

/**
 * The signed-in user's balance (credit2) and commission amounts, as the server formats them.
 */
public class BalanceAndCommisionInfoBean {
    /**
     * Null when the reply has no data object; BanlaceFragment checks for this before reading
     * credit2.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Kept as strings and shown as they arrive, so the app does no number parsing or rounding.
         */
        private String credit2;
        private String commission_valid_amount;
        private String commission_wait_amount;

        public String getCredit2() {
            return credit2;
        }

        public String getCommission_valid_amount() {
            return commission_valid_amount;
        }

        public String getCommission_wait_amount() {
            return commission_wait_amount;
        }
    }
}
