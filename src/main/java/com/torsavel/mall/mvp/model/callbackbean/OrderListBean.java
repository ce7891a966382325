/*
 * Holds one order line's goods data: ids, quantity, title, spec, image, several price strings and
 * int flags. Each has a pass-through getter and setter, and no logic links them.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class OrderListBean {
    /**
     * id is an int while sku_id and gid are Strings. These are separate values and none is derived
     * from another.
     */
    private int id;
    private String sku_id;
    private String gid;
    /**
     * goods_num is a plain int with no lower bound, so zero or negative values are stored
     * unchanged.
     */
    private int goods_num;
    private String goods_speci;
    private String goods_title;
    /**
     * gs_price, vip_price and toal_pay_goods are Strings, and nothing here multiplies a price by
     * goods_num or checks the total. toal_pay_goods holds only what was last set; for example,
     * gs_price "10" with goods_num 3 does not make it "30".
     */
    private String gs_price;
    private String goods_img;
    private String vip_price;
    private String toal_pay_goods;
    /**
     * is_sale, use_integral and is_stock are ints with no range check; an unset one reads 0.
     */
    private int is_sale;
    private int use_integral;
    private int is_stock;
    private String price_name;

    /**
     * price_type and price_name are Strings kept apart from the price fields above, and no lookup
     * ties a type to a price.
     */
    private String price_type;

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getPrice_name() {
        return price_name;
    }

    public void setPrice_name(String price_name) {
        this.price_name = price_name;
    }

    public int getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(int is_stock) {
        this.is_stock = is_stock;
    }

    public String getGs_price() {
        return gs_price;
    }

    public void setGs_price(String gs_price) {
        this.gs_price = gs_price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_speci() {
        return goods_speci;
    }

    public void setGoods_speci(String goods_speci) {
        this.goods_speci = goods_speci;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public int getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(int use_integral) {
        this.use_integral = use_integral;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getToal_pay_goods() {
        return toal_pay_goods;
    }

    public void setToal_pay_goods(String toal_pay_goods) {
        this.toal_pay_goods = toal_pay_goods;
    }
}
