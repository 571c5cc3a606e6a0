/*
 * Carries the default config as one data object, which DefaultConfigUtil keeps and reads through
 * these getters.
 */
package com.dorverel.app.lib_base.bean;

/**
 * The app's default config from the server: the commission's name and tip, the transfer and
 * conversion switches ("1" on) and the points currency.
 */
public class DefaultConfigBean {
    /**
     * Null when the answer has no data, which DefaultConfigUtil turns into null for every setting.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String commission_name;
        private String commission_name_tip;
        /**
         * The switches are strings, "1" for on, not booleans.
         */
        private String commission_transfer_set;
        private String commission_to_balance_set;
        /**
         * Only the points currency's name is kept.
         */
        private IntegralBean integral;

        public String getCommission_name() {
            return commission_name;
        }

        public String getCommission_name_tip() {
            return commission_name_tip;
        }

        public String getCommission_transfer_set() {
            return commission_transfer_set;
        }

        public String getCommission_to_balance_set() {
            return commission_to_balance_set;
        }

        public IntegralBean getIntegral() {
            return integral;
        }

        public static class IntegralBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
