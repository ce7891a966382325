/*
 * Holds a points summary as a total plus a list of ListBean records, each with a description, an
 * amount, a date and two int flags.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MyWalletIntegralBean {
    private String total_integral_num;
    /**
     * getList returns this reference as is, so it is null when no list was filled, and callers
     * must check before iterating.
     */
    private List<ListBean> list;

    public String getTotal_integral_num() {
        return total_integral_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String info;
        private String integral;
        private String create_date;
        private int type_integral;
        private int is_frozen;

        public String getInfo() {
            return info;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getType_integral() {
            return type_integral;
        }

        public int getIs_frozen() {
            return is_frozen;
        }
    }
}
