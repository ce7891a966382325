/*
 * Holds one flash-sale goods entry: stock, prices, sale date and start time, sales progress, shop,
 * coupon, points and shipping details. Every member is a plain getter and setter pair with no
 * checks or derived values. Setters store whatever they are given, so ranges such as the 0 to 2
 * status codes or the 1 and 2 source codes are not enforced here. Unset strings read as null and
 * unset numbers read as 0.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class YxTimeSeckillListBean {
    /**
     * stock_num : 商品秒杀库存
     * goods_img : 商品图片
     * original_price : 商品原价
     * vip_price : 商品VIP价格
     * seckill_date : 秒杀日期
     * start_time : 秒杀开始时间
     * sales_volume : 商品秒杀销量
     * saleable_rate : 已拍百分比
     * limited_times : 1
     * seller_title : 商品店铺
     * freight_fee :  运费
     * seckill_status : 0:未开始销售,1:正常销售,2:已结束
     * seckill_id : 1
     * goods_title : 脐橙
     * use_integral : 0
     * use_coupons : 5 使用优惠券的百分比
     * sort : 0
     * source : 商品类型来源，1：淘宝，2：拼多多
     * is_shipping : 是否包邮：0：是，1：否
     * gid : 商品id
     * seller_id : 0
     */

    private int stock_num;
    private String goods_img;
    /**
     * Prices are strings, for example "19.90", so sorting, comparing or discount arithmetic needs
     * the caller to parse them first, and an unset price reads as null rather than zero.
     */
    private String original_price;
    private String vip_price;
    /**
     * The date and the start time are separate strings; joining them into one moment, or checking
     * whether the sale has begun, is left to the caller.
     */
    private String seckill_date;
    private String start_time;
    private int sales_volume;
    /**
     * The fraction already sold, e.g. 0.37 means 37%. It is stored as given, not
     * computed from stock_num and sales_volume.
     */
    private double saleable_rate;
    /**
     * As with every int field here, 0 is both a possible value and what an unset field reads as,
     * so a limit of 0 cannot be told apart from a limit that was never set.
     */
    private int limited_times;
    private String seller_title;
    /**
     * The fee is a string kept beside is_shipping, and nothing here keeps the two consistent, so a
     * free-shipping flag of 0 can sit next to a non-empty fee.
     */
    private String freight_fee;
    /**
     * Code 0 is both "not started" in the key list and the default for an unset int, so a bean
     * whose status was never set reads as not started.
     */
    private int seckill_status;
    /**
     * The sale id is an int while gid below is a string, so the two ids have to be passed and
     * compared differently.
     */
    private int seckill_id;
    private String goods_title;
    private int use_integral;
    /**
     * A whole percentage. For example, 5 means coupons may cover 5%.
     */
    private int use_coupons;
    private int sort;
    /**
     * Holds the platform code from the key list; any other int is stored unchanged and not
     * rejected.
     */
    private int source;
    /**
     * The flag is inverted: 0 means shipping is included and 1 means it is not, so an unset value
     * of 0 reads as free shipping.
     */
    private int is_shipping;
    private String gid;
    private int seller_id;

    /**
     * These two ints are separate from use_coupons and use_integral and are not in the key list
     * above; each starts at 0 until its setter is called.
     */
    private int is_use_coupons;
    private int is_use_integral;

    public int getSeckill_status() {
        return seckill_status;
    }

    public void setSeckill_status(int seckill_status) {
        this.seckill_status = seckill_status;
    }

    public int getSeckill_id() {
        return seckill_id;
    }

    public void setSeckill_id(int seckill_id) {
        this.seckill_id = seckill_id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getSeckill_date() {
        return seckill_date;
    }

    public void setSeckill_date(String seckill_date) {
        this.seckill_date = seckill_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(int use_integral) {
        this.use_integral = use_integral;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_title() {
        return seller_title;
    }

    public void setSeller_title(String seller_title) {
        this.seller_title = seller_title;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(int is_shipping) {
        this.is_shipping = is_shipping;
    }

    public String getFreight_fee() {
        return freight_fee;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    public int getUse_coupons() {
        return use_coupons;
    }

    public void setUse_coupons(int use_coupons) {
        this.use_coupons = use_coupons;
    }

    public int getLimited_times() {
        return limited_times;
    }

    public void setLimited_times(int limited_times) {
        this.limited_times = limited_times;
    }

    public double getSaleable_rate() {
        return saleable_rate;
    }

    public void setSaleable_rate(double saleable_rate) {
        this.saleable_rate = saleable_rate;
    }

    public int getIs_use_coupons() {
        return is_use_coupons;
    }

    public void setIs_use_coupons(int is_use_coupons) {
        this.is_use_coupons = is_use_coupons;
    }

    public int getIs_use_integral() {
        return is_use_integral;
    }

    public void setIs_use_integral(int is_use_integral) {
        this.is_use_integral = is_use_integral;
    }
}
