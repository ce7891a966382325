/*
 * Groups several lists of small item records with one brand record and one separate for-you
 * record, all reached through plain getters and setters with no logic. No method computes, checks
 * or links anything, so each value is exactly what was last set. The six lists, the brand record
 * and the single record stay null until their setters are called. The nested static classes are
 * the record types the lists hold, and only AreaGoogsForyouListBean among them implements
 * Serializable.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer bean is not Serializable, so it cannot go through Java serialization as a whole even
 * though one nested type can; to send for-you data that way, pass AreaGoogsForyouListBean items on
 * their own.
 */
public class MyshopHomeBean {
    /**
     * Unset lists are null, not empty, so check for null before iterating or calling size() on any
     * of these.
     */
    private List<AreaGoodsTypeListBean> area_goods_type_list;
    private List<AreaAdListBean> area_ad_list;
    private List<AreaGoodsPositionListBean> area_goods_position_list;
    private List<AreaJingGoogsListBean> area_jing_googs_list;
    private List<AreaGoogsBrandListBean> area_googs_brand_list;
    private List<AreaGoogsForyouListBean> area_googs_foryou_list;
    /**
     * A single brand record rather than a list, alongside area_googs_brand_list, which holds items
     * of a different type; no code here relates the two.
     */
    private AreaGoodsBrandBean area_goods_brand;
    /**
     * Holds one AreaGoogsForyouListBean apart from area_googs_foryou_list; nothing copies it into
     * or out of that list, so setting one leaves the other unchanged.
     */
    private AreaGoogsForyouListBean areaGoogsForyouListBean;

    public AreaGoogsForyouListBean getAreaGoogsForyouListBean() {
        return areaGoogsForyouListBean;
    }

    public void setAreaGoogsForyouListBean(AreaGoogsForyouListBean areaGoogsForyouListBean) {
        this.areaGoogsForyouListBean = areaGoogsForyouListBean;
    }

    public AreaGoodsBrandBean getArea_goods_brand() {
        return area_goods_brand;
    }

    public void setArea_goods_brand(AreaGoodsBrandBean area_goods_brand) {
        this.area_goods_brand = area_goods_brand;
    }

    /**
     * Returns the stored list itself, not a copy, as every list getter here does, so adding or
     * removing elements through the result changes this bean.
     */
    public List<AreaGoodsTypeListBean> getArea_goods_type_list() {
        return area_goods_type_list;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through this bean, and passing null clears the section.
     */
    public void setArea_goods_type_list(List<AreaGoodsTypeListBean> area_goods_type_list) {
        this.area_goods_type_list = area_goods_type_list;
    }

    public List<AreaAdListBean> getArea_ad_list() {
        return area_ad_list;
    }

    public void setArea_ad_list(List<AreaAdListBean> area_ad_list) {
        this.area_ad_list = area_ad_list;
    }

    public List<AreaGoodsPositionListBean> getArea_goods_position_list() {
        return area_goods_position_list;
    }

    public void setArea_goods_position_list(List<AreaGoodsPositionListBean> area_goods_position_list) {
        this.area_goods_position_list = area_goods_position_list;
    }

    public List<AreaJingGoogsListBean> getArea_jing_googs_list() {
        return area_jing_googs_list;
    }

    public void setArea_jing_googs_list(List<AreaJingGoogsListBean> area_jing_googs_list) {
        this.area_jing_googs_list = area_jing_googs_list;
    }

    public List<AreaGoogsBrandListBean> getArea_googs_brand_list() {
        return area_googs_brand_list;
    }

    public void setArea_googs_brand_list(List<AreaGoogsBrandListBean> area_googs_brand_list) {
        this.area_googs_brand_list = area_googs_brand_list;
    }

    public List<AreaGoogsForyouListBean> getArea_googs_foryou_list() {
        return area_googs_foryou_list;
    }

    public void setArea_googs_foryou_list(List<AreaGoogsForyouListBean> area_googs_foryou_list) {
        this.area_googs_foryou_list = area_googs_foryou_list;
    }

    /**
     * Pairs an int id with a type_name string; an unset id reads 0, which cannot be told apart
     * from a real id of 0.
     */
    public static class AreaGoodsTypeListBean {
        private int id;
        private String type_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    /**
     * ad_url and img_url are kept as raw strings with no parsing or checking, so a malformed value
     * only shows up where it is finally used.
     */
    public static class AreaAdListBean {
        private int ad_id;
        private String title;
        private String ad_url;
        private String img_url;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * Has the position_id, title and img_url shape of AreaGoodsBrandBean plus desc, but as a
     * separate class an instance of one cannot stand in for the other without copying fields.
     */
    public static class AreaGoodsPositionListBean {
        private String desc;
        private int position_id;
        private String title;
        private String img_url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * gid is an int here and in AreaGoogsBrandListBean but a String in AreaGoogsForyouListBean, so
     * matching the same goods across lists needs Integer.parseInt or String.valueOf, and parseInt
     * throws NumberFormatException on non-numeric text.
     */
    public static class AreaJingGoogsListBean {
        private String goods_title;
        private int gid;

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }
    }

    public static class AreaGoogsBrandListBean {
        private String goods_img;
        private String goods_title;
        private int gid;
        /**
         * vip_price is text, not a number: sort or sum only after parsing, e.g. with BigDecimal,
         * because a plain string compare puts "9.00" after "12.50" since '9' sorts above '1'.
         */
        private String vip_price;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }
    }

    public static class AreaGoodsBrandBean {
        private int position_id;
        private String title;
        private String img_url;

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * The widest goods record; its fields are all Strings, ints or a Double, so an instance
     * serializes as is. No serialVersionUID is declared, so adding, removing or retyping a field
     * changes the computed one and previously serialized copies no longer read back.
     */
    public static class AreaGoogsForyouListBean implements Serializable {
        /**
         * fight_type and opened_group_type are bare ints with no named values or range checks; any
         * int is stored and unset ones read 0.
         */
        private int fight_type;
        private int opened_group_type;
        /**
         * Group count and group size are Strings here, while FightGroupList in MyshopSureOrderBean
         * keeps opened_group_num and group_people as ints, so moving values between them needs a
         * parse or String.valueOf.
         */
        private String opened_group_num;
        private String fight_id;
        private String gid;
        private String group_price;
        private String group_people;
        private String goods_img;
        /**
         * use_integral and is_use_integral are both Strings and nothing here ties one to the
         * other, so a caller tests is_use_integral by comparing text, not as a boolean.
         */
        private String use_integral;
        private String is_use_integral;
        private String goods_title;
        private String vip_price;
        /**
         * These ints default to 0 when never set, so a 0 cannot be told apart from a missing
         * value.
         */
        private int use_coupons;
        private int seller_id;
        private String seller_title;
        private String original_price;
        private int source;
        private int is_shipping;
        private int stock_num;
        private int sales_volume;
        private String freight_fee;
        private int limited_times;
        /**
         * Boxed Double stays null when never set; assigning getSaleable_rate() to a primitive
         * double then throws NullPointerException, so check for null first.
         */
        private Double saleable_rate;

        public int getOpened_group_type() {
            return opened_group_type;
        }

        public void setOpened_group_type(int opened_group_type) {
            this.opened_group_type = opened_group_type;
        }

        public int getFight_type() {
            return fight_type;
        }

        public void setFight_type(int fight_type) {
            this.fight_type = fight_type;
        }

        public String getOpened_group_num() {
            return opened_group_num;
        }

        public void setOpened_group_num(String opened_group_num) {
            this.opened_group_num = opened_group_num;
        }

        public String getFight_id() {
            return fight_id;
        }

        public void setFight_id(String fight_id) {
            this.fight_id = fight_id;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getGroup_people() {
            return group_people;
        }

        public void setGroup_people(String group_people) {
            this.group_people = group_people;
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

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public String getUse_integral() {
            return use_integral;
        }

        public void setUse_integral(String use_integral) {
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

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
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


        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getIs_use_integral() {
            return is_use_integral;
        }

        public void setIs_use_integral(String is_use_integral) {
            this.is_use_integral = is_use_integral;
        }

        public Double getSaleable_rate() {
            return saleable_rate;
        }

        public void setSaleable_rate(Double saleable_rate) {
            this.saleable_rate = saleable_rate;
        }
    }
}
