/*
 * Holds the user that BalanceService.searchUser finds: id, nickname and avatar, each null if the
 * reply omits it.
 */
package com.dorverel.app.assets.balancecommision.bean;

/**
 * The user that a gift goes to.
 */
public class TransferUserBean {
    /**
     * Null when the reply lacks a data object.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String nickname;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
