/*
 * Gathers in one mutable object the chosen departure and arrival cities, the travel date in
 * several text forms, passenger details, a passenger list and invoice details. Every field except
 * city_history has a setter, so screens fill it step by step and read it back later. Nothing
 * checks that a field was set, so any getter may return null before its setter runs. The city type
 * is the top-level DataListBean of this package, not one of the nested classes of the same name
 * elsewhere.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

/**
 * The flight search and booking state kept on the device between screens.
 */
public class PlaneInfoBean {
    private DataListBean start_city;
    private DataListBean end_city;
    /**
     * The date is kept in three String forms (start_date, start_date_str, ymd) with separate
     * setters. A caller changing the date must set each form it later reads, or the forms drift
     * apart.
     */
    private String start_date;
    private String start_date_str;
    private String ymd;
    private String children;
    /**
     * No setter exists, so this list is non-null only if reflection filled it. Callers get the
     * live list back and can add to it in place.
     */
    private List<DataListBean> city_history;
    private String passengerName;
    private String passengerPhone;
    private String passengerAddress;
    /**
     * The setter stores the caller's list as given and the getter returns that same list, so both
     * sides share one instance.
     */
    private List<PlaneAddPassengerInfoBean> passengerInfoList;
    private InvoiceBean invoiceBean;

    public DataListBean getStart_city() {
        return start_city;
    }

    public void setStart_city(DataListBean start_city) {
        this.start_city = start_city;
    }

    public DataListBean getEnd_city() {
        return end_city;
    }

    public void setEnd_city(DataListBean end_city) {
        this.end_city = end_city;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_date_str() {
        return start_date_str;
    }

    public void setStart_date_str(String start_date_str) {
        this.start_date_str = start_date_str;
    }

    public String getYmd() {
        return ymd;
    }

    public void setYmd(String ymd) {
        this.ymd = ymd;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public List<DataListBean> getCity_history() {
        return city_history;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public String getPassengerAddress() {
        return passengerAddress;
    }

    public void setPassengerAddress(String passengerAddress) {
        this.passengerAddress = passengerAddress;
    }

    public List<PlaneAddPassengerInfoBean> getPassengerInfoList() {
        return passengerInfoList;
    }

    public void setPassengerInfoList(List<PlaneAddPassengerInfoBean> passengerInfoList) {
        this.passengerInfoList = passengerInfoList;
    }

    public InvoiceBean getInvoiceBean() {
        return invoiceBean;
    }

    public void setInvoiceBean(InvoiceBean invoiceBean) {
        this.invoiceBean = invoiceBean;
    }

    /**
     * Invoice details. receiverType is an int and reads 0 until setReceiverType is called, so 0
     * cannot be told apart from an unset value.
     */
    public static class InvoiceBean {
        private int receiverType;
        private String nume;
        private String dutyParagraph;
        private String companyAddress;
        private String companyPhone;
        private String openingBank;
        private String accountNo;

        public int getReceiverType() {
            return receiverType;
        }

        public void setReceiverType(int receiverType) {
            this.receiverType = receiverType;
        }

        public String getNume() {
            return nume;
        }

        public void setNume(String nume) {
            this.nume = nume;
        }

        public String getDutyParagraph() {
            return dutyParagraph;
        }

        public void setDutyParagraph(String dutyParagraph) {
            this.dutyParagraph = dutyParagraph;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }
    }
}
