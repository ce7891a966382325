/*
 * Holds sharing data: an invitation code, an invitation URL and a list of shareable image entries.
 * Each entry extends SimpleBannerInfo so the list can back an XBanner, and it carries an int id, a
 * display image string and an image URL string. Getters return the stored references and nothing
 * is checked.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class FriendSharingBean {


    /**
     * The code and URL are separate Strings; nothing here builds one from the other.
     */
    private String invitation_code;
    private String invitation_url;
    /**
     * Null until setList runs, so callers must check before binding it to a banner.
     */
    private List<ListBean> list;

    public String getInvitation_url() {
        return invitation_url;
    }

    public void setInvitation_url(String invitation_url) {
        this.invitation_url = invitation_url;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A banner-ready sharing entry; its image strings are plain fields, not the banner URL.
     */
    public static class ListBean extends SimpleBannerInfo {
        /**
         * Reads 0 if never set, so 0 cannot be told apart from a missing id.
         */
        private int invitation_id;
        private String invitation_show_img;
        private String invitation_img_url;

        public int getInvitation_id() {
            return invitation_id;
        }

        public void setInvitation_id(int invitation_id) {
            this.invitation_id = invitation_id;
        }

        public String getInvitation_show_img() {
            return invitation_show_img;
        }

        public void setInvitation_show_img(String invitation_show_img) {
            this.invitation_show_img = invitation_show_img;
        }

        public String getInvitation_img_url() {
            return invitation_img_url;
        }

        public void setInvitation_img_url(String invitation_img_url) {
            this.invitation_img_url = invitation_img_url;
        }

        /**
         * Returns null, so XBanner gets nothing here and the image must come from
         * invitation_show_img or invitation_img_url.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }
}
