/*
 * Filled through its setters and turned into JSON. With no getters, Gson reads the private fields
 * directly, so the field names are the JSON keys, e.g. order_no.
 */
package com.dorverel.app.mall.base.myorder.bean;

/**
 * What the refund form is opened with, as JSON.
 */
public class ApplyProtectParamsBean {
    private int id;
    private String order_no;
    private int order_status;
    private int order_type;
    /**
     * A String, unlike the int status fields, so it serializes quoted.
     */
    private String is_evaluate;
    private int refund_point;
    private int is_repeat;
    private String merchant_logo;
    private String merchant_name;
    /**
     * Kept as text, like pay_price in GoodsBean, so the amount is sent as given.
     */
    private String express_price;
    /**
     * Nests a whole GoodsBean, so its goods_list lines and their protect states travel inside
     * "goods".
     */
    private GoodsBean goods;

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setIs_evaluate(String is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public void setRefund_point(int refund_point) {
        this.refund_point = refund_point;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }
}
