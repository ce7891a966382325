/*
 * Holds one income record: amount, price and time values as Strings, and type, rule and status
 * values as ints. Each has a pass-through getter and setter.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class OpincomeListBean {
    private String income_amount;
    /**
     * profit_type, is_rules and tk_status are ints with no range check. Any int set is returned as
     * is, and an unset one reads 0.
     */
    private int profit_type;
    private int is_rules;
    private String item_title;
    /**
     * The two tk time fields are Strings stored as given. Nothing here checks their format or how
     * one relates to the other.
     */
    private String tk_create_time;
    private String tk_earning_time;
    private String total_price;
    private int tk_status;

    public String getIncome_amount() {
        return income_amount;
    }

    public int getTk_status() {
        return tk_status;
    }

    public void setTk_status(int tk_status) {
        this.tk_status = tk_status;
    }

    public void setIncome_amount(String income_amount) {
        this.income_amount = income_amount;
    }

    public int getProfit_type() {
        return profit_type;
    }

    public void setProfit_type(int profit_type) {
        this.profit_type = profit_type;
    }

    public int getIs_rules() {
        return is_rules;
    }

    public void setIs_rules(int is_rules) {
        this.is_rules = is_rules;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getTk_create_time() {
        return tk_create_time;
    }

    public void setTk_create_time(String tk_create_time) {
        this.tk_create_time = tk_create_time;
    }

    public String getTk_earning_time() {
        return tk_earning_time;
    }

    public void setTk_earning_time(String tk_earning_time) {
        this.tk_earning_time = tk_earning_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
