/*
 * Holds a promote info result built from three parts: the current int promote type, a list of
 * identity entries and a list of promote title and data pairs. Identity entries extend
 * SimpleBannerInfo, so the list can be handed to an XBanner directly. The promote entries are
 * plain pairs with no banner link. Getters return the stored list references themselves, so
 * changes made through them change this bean.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class DataCPromoteInfoCallBackBean {
    /**
     * Reads 0 until set; nothing here checks it against the promote_type of any identity entry.
     */
    private int now_promote_type;

    /**
     * Null until setList_identity runs, so callers must check before iterating.
     */
    private List<ListIdentityBean> list_identity;

    private List<ListPromoteBean> list_promote;

    public int getNow_promote_type() {
        return now_promote_type;
    }

    public void setNow_promote_type(int now_promote_type) {
        this.now_promote_type = now_promote_type;
    }

    public List<ListIdentityBean> getList_identity() {
        return list_identity;
    }

    public void setList_identity(List<ListIdentityBean> list_identity) {
        this.list_identity = list_identity;
    }

    public List<ListPromoteBean> getList_promote() {
        return list_promote;
    }

    public void setList_promote(List<ListPromoteBean> list_promote) {
        this.list_promote = list_promote;
    }

    /**
     * Extends the XBanner SimpleBannerInfo so each identity entry can act as one banner page.
     */
    public static class ListIdentityBean extends SimpleBannerInfo {
        private String identity_title;

        private String identity_img;
        /**
         * A bare int status with no named values here; it defaults to 0.
         */
        private int identity_status;
        private int promote_type;
        /**
         * The end date is kept as a String and is never parsed here.
         */
        private String promote_end_date;

        public String getIdentity_title() {
            return identity_title;
        }

        public void setIdentity_title(String identity_title) {
            this.identity_title = identity_title;
        }

        public String getIdentity_img() {
            return identity_img;
        }

        public void setIdentity_img(String identity_img) {
            this.identity_img = identity_img;
        }

        public int getIdentity_status() {
            return identity_status;
        }

        public void setIdentity_status(int identity_status) {
            this.identity_status = identity_status;
        }

        public int getPromote_type() {
            return promote_type;
        }

        public void setPromote_type(int promote_type) {
            this.promote_type = promote_type;
        }

        public String getPromote_end_date() {
            return promote_end_date;
        }

        public void setPromote_end_date(String promote_end_date) {
            this.promote_end_date = promote_end_date;
        }

        /**
         * Returns null, so the banner gets no URL from this method; any image must come from
         * another field, such as identity_img.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }

    /**
     * A plain title and data pair, both Strings, with no banner base class.
     */
    public static class ListPromoteBean {
        private String title;
        private String data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
