/*
 * Holds a set of string values, including amounts and counts, each with a getter and setter that
 * store and return the text unchanged.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class StringDateBean {
 /**
     * 返回string字符串数据
     */


    private String total_balance;//金额数量
    private String trade_parent_id;//订单Id
    /**
     * info_msg, user_html and icon_text are plain strings with no parsing or escaping here.
     */
    private String info_msg;
    private String user_html;
    private String invitation_num;//邀请人数
    private String icon_text;
    private String ageStr;//年龄

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public String getTodo_url() {
        return todo_url;
    }

    public void setTodo_url(String todo_url) {
        this.todo_url = todo_url;
    }

    /**
     * Declared after its accessors. Field position in the source does not affect these methods.
     */
    private String todo_url;//接口地址;

    public String getUser_html() {
        return user_html;
    }

    public void setUser_html(String user_html) {
        this.user_html = user_html;
    }


    /**
     * The count is kept as a String, so a value like "12" must be parsed before it can be compared
     * or added.
     */
    public String getInvitation_num() {
        return invitation_num;
    }

    public void setInvitation_num(String invitation_num) {
        this.invitation_num = invitation_num;
    }

    public String getIcon_text() {
        return icon_text;
    }

    public void setIcon_text(String icon_text) {
        this.icon_text = icon_text;
    }

    private String invitation_img_url;//图片

    public String getInvitation_img_url() {
        return invitation_img_url;
    }

    public void setInvitation_img_url(String invitation_img_url) {
        this.invitation_img_url = invitation_img_url;
    }

    /**
     * Returns the amount as text, so callers must parse it to do arithmetic. No number check is
     * made when it is set.
     */
    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getTrade_parent_id() {
        return trade_parent_id;
    }

    public void setTrade_parent_id(String trade_parent_id) {
        this.trade_parent_id = trade_parent_id;
    }

    public String getInfo_msg() {
        return info_msg;
    }

    public void setInfo_msg(String info_msg) {
        this.info_msg = info_msg;
    }
}
