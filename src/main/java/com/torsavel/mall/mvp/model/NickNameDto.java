/*
 * Carries a nick_name and a user_token that callers set; it has setters only, no getters.
 */
package com.torsavel.mall.mvp.model;

public class NickNameDto {
    private String nick_name;
    private String user_token;

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
