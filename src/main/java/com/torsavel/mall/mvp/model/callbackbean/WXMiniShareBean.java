/*
 * Carries the seven String values for one share, each with a getter and a setter; the implicit
 * no-argument constructor leaves every field null until set.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class WXMiniShareBean {

    /**
     * No field is checked or given a default, so a reader must handle null for any value that was
     * never set, such as share_img or share_url.
     */
    private String user_name;
    private String mini_path;
    private String share_img;
    private String share_title;
    private String share_describe;
    private String share_url;
    private String share_tid;

    public String getShare_tid() {
        return share_tid;
    }

    public void setShare_tid(String share_tid) {
        this.share_tid = share_tid;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_describe() {
        return share_describe;
    }

    public void setShare_describe(String share_describe) {
        this.share_describe = share_describe;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getMini_path() {
        return mini_path;
    }

    public void setMini_path(String mini_path) {
        this.mini_path = mini_path;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
