/*
 * Holds wallet summary figures as plain fields with getters and setters and no logic: money
 * amounts and date labels as Strings, goods counts as ints, arranged in a totals group, a day
 * group and a month group, plus a list of Strings. No method derives one field from another, so
 * totals are never checked against the day or month values and each getter returns exactly what
 * was set.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class NewMyWalletInfoBean {

    /**
     * Amounts are Strings: new BigDecimal("30.00").subtract(new BigDecimal("12.50")) gives 17.50,
     * while the strings on their own can only be concatenated or compared as text.
     */
    private String amount_unwithdrawn;
    private String total_amount;
    private String total_amount_withdraw;
    private String total_amount_unliquidated;
    /**
     * Goods counts are ints that read 0 when unset, so an absent count and a real zero look the
     * same.
     */
    private int total_goods_order;
    private int total_goods_settled;
    private int total_goods_unsettled;
    /**
     * day_amount_date and month_amount_date are Strings with no parsing or format check; whatever
     * was set comes back unchanged.
     */
    private String day_amount_date;
    private String day_amount_self;
    private String day_amount_cps;
    private String day_amount_activity_award;
    private int day_goods_effective;
    /**
     * The month fields mirror the day fields one for one; nothing here keeps the month values at
     * or above the day values.
     */
    private String month_amount_date;
    private String month_amount_self;
    private String month_amount_cps;
    private String month_amount_activity_award;
    private int month_goods_effective;
    /**
     * Null until set, and iterating it then throws NullPointerException; the getter returns the
     * stored list itself, so edits through it change this bean.
     */
    private List<String> amount_wallet_list;

    public String getAmount_unwithdrawn() {
        return amount_unwithdrawn;
    }

    public void setAmount_unwithdrawn(String amount_unwithdrawn) {
        this.amount_unwithdrawn = amount_unwithdrawn;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_amount_withdraw() {
        return total_amount_withdraw;
    }

    public void setTotal_amount_withdraw(String total_amount_withdraw) {
        this.total_amount_withdraw = total_amount_withdraw;
    }

    public String getTotal_amount_unliquidated() {
        return total_amount_unliquidated;
    }

    public void setTotal_amount_unliquidated(String total_amount_unliquidated) {
        this.total_amount_unliquidated = total_amount_unliquidated;
    }

    public int getTotal_goods_order() {
        return total_goods_order;
    }

    public void setTotal_goods_order(int total_goods_order) {
        this.total_goods_order = total_goods_order;
    }

    public int getTotal_goods_settled() {
        return total_goods_settled;
    }

    public void setTotal_goods_settled(int total_goods_settled) {
        this.total_goods_settled = total_goods_settled;
    }

    public int getTotal_goods_unsettled() {
        return total_goods_unsettled;
    }

    public void setTotal_goods_unsettled(int total_goods_unsettled) {
        this.total_goods_unsettled = total_goods_unsettled;
    }

    public String getDay_amount_date() {
        return day_amount_date;
    }

    public void setDay_amount_date(String day_amount_date) {
        this.day_amount_date = day_amount_date;
    }

    public String getDay_amount_self() {
        return day_amount_self;
    }

    public void setDay_amount_self(String day_amount_self) {
        this.day_amount_self = day_amount_self;
    }

    public String getDay_amount_cps() {
        return day_amount_cps;
    }

    public void setDay_amount_cps(String day_amount_cps) {
        this.day_amount_cps = day_amount_cps;
    }

    public String getDay_amount_activity_award() {
        return day_amount_activity_award;
    }

    public void setDay_amount_activity_award(String day_amount_activity_award) {
        this.day_amount_activity_award = day_amount_activity_award;
    }

    public int getDay_goods_effective() {
        return day_goods_effective;
    }

    public void setDay_goods_effective(int day_goods_effective) {
        this.day_goods_effective = day_goods_effective;
    }

    public String getMonth_amount_date() {
        return month_amount_date;
    }

    public void setMonth_amount_date(String month_amount_date) {
        this.month_amount_date = month_amount_date;
    }

    public String getMonth_amount_self() {
        return month_amount_self;
    }

    public void setMonth_amount_self(String month_amount_self) {
        this.month_amount_self = month_amount_self;
    }

    public String getMonth_amount_cps() {
        return month_amount_cps;
    }

    public void setMonth_amount_cps(String month_amount_cps) {
        this.month_amount_cps = month_amount_cps;
    }

    public String getMonth_amount_activity_award() {
        return month_amount_activity_award;
    }

    public void setMonth_amount_activity_award(String month_amount_activity_award) {
        this.month_amount_activity_award = month_amount_activity_award;
    }

    public int getMonth_goods_effective() {
        return month_goods_effective;
    }

    public void setMonth_goods_effective(int month_goods_effective) {
        this.month_goods_effective = month_goods_effective;
    }

    public List<String> getAmount_wallet_list() {
        return amount_wallet_list;
    }

    public void setAmount_wallet_list(List<String> amount_wallet_list) {
        this.amount_wallet_list = amount_wallet_list;
    }
}
