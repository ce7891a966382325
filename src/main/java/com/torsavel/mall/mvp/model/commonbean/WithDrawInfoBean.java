/*
 * Holds what the withdrawal screen shows: the bound payment account, the account holder's name and
 * the withdrawable balance. All three are strings with plain accessors.
 */
package com.torsavel.mall.mvp.model.commonbean;

/**
 * 提现界面
 */
public class WithDrawInfoBean {

    /**
     * 支付宝账号
     */
    private String alipay_account;

    /**
     * 支付宝账户姓名
     */
    private String alipay_real_name;
    /**
     * 账户可提现余额
     */
    private String balance;

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_real_name() {
        return alipay_real_name;
    }

    public void setAlipay_real_name(String alipay_real_name) {
        this.alipay_real_name = alipay_real_name;
    }

    /**
     * The balance is a string, so any check such as "amount not above balance" has to parse it
     * first; an unset balance is null.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        // All three fields are printed in full, including account and name, so the text is
        // whatever the setters stored.
        return "WithDrawInfoBean{" +
                "alipay_account='" + alipay_account + '\'' +
                ", alipay_real_name='" + alipay_real_name + '\'' +
                ", balance='" + balance + '\'' +
                '}';
    }
}
