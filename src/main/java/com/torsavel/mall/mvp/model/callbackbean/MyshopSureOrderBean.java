/*
 * Holds one order payload: totals and flags as Strings or an int, a list of OrderListBean lines,
 * one ShippingAddressBean and one FightGroupList record, all set and read through plain getters
 * and setters with no logic. Each reference field stays null until set, and getters hand back the
 * stored objects themselves, so changes made through them show in this bean. Unlike
 * MyshopSubmitOrderBean, this class is not Serializable.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MyshopSureOrderBean {

    /**
     * is_shipping_address is an int while is_first_opened and fightgroup_type are Strings, so the
     * first is tested with an int comparison and the others with equals on the text.
     */
    private int is_shipping_address;
    private String fightgroup_type;
    /**
     * Money totals are Strings; compare them after parsing, e.g. with BigDecimal, because
     * "100.00".compareTo("20.00") is negative as '1' sorts before '2'.
     */
    private String total_fee;
    private String is_first_opened;
    private String max_amount_fee;
    private String total_use_integral;
    private String total_pay;
    /**
     * Despite its type name, FightGroupList holds a single record, not a collection, and is null
     * until set.
     */
    private FightGroupList fight_group_list;

    /**
     * Null until set, not empty; the getter returns this same list, so edits through it change the
     * bean.
     */
    private List<OrderListBean> order_list;
    private ShippingAddressBean shipping_address;

    public String getIs_first_opened() {
        return is_first_opened;
    }

    public void setIs_first_opened(String is_first_opened) {
        this.is_first_opened = is_first_opened;
    }

    public String getFightgroup_type() {
        return fightgroup_type;
    }

    public void setFightgroup_type(String fightgroup_type) {
        this.fightgroup_type = fightgroup_type;
    }

    public FightGroupList getFight_group_list() {
        return fight_group_list;
    }

    public void setFight_group_list(FightGroupList fight_group_list) {
        this.fight_group_list = fight_group_list;
    }

    public String getMax_amount_fee() {
        return max_amount_fee;
    }

    public void setMax_amount_fee(String max_amount_fee) {
        this.max_amount_fee = max_amount_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTotal_use_integral() {
        return total_use_integral;
    }

    public void setTotal_use_integral(String total_use_integral) {
        this.total_use_integral = total_use_integral;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public ShippingAddressBean getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(ShippingAddressBean shipping_address) {
        this.shipping_address = shipping_address;
    }

    public int getIs_shipping_address() {
        return is_shipping_address;
    }

    public void setIs_shipping_address(int is_shipping_address) {
        this.is_shipping_address = is_shipping_address;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * Every field but group_price is an int, so counts, flags and time values read 0 when unset
     * and a 0 cannot be told apart from a missing value.
     */
    public static class FightGroupList {
        /**
         * fight_id and gid are ints here but Strings in AreaGoogsForyouListBean; matching a record
         * to a goods item needs Integer.parseInt or String.valueOf.
         */
        private int fight_id;
        private int gid;
        private int group_type_id;
        private int group_num;
        private int opened_group_num;
        private int opened_group_type;
        /**
         * group_price is the only String in this record, like the other price fields; parse it
         * before any arithmetic.
         */
        private String group_price;
        private int is_shipping;
        private int group_people;
        /**
         * Time values are 32-bit ints that top out at 2147483647; MyshopSubmitOrderBean keeps
         * create_time as a Long, so copying a value from there into these fields needs a narrowing
         * cast that can drop high bits.
         */
        private int group_start_time;
        private int group_end_time;
        private int sort;
        private int is_show;
        private int status;
        private int update_time;
        private int create_time;

        public int getFight_id() {
            return fight_id;
        }

        public void setFight_id(int fight_id) {
            this.fight_id = fight_id;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getGroup_type_id() {
            return group_type_id;
        }

        public void setGroup_type_id(int group_type_id) {
            this.group_type_id = group_type_id;
        }

        public int getGroup_num() {
            return group_num;
        }

        public void setGroup_num(int group_num) {
            this.group_num = group_num;
        }

        public int getOpened_group_num() {
            return opened_group_num;
        }

        public void setOpened_group_num(int opened_group_num) {
            this.opened_group_num = opened_group_num;
        }

        public int getOpened_group_type() {
            return opened_group_type;
        }

        public void setOpened_group_type(int opened_group_type) {
            this.opened_group_type = opened_group_type;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(int is_shipping) {
            this.is_shipping = is_shipping;
        }

        public int getGroup_people() {
            return group_people;
        }

        public void setGroup_people(int group_people) {
            this.group_people = group_people;
        }

        public int getGroup_start_time() {
            return group_start_time;
        }

        public void setGroup_start_time(int group_start_time) {
            this.group_start_time = group_start_time;
        }

        public int getGroup_end_time() {
            return group_end_time;
        }

        public void setGroup_end_time(int group_end_time) {
            this.group_end_time = group_end_time;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }
}
