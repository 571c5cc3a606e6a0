package com.dorverel.app.mall.base.myorder.bean;

/**
 * One line to put in the cart again: the store, the SKU and how many.
 */
public class BatchGoodsBeanRequest {
    private int spid;
    private int sku_id;
    private int number;

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
