/*
 * Holds a reward listing as plain data: one outer send_date string plus a list of ListBean rows,
 * each row carrying ids, amounts, flags and text for a single reward. Neither class has logic;
 * every getter hands back the stored field and every setter overwrites it with no check or
 * conversion. Fields not yet set keep Java defaults, so strings and the list read as null and ints
 * as 0.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MoneyRewardListBean {

    private String send_date;
    /**
     * The setter stores the caller's list reference and the getter returns that same object, so
     * changes made through either side show up in the bean; no copy is made and there is no null
     * guard.
     */
    private List<ListBean> list;


    public String getSend_date() {
        return send_date;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the list. Its send_date is a separate field from the outer one, and nothing here
     * keeps the two equal.
     */
    public static class ListBean {

        private int id;
        private int reward_id;
        private int reward_ready_money;
        private int reward_integral;
        private String reward_material;
        private int type;
        private int reward_type;
        private String reward_no;
        /**
         * send_time is an int while send_date is a String; no code in the bean derives one from
         * the other, so each must be set on its own.
         */
        private int send_time;
        private String send_date;
        /**
         * is_send is kept as a raw int; the bean gives no meaning to its values and it reads 0
         * until set.
         */
        private int is_send;
        private String reward_title;
        private int reward_num;
        private String price_info;

        public String getPrice_info() {
            return price_info;
        }

        public void setPrice_info(String price_info) {
            this.price_info = price_info;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReward_id() {
            return reward_id;
        }

        public void setReward_id(int reward_id) {
            this.reward_id = reward_id;
        }

        public int getReward_ready_money() {
            return reward_ready_money;
        }

        public void setReward_ready_money(int reward_ready_money) {
            this.reward_ready_money = reward_ready_money;
        }

        public int getReward_integral() {
            return reward_integral;
        }

        public void setReward_integral(int reward_integral) {
            this.reward_integral = reward_integral;
        }

        public String getReward_material() {
            return reward_material;
        }

        public void setReward_material(String reward_material) {
            this.reward_material = reward_material;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getReward_type() {
            return reward_type;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        public String getReward_no() {
            return reward_no;
        }

        public void setReward_no(String reward_no) {
            this.reward_no = reward_no;
        }

        public int getSend_time() {
            return send_time;
        }

        public void setSend_time(int send_time) {
            this.send_time = send_time;
        }

        public String getSend_date() {
            return send_date;
        }

        public void setSend_date(String send_date) {
            this.send_date = send_date;
        }

        public int getIs_send() {
            return is_send;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }

        public String getReward_title() {
            return reward_title;
        }

        public void setReward_title(String reward_title) {
            this.reward_title = reward_title;
        }

        public int getReward_num() {
            return reward_num;
        }

        public void setReward_num(int reward_num) {
            this.reward_num = reward_num;
        }

    }
}
