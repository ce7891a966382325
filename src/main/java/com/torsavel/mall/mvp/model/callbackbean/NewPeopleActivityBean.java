/*
 * Holds one response's new-user activity data: two lists of JXuanCallbackBean.TimeRobberyBean
 * items, a date string, an int flag and a rules text. Each value is read and written through a
 * plain getter and setter with no checks.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class NewPeopleActivityBean {
    /**
     * Both lists share the TimeRobberyBean element type. The setters keep the caller's list
     * reference rather than a copy, so later edits to that list show through the getters.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> new_activity_ltemid_list;
    private List<JXuanCallbackBean.TimeRobberyBean> new_must_ltemid_list;
    private String new_activity_date;
    /**
     * Kept as an int, so any value set is stored unchanged; until set it reads as 0.
     */
    private int is_open_new_activity;
    private String new_activity_rules_info;


    public List<JXuanCallbackBean.TimeRobberyBean> getNew_activity_ltemid_list() {
        return new_activity_ltemid_list;
    }

    public void setNew_activity_ltemid_list(List<JXuanCallbackBean.TimeRobberyBean> new_activity_ltemid_list) {
        this.new_activity_ltemid_list = new_activity_ltemid_list;
    }

    public List<JXuanCallbackBean.TimeRobberyBean> getNew_must_ltemid_list() {
        return new_must_ltemid_list;
    }

    public void setNew_must_ltemid_list(List<JXuanCallbackBean.TimeRobberyBean> new_must_ltemid_list) {
        this.new_must_ltemid_list = new_must_ltemid_list;
    }

    public String getNew_activity_date() {
        return new_activity_date;
    }

    public void setNew_activity_date(String new_activity_date) {
        this.new_activity_date = new_activity_date;
    }

    public int getIs_open_new_activity() {
        return is_open_new_activity;
    }

    public void setIs_open_new_activity(int is_open_new_activity) {
        this.is_open_new_activity = is_open_new_activity;
    }

    public String getNew_activity_rules_info() {
        return new_activity_rules_info;
    }

    public void setNew_activity_rules_info(String new_activity_rules_info) {
        this.new_activity_rules_info = new_activity_rules_info;
    }
}
