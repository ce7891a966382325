/*
 * Holds per-category message counts and a total count as ints, each with its own getter and
 * setter.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class NewsNumBean {
    private int count_system;
    private int count_order;
    private int count_pay;
    private int count_activity;
    private int count_commission;
    /**
     * total_count is stored on its own, not summed from the five category counts, so setting a
     * category count leaves it unchanged. For example, counts 2, 1, 0, 3, 0 give no total of 6
     * unless setTotal_count(6) is also called.
     */
    private int total_count;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getCount_commission() {
        return count_commission;
    }

    public void setCount_commission(int count_commission) {
        this.count_commission = count_commission;
    }

    public int getCount_activity() {
        return count_activity;
    }

    public void setCount_activity(int count_activity) {
        this.count_activity = count_activity;
    }

    public int getCount_system() {
        return count_system;
    }

    public void setCount_system(int count_system) {
        this.count_system = count_system;
    }

    public int getCount_pay() {
        return count_pay;
    }

    public void setCount_pay(int count_pay) {
        this.count_pay = count_pay;
    }

    public int getCount_order() {
        return count_order;
    }

    public void setCount_order(int count_order) {
        this.count_order = count_order;
    }
}
