/*
 * Carries a request to retrieve an order by its parent trade id and trade type for a user token.
 * Unlike the other request objects, the token is a constructor argument here, so all three fields
 * are set at creation.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class OrderRetrieveDto {

    private String trade_parent_id;
    private String trade_type;
    private String user_token;

    /**
     * All three values are stored as given, with no trimming and no null checks.
     */
    public OrderRetrieveDto(String trade_parent_id, String trade_type, String user_token) {
        this.trade_parent_id = trade_parent_id;
        this.trade_type = trade_type;
        this.user_token = user_token;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getTrade_parent_id() {
        return trade_parent_id;
    }

    public void setTrade_parent_id(String trade_parent_id) {
        this.trade_parent_id = trade_parent_id;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
}
