/*
 * Request carrying only user_token, set once by the constructor.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class TokenDto {
    private String user_token;

    public TokenDto(String user_token) {
        this.user_token = user_token;
    }
}
