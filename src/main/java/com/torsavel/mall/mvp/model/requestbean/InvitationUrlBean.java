/*
 * Holds one invitation link string behind a plain getter and setter.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class InvitationUrlBean {

    /**
     * 邀请链接
     */

    private String invitation_url;

    public String getInvitation_url() {
        return invitation_url;
    }

    public void setInvitation_url(String invitation_url) {
        this.invitation_url = invitation_url;
    }
}
