/*
 * Groups eight wallet summary figures: an unwithdrawn amount plus order, predicted and settled
 * amounts split across today, the month and the last month. All of them are Strings kept exactly
 * as set, with no parsing, rounding or summing, so a reader that needs numbers must convert them
 * and handle null or malformed text itself.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class MyWalletInfoBean {

    /**
     * A fresh bean returns null from every getter here, since no field has an initial value.
     */
    private String amount_unwithdrawn;
    private String today_pay_order_amount;
    private String today_pay_predict_amount;
    private String today_pay_settle_amount;
    /**
     * No field is derived from another; for example, month_settle_amount is not computed from the
     * today values, and setting one leaves the rest unchanged.
     */
    private String month_predict_amount;
    private String month_settle_amount;
    private String last_month_settle_amount;
    /**
     * Like the others, last_month_predict_amount has no default and no validation; any text,
     * including an empty string, is kept as given.
     */
    private String last_month_predict_amount;

    public String getAmount_unwithdrawn() {
        return amount_unwithdrawn;
    }

    public void setAmount_unwithdrawn(String amount_unwithdrawn) {
        this.amount_unwithdrawn = amount_unwithdrawn;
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

    public String getMonth_predict_amount() {
        return month_predict_amount;
    }

    public void setMonth_predict_amount(String month_predict_amount) {
        this.month_predict_amount = month_predict_amount;
    }

    public String getMonth_settle_amount() {
        return month_settle_amount;
    }

    public void setMonth_settle_amount(String month_settle_amount) {
        this.month_settle_amount = month_settle_amount;
    }

    public String getLast_month_settle_amount() {
        return last_month_settle_amount;
    }

    public void setLast_month_settle_amount(String last_month_settle_amount) {
        this.last_month_settle_amount = last_month_settle_amount;
    }

    public String getLast_month_predict_amount() {
        return last_month_predict_amount;
    }

    public void setLast_month_predict_amount(String last_month_predict_amount) {
        this.last_month_predict_amount = last_month_predict_amount;
    }
}
