/*
 * Holds one wallet record: a description, an amount and a date kept as text, and two int flags
 * whose values this class does not interpret; fields stay null or 0 until filled.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class MyWalletBudgetBean {
    private String info;
    private String total_amount;
    private String create_date;
    private int type_account;
    private int is_frozen;

    public String getInfo() {
        return info;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getCreate_date() {
        return create_date;
    }

    public int getType_account() {
        return type_account;
    }

    public int getIs_frozen() {
        return is_frozen;
    }
}
