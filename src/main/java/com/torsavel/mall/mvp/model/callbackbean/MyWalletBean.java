/*
 * Describes one wallet with an int id, an int status, a title and a balance; the balance is a
 * String, so any arithmetic needs parsing by the caller, and unset fields read as 0 or null.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class MyWalletBean {

    private int wallet_id;
    private int wallet_status;
    private String wallet_title;
    private String wallet_balance;

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public int getWallet_status() {
        return wallet_status;
    }

    public void setWallet_status(int wallet_status) {
        this.wallet_status = wallet_status;
    }

    public String getWallet_title() {
        return wallet_title;
    }

    public void setWallet_title(String wallet_title) {
        this.wallet_title = wallet_title;
    }

    public String getWallet_balance() {
        return wallet_balance;
    }

    public void setWallet_balance(String wallet_balance) {
        this.wallet_balance = wallet_balance;
    }
}
