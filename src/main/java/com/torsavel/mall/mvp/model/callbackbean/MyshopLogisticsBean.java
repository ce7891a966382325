/*
 * Holds a shipment's tracking entries as a list of ExpressListBean, each a text entry with a time
 * and a status, all Strings; the list getter returns the stored reference, which may be null.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MyshopLogisticsBean {
    private List<ExpressListBean> express_list;

    public List<ExpressListBean> getExpress_list() {
        return express_list;
    }

    public static class ExpressListBean {
        private String context;
        private String ftime;
        private String status;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }

        public String getStatus() {
            return status;
        }
    }
}
