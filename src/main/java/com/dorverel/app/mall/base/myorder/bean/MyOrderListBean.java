/*
 * Holds one page of the order list: data wraps the page number, the overall order count and the
 * orders. Each order carries its status and type codes, pay details, delivery and pick-up flags,
 * merchant and express fields, and nested deduction and goods objects.
 * MyOrderService.getMyOrderList passes this class to RequestCenter.post as the type of its reply.
 * Only order_status, send_status and take_status have setters, so they are the only order fields a
 * caller can change after the page is loaded.
 */
package com.dorverel.app.mall.base.myorder.bean;

import java.util.List;

/**
 * One page of the user's orders: the page, how many orders there are in all, and the orders.
 */
public class MyOrderListBean {
    /**
     * There is no setter, so callers only read this object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page;
        /**
         * Counts orders across all pages, not the size of list. For example, a total of 45 with a
         * page size of 10 means five pages, and the last one holds 5 orders.
         */
        private int total;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the list itself, not a copy, so a caller that changes it changes the page this
         * object holds.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * An order. order_status: 1 to pay, 2 to ship, 3 and 4 to receive, 5 done, 6 closed;
         * order_type: 3 group, 6 points, 7 crowdfunded group, 8 bargain, 9 presale, 10 deduction.
         */
        public static class ListBean {
            private int id;
            private String order_no;
            private String trade_id;
            /**
             * Read it against the codes in the class comment; for example, 2 means the order waits
             * to be shipped. It is the one int code with a setter, so it can be changed in place
             * on a loaded order.
             */
            private int order_status;
            /**
             * Only 3, 6, 7, 8, 9 and 10 are named in the class comment; other values get no
             * meaning here.
             */
            private int order_type;
            private int pay_type;
            private int pay_points;
            private int group_status;
            /**
             * Unlike the int codes, this and take_status are strings, so any check of them must
             * compare text.
             */
            private String send_status;
            private String take_status;
            private String is_evaluate;
            private int spid;
            private int is_self;
            private String info_url;
            private String merchant_name;
            private String merchant_logo;
            private String prefecture_url;
            private String express_no;
            /**
             * Money amounts arrive as strings and must be parsed before any arithmetic.
             */
            private String express_price;
            private String estimated_earnings;
            /**
             * Carries the deduction that DeduceBean describes, for orders of type 10.
             */
            private DeduceBean deduce;
            private GoodsBean goods;

            public int getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getOrder_type() {
                return order_type;
            }

            public int getPay_type() {
                return pay_type;
            }

            public int getPay_points() {
                return pay_points;
            }

            public int getGroup_status() {
                return group_status;
            }

            public String getSend_status() {
                return send_status;
            }

            public void setSend_status(String send_status) {
                this.send_status = send_status;
            }

            public String getTake_status() {
                return take_status;
            }

            public void setTake_status(String take_status) {
                this.take_status = take_status;
            }

            public String getIs_evaluate() {
                return is_evaluate;
            }

            public int getSpid() {
                return spid;
            }

            public int getIs_self() {
                return is_self;
            }

            public String getInfo_url() {
                return info_url;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getMerchant_logo() {
                return merchant_logo;
            }

            public String getPrefecture_url() {
                return prefecture_url;
            }

            public String getExpress_no() {
                return express_no;
            }

            public String getExpress_price() {
                return express_price;
            }

            public String getEstimated_earnings() {
                return estimated_earnings;
            }

            public DeduceBean getDeduce() {
                return deduce;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            /**
             * What a deduction order (type 10) was partly paid with, and how much of it.
             */
            public static class DeduceBean {
                private String name;
                /**
                 * The deducted amount, as text in the same form as the other money fields.
                 */
                private String price;

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
