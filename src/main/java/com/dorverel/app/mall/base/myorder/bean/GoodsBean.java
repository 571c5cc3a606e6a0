package com.dorverel.app.mall.base.myorder.bean;

import java.util.List;

/**
 * An order's goods: what was paid for them, how many, and each line.
 */
public class GoodsBean {
    private boolean is_all_virtual;
    private String pay_price;
    private int total_number;
    private List<GoodsListBean> goods_list;

    public boolean isIs_all_virtual() {
        return is_all_virtual;
    }

    public String getPay_price() {
        return pay_price;
    }

    public int getTotal_number() {
        return total_number;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One line: the goods and SKU, how many, its specs, and its after-sale (protect) state: 0 none,
     * 1 to 4 under way, 5 done, 6 may be applied again; protect_limit_time in seconds.
     */
    public static class GoodsListBean {
        private int goods_id;
        private int goods_sku_id;
        private String title;
        private String main_img;
        private int number;
        private int protect_status;
        private String protect_limit_time;
        private List<SpecParamBean> spec_param;

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public String getTitle() {
            return title;
        }

        public String getMain_img() {
            return main_img;
        }

        public int getNumber() {
            return number;
        }

        public int getProtect_status() {
            return protect_status;
        }

        public String getProtect_limit_time() {
            return protect_limit_time;
        }

        public List<SpecParamBean> getSpec_param() {
            return spec_param;
        }

        public static class SpecParamBean {
            private String spec_name;
            private String spec_value;

            public String getSpec_name() {
                return spec_name;
            }

            public String getSpec_value() {
                return spec_value;
            }
        }
    }
}
