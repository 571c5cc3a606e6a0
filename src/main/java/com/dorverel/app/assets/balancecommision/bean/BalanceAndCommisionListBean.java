package com.dorverel.app.assets.balancecommision.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of a balance or commission detail list, in month groups, newest first. Each group has
 * its month's totals (count) and its entries (child).
 */
public class BalanceAndCommisionListBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private CountDTO count;
            private List<ChildDTO> child;

            public CountDTO getCount() {
                return count;
            }

            public List<ChildDTO> getChild() {
                return child;
            }

            /**
             * A month ("yyyy-MM") with what went out (expenses) and came in (consume).
             */
            public static class CountDTO {
                private String month;
                private BigDecimal expenses;
                private BigDecimal consume;

                public String getMonth() {
                    return month;
                }

                public BigDecimal getExpenses() {
                    return expenses;
                }

                public BigDecimal getConsume() {
                    return consume;
                }
            }

            public static class ChildDTO {
                private String id;
                private String title;
                private String amount;
                private String time;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getAmount() {
                    return amount;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
