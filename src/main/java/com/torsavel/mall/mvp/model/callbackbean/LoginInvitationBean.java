/*
 * Holds an invitation code with a nick name and a header image URL, all Strings, using plain
 * getters and setters with no checks.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class LoginInvitationBean {


    private String invitation_code;
    private String nick_name;
    private String header_img_url;

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeader_img_url() {
        return header_img_url;
    }

    public void setHeader_img_url(String header_img_url) {
        this.header_img_url = header_img_url;
    }
}
