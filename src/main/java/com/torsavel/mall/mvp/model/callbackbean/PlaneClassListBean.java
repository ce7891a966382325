/*
 * Holds a flight search result as a list of DataListBean rows, each one flight with its number,
 * aircraft name, picture, airports and terminals, times, duration text, cabin text, discount and
 * prices. Only getters exist, so rows are read-only once filled.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneClassListBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String flightNum;
        private String flightTypeFullName;
        private String pic;
        private String dptAirport;
        private String dptTerminal;
        private String arrAirport;
        private String arrTerminal;
        private String dptTime;
        private String arrTime;
        private String endDate;
        /**
         * acrossDays and childPrice are ints, so they read as 0 rather than null when unfilled;
         * the other values are Strings and read as null.
         */
        private int acrossDays;
        private String flightTimes;
        private String cabinStr;
        private String discount;
        /**
         * minVppr is a String while childPrice is an int, so showing or comparing the two needs
         * minVppr parsed first, and a null or non-numeric value makes that parse throw.
         */
        private String minVppr;
        private int childPrice;

        public String getFlightNum() {
            return flightNum;
        }

        public String getFlightTypeFullName() {
            return flightTypeFullName;
        }

        public String getPic() {
            return pic;
        }

        public String getDptAirport() {
            return dptAirport;
        }

        public String getDptTerminal() {
            return dptTerminal;
        }

        public String getArrAirport() {
            return arrAirport;
        }

        public String getArrTerminal() {
            return arrTerminal;
        }

        public String getDptTime() {
            return dptTime;
        }

        public String getArrTime() {
            return arrTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getAcrossDays() {
            return acrossDays;
        }

        public String getFlightTimes() {
            return flightTimes;
        }

        public String getCabinStr() {
            return cabinStr;
        }

        public String getDiscount() {
            return discount;
        }

        public String getMinVppr() {
            return minVppr;
        }

        public int getChildPrice() {
            return childPrice;
        }
    }
}
