/*
 * Holds one account snapshot as plain mutable fields, each with a getter and a setter and no other
 * logic. Counters and is_* values are ints; money totals, dates and identifiers are Strings; and
 * there are two lists, whose entries for user_ad_list are the nested UserAdListBean. No
 * constructor is declared, so Java's implicit no-argument one is used. Every field keeps its
 * default, 0 for ints and null for Strings and lists, until its setter runs. Nothing is validated,
 * parsed or copied, so callers must handle nulls and parse String values themselves.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class VIPInfoBean {

    /**
     * An int rather than a boolean, like the other is_* fields below, so the bean accepts any
     * number here, not only 0 and 1; an unset value reads as 0.
     */
    private int is_set_recommender;
    /**
     * Kept as a String like amount_unwithdrawn, amount_frozen and total_asset_account, so sums or
     * comparisons need parsing first, and an unset value is null rather than "0".
     */
    private String total_amount_unliquidated;
    /**
     * An unset counter reads as 0, which cannot be told apart from a real zero.
     */
    private int message_num;
    private String user_end_date;
    private String user_title;
    /**
     * The five goods_order_* counters are independent ints; the class keeps no total, so any sum
     * must be added up by the caller.
     */
    private int goods_order_nocommission;
    private int goods_order_nopay;
    private int goods_order_nosend;
    private int goods_order_noreceived;
    private int goods_order_noservice;

    private int is_operator;
    private String amount_unwithdrawn;
    private String amount_frozen;
    private int is_company;
    private String header_img_url;
    /**
     * total_integral is a String while the order counters are ints, so it must be parsed before
     * any arithmetic.
     */
    private String total_integral;
    private int sex;
    private String invitation_code;
    private int is_founder;
    private String relation_id;
    private int user_level;
    private String nick_name;
    private String total_asset_account;
    /**
     * uid is a String here, while WithDrawLogNote stores uid as an int, so matching the two needs
     * a conversion.
     */
    private String uid;
    /**
     * level_start_time and level_end_time are ints while create_date, system_date and
     * user_end_date are Strings, so comparing a level time with a date needs a conversion; the
     * bean ties none of them together.
     */
    private int level_start_time;
    private int level_end_time;
    private String create_date;
    private String system_date;
    /**
     * Both lists start null, not empty, until their setters run, so check for null before
     * iterating.
     */
    private List<String> user_level_info;
    private List<UserAdListBean> user_ad_list;

    public int getIs_set_recommender() {
        return is_set_recommender;
    }

    public void setIs_set_recommender(int is_set_recommender) {
        this.is_set_recommender = is_set_recommender;
    }

    public String getTotal_amount_unliquidated() {
        return total_amount_unliquidated;
    }

    public void setTotal_amount_unliquidated(String total_amount_unliquidated) {
        this.total_amount_unliquidated = total_amount_unliquidated;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }



    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }


    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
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


    public int getIs_operator() {
        return is_operator;
    }

    public void setIs_operator(int is_operator) {
        this.is_operator = is_operator;
    }


    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }


    public int getIs_founder() {
        return is_founder;
    }

    public void setIs_founder(int is_founder) {
        this.is_founder = is_founder;
    }


    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public int getLevel_start_time() {
        return level_start_time;
    }

    public void setLevel_start_time(int level_start_time) {
        this.level_start_time = level_start_time;
    }

    public int getLevel_end_time() {
        return level_end_time;
    }

    public void setLevel_end_time(int level_end_time) {
        this.level_end_time = level_end_time;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }



    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }



    public String getAmount_unwithdrawn() {
        return amount_unwithdrawn;
    }

    public void setAmount_unwithdrawn(String amount_unwithdrawn) {
        this.amount_unwithdrawn = amount_unwithdrawn;
    }

    public String getAmount_frozen() {
        return amount_frozen;
    }

    public void setAmount_frozen(String amount_frozen) {
        this.amount_frozen = amount_frozen;
    }


    public String getTotal_asset_account() {
        return total_asset_account;
    }

    public void setTotal_asset_account(String total_asset_account) {
        this.total_asset_account = total_asset_account;
    }

    public String getSystem_date() {
        return system_date;
    }

    public void setSystem_date(String system_date) {
        this.system_date = system_date;
    }


    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public String getUser_end_date() {
        return user_end_date;
    }

    public void setUser_end_date(String user_end_date) {
        this.user_end_date = user_end_date;
    }


    public int getGoods_order_nopay() {
        return goods_order_nopay;
    }

    public void setGoods_order_nopay(int goods_order_nopay) {
        this.goods_order_nopay = goods_order_nopay;
    }

    public int getGoods_order_nosend() {
        return goods_order_nosend;
    }

    public void setGoods_order_nosend(int goods_order_nosend) {
        this.goods_order_nosend = goods_order_nosend;
    }

    public int getGoods_order_noreceived() {
        return goods_order_noreceived;
    }

    public void setGoods_order_noreceived(int goods_order_noreceived) {
        this.goods_order_noreceived = goods_order_noreceived;
    }

    public int getGoods_order_nocommission() {
        return goods_order_nocommission;
    }

    public void setGoods_order_nocommission(int goods_order_nocommission) {
        this.goods_order_nocommission = goods_order_nocommission;
    }

    public int getGoods_order_noservice() {
        return goods_order_noservice;
    }

    public void setGoods_order_noservice(int goods_order_noservice) {
        this.goods_order_noservice = goods_order_noservice;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<String> getUser_level_info() {
        return user_level_info;
    }

    public void setUser_level_info(List<String> user_level_info) {
        this.user_level_info = user_level_info;
    }

    public List<UserAdListBean> getUser_ad_list() {
        return user_ad_list;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list are
     * visible through getUser_ad_list; passing null returns the field to its unset state.
     */
    public void setUser_ad_list(List<UserAdListBean> user_ad_list) {
        this.user_ad_list = user_ad_list;
    }

    /**
     * One entry of user_ad_list: ad_name, ad_url and ad_img_url Strings plus an int position_id,
     * with plain accessors and no checks.
     */
    public static class UserAdListBean {

        private String ad_name;
        private String ad_url;
        private String ad_img_url;
        /**
         * Defaults to 0 when never set, so 0 cannot be told apart from an absent value.
         */
        private int position_id;

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getAd_img_url() {
            return ad_img_url;
        }

        public void setAd_img_url(String ad_img_url) {
            this.ad_img_url = ad_img_url;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }
    }
}
