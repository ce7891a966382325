/*
 * Holds a set of balance and amount figures, monthly and for today and yesterday, all as Strings.
 * Each has a plain getter and setter, and no arithmetic links one figure to another.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class OpinComeInfoBean {
    /**
     * Every amount is a String, so nothing here parses, rounds or validates it. A caller that
     * needs a number must parse it and handle null, empty or non-numeric text itself.
     */
    private String blance;
    private String month_predict_amount;
    private String last_month_predict_amount;
    private String last_month_settle_amount;
    /**
     * The today and yesterday groups each hold three separate figures: order, predict and settle.
     * No figure is derived from another, so setting one leaves the others unchanged.
     */
    private String today_pay_order_amount;
    private String today_pay_predict_amount;
    private String today_pay_settle_amount;
    private String yesterday_pay_order_amount;
    private String yesterday_pay_predict_amount;
    private String yesterday_pay_settle_amount;

    /**
     * total_blance is stored separately from blance and neither setter touches the other, so the
     * total is not recomputed when blance changes.
     */
    private String total_blance;

    public String getTotal_blance() {
        return total_blance;
    }

    public void setTotal_blance(String total_blance) {
        this.total_blance = total_blance;
    }

    /**
     * blance keeps its spelling in getBlance and setBlance, so callers must use that form.
     */
    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getLast_month_predict_amount() {
        return last_month_predict_amount;
    }

    public void setLast_month_predict_amount(String last_month_predict_amount) {
        this.last_month_predict_amount = last_month_predict_amount;
    }

    public String getLast_month_settle_amount() {
        return last_month_settle_amount;
    }

    public void setLast_month_settle_amount(String last_month_settle_amount) {
        this.last_month_settle_amount = last_month_settle_amount;
    }

    /**
     * The accessors appear in a different order from the fields. Order has no effect here, because
     * each accessor pairs only with its own field.
     */
    public String getMonth_predict_amount() {
        return month_predict_amount;
    }

    public void setMonth_predict_amount(String month_predict_amount) {
        this.month_predict_amount = month_predict_amount;
    }

    public String getToday_pay_order_amount() {
        return today_pay_order_amount;
    }

    public void setToday_pay_order_amount(String today_pay_order_amount) {
        this.today_pay_order_amount = today_pay_order_amount;
    }

    public String getToday_pay_predict_amount() {
        return today_pay_predict_amount;
    }

    public void setToday_pay_predict_amount(String today_pay_predict_amount) {
        this.today_pay_predict_amount = today_pay_predict_amount;
    }

    public String getToday_pay_settle_amount() {
        return today_pay_settle_amount;
    }

    public void setToday_pay_settle_amount(String today_pay_settle_amount) {
        this.today_pay_settle_amount = today_pay_settle_amount;
    }

    public String getYesterday_pay_order_amount() {
        return yesterday_pay_order_amount;
    }

    public void setYesterday_pay_order_amount(String yesterday_pay_order_amount) {
        this.yesterday_pay_order_amount = yesterday_pay_order_amount;
    }

    public String getYesterday_pay_predict_amount() {
        return yesterday_pay_predict_amount;
    }

    public void setYesterday_pay_predict_amount(String yesterday_pay_predict_amount) {
        this.yesterday_pay_predict_amount = yesterday_pay_predict_amount;
    }

    public String getYesterday_pay_settle_amount() {
        return yesterday_pay_settle_amount;
    }

    public void setYesterday_pay_settle_amount(String yesterday_pay_settle_amount) {
        this.yesterday_pay_settle_amount = yesterday_pay_settle_amount;
    }
}
