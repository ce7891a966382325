/*
 * Models a page of flight orders as a list of summary rows, one per order. Fields have no setters,
 * so they are filled only by reflection and otherwise read null, or 0 for orderStatus.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneOrderListBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * This nested DataListBean hides the package's top-level class of the same name inside
     * PlaneOrderListBean, so code here that means the other one must qualify it.
     */
    public static class DataListBean {
        private String id;
        private String orderNo;
        private String orderPrice;
        /**
         * An int, so a missing status reads 0.
         */
        private int orderStatus;
        private String statusStr;
        private String createTime;
        private String flightNum;
        private String deptCity;
        private String arriCity;
        private String deptDate;
        private String deptTime;
        private String arriTime;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFlightNum() {
            return flightNum;
        }

        public String getDeptCity() {
            return deptCity;
        }

        public String getArriCity() {
            return arriCity;
        }

        public String getDeptDate() {
            return deptDate;
        }

        public String getDeptTime() {
            return deptTime;
        }

        public String getArriTime() {
            return arriTime;
        }
    }
}
