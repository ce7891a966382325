/*
 * Holds one balance record as nine fields that the only constructor sets together. Because that
 * constructor replaces the implicit no-argument one, every creator must supply all nine values.
 * Setters allow later changes, and toString prints every field.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class WithDrawLogNote {
    /**
     * Arguments are positional, and neighbours share types: balance_id, trade_type and uid are
     * ints; trade_id, amount and balance are Strings; create_date and create_dates are Strings
     * around the int create_time. Swapping two of the same type still compiles and silently stores
     * values in the wrong fields.
     */
    public WithDrawLogNote(int balance_id, int trade_type, int uid, String trade_id,
                           String amount, String balance, String create_date,
                           int create_time, String create_dates) {
        this.balance_id = balance_id;
        this.trade_type = trade_type;
        this.uid = uid;
        this.trade_id = trade_id;
        this.amount = amount;
        this.balance = balance;
        this.create_date = create_date;
        this.create_time = create_time;
        this.create_dates = create_dates;
    }

    private int balance_id;
    private int trade_type;
    /**
     * uid is an int here, whereas VIPInfoBean and YxCouponListBean hold uid as a String.
     */
    private int uid;
    private String trade_id;
    private String amount;
    private String balance;
    private String create_date;
    private int create_time;
    private String create_dates;

    public int getBalance_id() {
        return balance_id;
    }

    public void setBalance_id(int balance_id) {
        this.balance_id = balance_id;
    }

    public int getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(int trade_type) {
        this.trade_type = trade_type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getCreate_dates() {
        return create_dates;
    }

    public void setCreate_dates(String create_dates) {
        this.create_dates = create_dates;
    }

    @Override
    public String toString() {
        // Ints print bare and Strings inside single quotes, so balance_id 5 with amount "10.00"
        // gives balance_id=5 and amount='10.00', and a null String gives 'null'.
        return "WithDrawLogNote{" +
                "balance_id=" + balance_id +
                ", trade_type=" + trade_type +
                ", uid=" + uid +
                ", trade_id='" + trade_id + '\'' +
                ", amount='" + amount + '\'' +
                ", balance='" + balance + '\'' +
                ", create_date='" + create_date + '\'' +
                ", create_time=" + create_time +
                ", create_dates='" + create_dates + '\'' +
                '}';
    }
}
