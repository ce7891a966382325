/*
 * Holds one flight's detail reply: a single block of flight facts and a list of offers, each a
 * cabin with its prices and policy fields. Neither class has setters or a constructor, so every
 * field stays null, or 0 for the int, unless reflection fills it, as a reflective JSON mapper
 * would, matching by field name. Renaming a field therefore changes which key it takes. Callers
 * read baseinfo for the header and walk vendors for the bookable choices.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneDetailBean {
    private BaseinfoBean baseinfo;
    /**
     * The getter hands back this list itself, not a copy, so a caller's edits are seen by every
     * other holder of this bean. It is null, not empty, when never filled.
     */
    private List<VendorsBean> vendors;

    public BaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public List<VendorsBean> getVendors() {
        return vendors;
    }

    /**
     * Flight-level facts shared by all offers. Every field is a String, so dates and times arrive
     * as text and any arithmetic on them needs parsing first.
     */
    public static class BaseinfoBean {
        private String carrier;
        private String com;
        private String code;
        private String flightNum;
        private String pic;
        private String date;
        private String weekStr;
        private String startTime;
        private String from;
        private String to;
        private String depCity;
        private String arrCity;
        private String depAirport;
        private String arrAirport;
        private String depTerminal;
        private String arrTerminal;
        private String btime;
        private String etime;
        private String correct;
        private String tofDescription;

        public String getCarrier() {
            return carrier;
        }

        public String getCom() {
            return com;
        }

        public String getCode() {
            return code;
        }

        public String getFlightNum() {
            return flightNum;
        }

        public String getPic() {
            return pic;
        }

        public String getDate() {
            return date;
        }

        public String getWeekStr() {
            return weekStr;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getDepCity() {
            return depCity;
        }

        public String getArrCity() {
            return arrCity;
        }

        public String getDepAirport() {
            return depAirport;
        }

        public String getArrAirport() {
            return arrAirport;
        }

        public String getDepTerminal() {
            return depTerminal;
        }

        public String getArrTerminal() {
            return arrTerminal;
        }

        public String getBtime() {
            return btime;
        }

        public String getEtime() {
            return etime;
        }

        public String getCorrect() {
            return correct;
        }

        public String getTofDescription() {
            return tofDescription;
        }
    }

    /**
     * One bookable offer. All price fields except childPrice are Strings, so comparing or summing
     * them means parsing text first.
     */
    public static class VendorsBean {
        private String cabin;
        private String cabinType;
        private String discount;
        private String price;
        private String barePrice;
        private String basePrice;
        private String ticketPrice;
        /**
         * The one int price: an absent value reads as 0, the same as a real zero, while the String
         * prices read null when absent.
         */
        private int childPrice;
        private String luggage;
        private String client;
        private String companyName;
        private String businessExt;
        private String policyId;
        private String policyType;
        private String tag;
        private String wrapperId;

        public String getCabin() {
            return cabin;
        }

        public String getCabinType() {
            return cabinType;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPrice() {
            return price;
        }

        public String getBarePrice() {
            return barePrice;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public int getChildPrice() {
            return childPrice;
        }

        public String getLuggage() {
            return luggage;
        }

        public String getClient() {
            return client;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessExt() {
            return businessExt;
        }

        public String getPolicyId() {
            return policyId;
        }

        public String getPolicyType() {
            return policyType;
        }

        public String getTag() {
            return tag;
        }

        public String getWrapperId() {
            return wrapperId;
        }
    }
}
