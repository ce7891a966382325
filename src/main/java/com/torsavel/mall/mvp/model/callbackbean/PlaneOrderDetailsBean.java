/*
 * Models one flight order's detail reply: status and price, then the flight, the contact, the
 * passengers and a list of rule entries. There are no setters, so values appear only when
 * reflection fills the fields. Until then the object fields and lists are null and orderStatus is
 * 0. The rule list reuses the element type nested in PlaneBKBean, so a change to that type changes
 * how both replies are read.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneOrderDetailsBean {
    /**
     * Held as an int beside its text form orderStatusStr. An absent status reads as 0, so code
     * branching on the number should treat 0 as possibly unset.
     */
    private int orderStatus;
    private String orderStatusStr;
    private String orderPrice;
    private FlightInfoBean flightInfo;
    private ContacterInfoBean contacterInfo;
    /**
     * Null rather than empty when unfilled, so iterate only after a null check. The getter returns
     * the stored list, not a copy.
     */
    private List<PassengersInfoBean> passengersInfo;
    private TgqInfoBean tgqInfo;

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public FlightInfoBean getFlightInfo() {
        return flightInfo;
    }

    public ContacterInfoBean getContacterInfo() {
        return contacterInfo;
    }

    public List<PassengersInfoBean> getPassengersInfo() {
        return passengersInfo;
    }

    public TgqInfoBean getTgqInfo() {
        return tgqInfo;
    }

    /**
     * Flight facts for the order. Every value, times included, is a String, so nothing here is
     * parsed or checked.
     */
    public static class FlightInfoBean {
        private String flightNum;
        private String cabin;
        private String cbcn;
        private String deptCity;
        private String arriCity;
        private String deptAirportCode;
        private String arriAirportCode;
        private String dptAirport;
        private String dptTerminal;
        private String arrAirport;
        private String arrTerminal;
        private String deptDate;
        private String deptTime;
        private String arrDate;
        private String arriTime;
        private String flightTimes;
        private String weekStr;

        public String getFlightNum() {
            return flightNum;
        }

        public String getCabin() {
            return cabin;
        }

        public String getCbcn() {
            return cbcn;
        }

        public String getDeptCity() {
            return deptCity;
        }

        public String getArriCity() {
            return arriCity;
        }

        public String getDeptAirportCode() {
            return deptAirportCode;
        }

        public String getArriAirportCode() {
            return arriAirportCode;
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

        public String getDeptDate() {
            return deptDate;
        }

        public String getDeptTime() {
            return deptTime;
        }

        public String getArrDate() {
            return arrDate;
        }

        public String getArriTime() {
            return arriTime;
        }

        public String getFlightTimes() {
            return flightTimes;
        }

        public String getWeekStr() {
            return weekStr;
        }
    }

    public static class ContacterInfoBean {
        private String contactPreNum;
        private String mobile;

        public String getContactPreNum() {
            return contactPreNum;
        }

        public String getMobile() {
            return mobile;
        }
    }

    public static class PassengersInfoBean {
        private String name;
        private String cardNum;

        public String getName() {
            return name;
        }

        public String getCardNum() {
            return cardNum;
        }
    }

    /**
     * Wraps only the list. With no setter, getAudlt returns null unless reflection filled the
     * field.
     */
    public static class TgqInfoBean {
        private List<PlaneBKBean.TgqShowDataBean.AudltBean> audlt;

        public List<PlaneBKBean.TgqShowDataBean.AudltBean> getAudlt() {
            return audlt;
        }
    }
}
