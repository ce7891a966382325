/*
 * Holds one list entry of material data: author details, content text, images, a video string,
 * several counters and time values, and a nested share record. Fields are private, with matching
 * getter and setter pairs that store and return values as given, with no checks or conversions.
 * Unset ints read as 0, while the unset strings, the list and the share record read as null.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class SchoolPropagandaListBean {

    private String author_img;
    private String author_name;
    private int material_id;
    /**
     * Int code with a default of 0. The class does not check its value against the content, image
     * or video fields.
     */
    private int material_content_type;
    private String material_content;
    private int material_type_id;
    private String material_video;
    /**
     * create_time and update_time are plain ints, and nothing here keeps update_time at or after
     * create_time.
     */
    private int create_time;
    private int update_time;
    private int sort;
    /**
     * is_show is an int rather than a boolean, so any int value is accepted, not just 0 and 1.
     */
    private int is_show;
    private int fixed_time;
    private int share_num;
    private int download_num;
    /**
     * friend_time is a String while the other time fields are ints, and no conversion between them
     * happens here.
     */
    private String friend_time;
    /**
     * The image list is stored by reference and is null when unset, so callers should check it
     * before iterating.
     */
    private List<String> material_img;
    /**
     * Typed with the nested TimeRobberyBean of JXuanCallbackBean, so this class compiles only
     * alongside that type.
     */
    private JXuanCallbackBean.TimeRobberyBean share_info;


    public JXuanCallbackBean.TimeRobberyBean getShare_info() {
        return share_info;
    }

    public void setShare_info(JXuanCallbackBean.TimeRobberyBean share_info) {
        this.share_info = share_info;
    }
    public String getAuthor_img() {
        return author_img;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public int getMaterial_content_type() {
        return material_content_type;
    }

    public void setMaterial_content_type(int material_content_type) {
        this.material_content_type = material_content_type;
    }

    public String getMaterial_content() {
        return material_content;
    }

    public void setMaterial_content(String material_content) {
        this.material_content = material_content;
    }

    public int getMaterial_type_id() {
        return material_type_id;
    }

    public void setMaterial_type_id(int material_type_id) {
        this.material_type_id = material_type_id;
    }

    public List<String> getMaterial_img() {
        return material_img;
    }

    public void setMaterial_img(List<String> material_img) {
        this.material_img = material_img;
    }

    public String getMaterial_video() {
        return material_video;
    }

    public void setMaterial_video(String material_video) {
        this.material_video = material_video;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getFixed_time() {
        return fixed_time;
    }

    public void setFixed_time(int fixed_time) {
        this.fixed_time = fixed_time;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getDownload_num() {
        return download_num;
    }

    public void setDownload_num(int download_num) {
        this.download_num = download_num;
    }

    public String getFriend_time() {
        return friend_time;
    }

    public void setFriend_time(String friend_time) {
        this.friend_time = friend_time;
    }
}
