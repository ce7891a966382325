/*
 * Holds one coupon record as mutable fields with plain accessors. Identifiers, times and amounts
 * are Strings; is_use, coupons_type and iv_isclose are ints. Strings stay null and the other ints
 * stay 0 until set, and nothing is validated or parsed.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class YxCouponListBean {

    /**
     * Starts at 1, collapsed, as the row's layout starts; the first tap opens the details. It is
     * the only field in this bean with an initializer.
     */
    private int iv_isclose = 1 ;
    private String coupons_info;
    /**
     * An int, not a boolean, so any number set is kept as given, and an unset value reads as 0.
     */
    private int is_use;
    private String use_order_no;
    /**
     * Start and end times are independent Strings, and nothing checks that the end follows the
     * start. Comparing them as text orders them correctly only if both share one fixed-width
     * format.
     */
    private String coupons_start_time;
    private String coupons_end_time;
    private String create_time;
    private String update_time;
    /**
     * seller_id and gid are Strings; AreaCountdownGoodsListBean keeps seller_id as an int, so
     * comparing across the two needs a conversion.
     */
    private String seller_id;
    private String coupons_title;
    private String gid;
    private String coupons_id;
    private int coupons_type;
    private String uid;
    private String record_coupons_id;
    private String coupons_amount;                    //卡券面额
    /**
     * coupons_start_amount and coupons_amount are Strings, so checking either against a number
     * means parsing both; as text, "100" sorts before "20".
     */
    private String coupons_start_amount;

    public String getCoupons_start_amount() {
        return coupons_start_amount;
    }

    public void setCoupons_start_amount(String coupons_start_amount) {
        this.coupons_start_amount = coupons_start_amount;
    }



    public String getCoupons_amount() {
        return coupons_amount;
    }

    public void setCoupons_amount(String coupons_amount) {
        this.coupons_amount = coupons_amount;
    }
    public int getIv_isclose() {
        return iv_isclose;
    }

    /**
     * Stores any int without checking, so values other than the ones callers test for are kept as
     * given.
     */
    public void setIv_isclose(int iv_isclose) {
        this.iv_isclose = iv_isclose;
    }



    public String getRecord_coupons_id() {
        return record_coupons_id;
    }

    public void setRecord_coupons_id(String record_coupons_id) {
        this.record_coupons_id = record_coupons_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCoupons_type() {
        return coupons_type;
    }

    public void setCoupons_type(int coupons_type) {
        this.coupons_type = coupons_type;
    }

    public String getCoupons_id() {
        return coupons_id;
    }

    public void setCoupons_id(String coupons_id) {
        this.coupons_id = coupons_id;
    }

    public String getCoupons_title() {
        return coupons_title;
    }

    public void setCoupons_title(String coupons_title) {
        this.coupons_title = coupons_title;
    }

    public String getCoupons_info() {
        return coupons_info;
    }

    public void setCoupons_info(String coupons_info) {
        this.coupons_info = coupons_info;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public String getUse_order_no() {
        return use_order_no;
    }

    public void setUse_order_no(String use_order_no) {
        this.use_order_no = use_order_no;
    }

    public String getCoupons_start_time() {
        return coupons_start_time;
    }

    public void setCoupons_start_time(String coupons_start_time) {
        this.coupons_start_time = coupons_start_time;
    }

    public String getCoupons_end_time() {
        return coupons_end_time;
    }

    public void setCoupons_end_time(String coupons_end_time) {
        this.coupons_end_time = coupons_end_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
