/*
 * Holds one flight booking offer: an inventory string, a BaseBean with flight, route, time, price
 * and policy fields, and a TgqShowDataBean with prices and four lists of title and data pairs. The
 * outer class and each nested class implement Serializable, which Java serialization needs for
 * every object reachable through fields; if a nested class dropped it, writing the whole offer
 * would throw NotSerializableException.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;
import java.util.List;

public class PlaneBKBean implements Serializable {
    private String allInventory;
    private BaseBean base;
    private TgqShowDataBean tgqShowData;

    public String getAllInventory() {
        return allInventory;
    }

    public BaseBean getBase() {
        return base;
    }

    public TgqShowDataBean getTgqShowData() {
        return tgqShowData;
    }

    /**
     * BaseBean is read-only to callers: it has a getter for each field and no setters, so unfilled
     * fields stay null or 0.
     */
    public static class BaseBean implements Serializable {
        private String flightNum;
        private String flightType;
        private String cbcn;
        private String cabin;
        private String childCabin;
        /**
         * Cities, airport codes and terminals come in departure and arrival pairs, each kept as
         * text.
         */
        private String dptCity;
        private String arrCity;
        private String deptAirportCode;
        private String arriAirportCode;
        private String dptTerminal;
        private String arrTerminal;
        private String dptDate;
        private String dptTime;
        private String arrTime;
        /**
         * acrossDays is the only int among the route and time fields, so unlike the text fields it
         * reads as 0, not null, when unfilled.
         */
        private int acrossDays;
        private String weekStr;
        private String stopInfo;
        private String discount;
        /**
         * Prices and fees are Strings except expressFee, which is an int; adding them needs
         * parsing first, and a null or non-numeric value makes the parse throw. For example,
         * printPrice "500" plus fuelFee "50" gives 550 only after both are parsed.
         */
        private String printPrice;
        private String childPrintPrice;
        /**
         * By the JavaBeans naming rule, getYPrice maps to the property YPrice, because when the
         * first two letters are capitals decapitalizing leaves them as they are.
         */
        private String YPrice;
        private String constructionFee;
        private String fuelFee;
        private int expressFee;
        private String policyId;
        private String policyType;
        private String productTag;
        private String bookingTag;
        private String clientSite;
        private String aPassengerPriceTag;
        private String cPassengerPriceTag;
        private String invoiceType;
        private String ticketTime;
        private String qt;

        public String getFlightNum() {
            return flightNum;
        }

        public String getFlightType() {
            return flightType;
        }

        public String getCbcn() {
            return cbcn;
        }

        public String getCabin() {
            return cabin;
        }

        public String getChildCabin() {
            return childCabin;
        }

        public String getDptCity() {
            return dptCity;
        }

        public String getArrCity() {
            return arrCity;
        }

        public String getDeptAirportCode() {
            return deptAirportCode;
        }

        public String getArriAirportCode() {
            return arriAirportCode;
        }

        public String getDptTerminal() {
            return dptTerminal;
        }

        public String getArrTerminal() {
            return arrTerminal;
        }

        public String getDptDate() {
            return dptDate;
        }

        public String getDptTime() {
            return dptTime;
        }

        public String getArrTime() {
            return arrTime;
        }

        public int getAcrossDays() {
            return acrossDays;
        }

        public String getWeekStr() {
            return weekStr;
        }

        public String getStopInfo() {
            return stopInfo;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPrintPrice() {
            return printPrice;
        }

        public String getChildPrintPrice() {
            return childPrintPrice;
        }

        public String getYPrice() {
            return YPrice;
        }

        public String getConstructionFee() {
            return constructionFee;
        }

        public String getFuelFee() {
            return fuelFee;
        }

        public int getExpressFee() {
            return expressFee;
        }

        public String getPolicyId() {
            return policyId;
        }

        public String getPolicyType() {
            return policyType;
        }

        public String getProductTag() {
            return productTag;
        }

        public String getBookingTag() {
            return bookingTag;
        }

        public String getClientSite() {
            return clientSite;
        }

        public String getaPassengerPriceTag() {
            return aPassengerPriceTag;
        }

        public String getcPassengerPriceTag() {
            return cPassengerPriceTag;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getTicketTime() {
            return ticketTime;
        }

        public String getQt() {
            return qt;
        }
    }

    /**
     * TgqShowDataBean is the only part with setters, for printPrice and fuelFee, so callers can
     * overwrite those two on the shared object while its lists stay as filled.
     */
    public static class TgqShowDataBean implements Serializable {
        private String printPrice;
        private String fuelFee;
        /**
         * audlt, children, baggage and instructions share AudltBean, so one title and data
         * renderer can serve all four lists; each getter returns the stored list, which may be
         * null.
         */
        private List<AudltBean> audlt;
        private List<AudltBean> children;
        private List<AudltBean> baggage;
        private List<AudltBean> instructions;

        public String getPrintPrice() {
            return printPrice;
        }

        public void setPrintPrice(String printPrice) {
            this.printPrice = printPrice;
        }

        public String getFuelFee() {
            return fuelFee;
        }

        public void setFuelFee(String fuelFee) {
            this.fuelFee = fuelFee;
        }

        public List<AudltBean> getAudlt() {
            return audlt;
        }

        public List<AudltBean> getChildren() {
            return children;
        }

        public List<AudltBean> getBaggage() {
            return baggage;
        }

        public List<AudltBean> getInstructions() {
            return instructions;
        }

        /**
         * AudltBean pairs a title with its text and has only getters.
         */
        public static class AudltBean implements Serializable {
            private String title;
            private String data;

            public String getTitle() {
                return title;
            }

            public String getData() {
                return data;
            }
        }
    }
}
