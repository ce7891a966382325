/*
 * Describes one tab of the flash-sale time selector. It holds a display date, date and time
 * condition strings, a start status and the current time, plus an isSelected marker that is not in
 * the key list. All access is plain get and set.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class YxTimeSeckillTabListBean {

    /**
     * date_str : 日期
     * date_condition : 日期条件
     * time_condition : 时间条件
     * start_status : 2
     * current_time : 当前时间
     */

    private String date_str;
    private String date_condition;
    private String time_condition;
    /**
     * Unlike the date and time conditions, which are strings, the current time is an int.
     */
    private int current_time;
    /**
     * The status is a string even though its listed example is a number, so compare it as text,
     * for example "2".equals(getStart_status()).
     */
    private String start_status;

    /**
     * An int used as a marker that starts at 0 until setIsSelected changes it.
     */
    private int isSelected;

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public String getDate_condition() {
        return date_condition;
    }

    public void setDate_condition(String date_condition) {
        this.date_condition = date_condition;
    }

    public String getTime_condition() {
        return time_condition;
    }

    public void setTime_condition(String time_condition) {
        this.time_condition = time_condition;
    }

    public int getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(int current_time) {
        this.current_time = current_time;
    }

    public String getStart_status() {
        return start_status;
    }

    public void setStart_status(String start_status) {
        this.start_status = start_status;
    }
}
