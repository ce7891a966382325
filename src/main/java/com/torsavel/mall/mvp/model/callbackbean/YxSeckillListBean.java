/*
 * Bundles three lists, each typed by its own static nested value class, behind plain getters and
 * setters. The outer class only passes list references through, so it shares each list with
 * whoever set or read it. The two goods classes overlap in many field names but not in types or in
 * the set of fields. Code moving values from one to the other must convert gid and use_integral
 * and handle the fields only one of them has. The ad class holds int ids and text, with no checks.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class YxSeckillListBean {

    /**
     * All three lists read as null until set, because no empty list is created by default.
     */
    private List<AreaAdListBean> area_ad_list;
    private List<AreaGoodsListBean> area_goods_list;
    private List<AreaRecommendGoodsListBean> area_recommend_goods_list;

    /**
     * Returns the same list object that was set. Sorting or filtering it in place changes what
     * every other holder of this bean sees.
     */
    public List<AreaAdListBean> getArea_ad_list() {
        return area_ad_list;
    }

    /**
     * Stores the caller's list as is, without copying, so later changes the caller makes to that
     * list show up here.
     */
    public void setArea_ad_list(List<AreaAdListBean> area_ad_list) {
        this.area_ad_list = area_ad_list;
    }

    public List<AreaRecommendGoodsListBean> getArea_recommend_goods_list() {
        return area_recommend_goods_list;
    }

    public void setArea_recommend_goods_list(List<AreaRecommendGoodsListBean> area_recommend_goods_list) {
        this.area_recommend_goods_list = area_recommend_goods_list;
    }

    public List<AreaGoodsListBean> getArea_goods_list() {
        return area_goods_list;
    }

    public void setArea_goods_list(List<AreaGoodsListBean> area_goods_list) {
        this.area_goods_list = area_goods_list;
    }

    /**
     * A static nested class, so an entry can be built without an outer instance.
     */
    public static class AreaGoodsListBean {

        /**
         * consume_reward is text and is never parsed here. It appears only in this goods class,
         * not in AreaRecommendGoodsListBean.
         */
        private String consume_reward;
        /**
         * gid is a String here but an int in AreaRecommendGoodsListBean, so one goods class cannot
         * be copied into the other field by field without conversion.
         */
        private String gid;
        private String freight_fee;
        private String original_price;
        private int limited_times;
        private String vip_price;
        private int use_coupons;
        /**
         * is_use_integral is an int flag kept apart from use_integral, which here is a String. The
         * two are set independently and nothing links them, so the flag can read 0 while
         * use_integral holds any text, or the reverse.
         */
        private int is_use_integral;
        private String use_integral;
        private int sales_volume;
        private String seller_title;
        private int seller_id;
        private int source;
        private String goods_img;
        /**
         * stock_num, sales_volume and limited_times are plain ints with no bounds checked, so a
         * negative value is stored unchanged.
         */
        private int stock_num;
        private String goods_title;
        private int is_shipping;


        public String getConsume_reward() {
            return consume_reward;
        }

        public void setConsume_reward(String consume_reward) {
            this.consume_reward = consume_reward;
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

        /**
         * Returns text, unlike AreaRecommendGoodsListBean.getUse_integral, which returns an int.
         * Integer.parseInt throws NumberFormatException on null and on non-numeric text.
         */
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

        /**
         * An unset flag reads as 0, the same as a flag explicitly set to 0.
         */
        public int getIs_use_integral() {
            return is_use_integral;
        }

        public void setIs_use_integral(int is_use_integral) {
            this.is_use_integral = is_use_integral;
        }

    }

    /**
     * Shares most field names with AreaGoodsListBean but differs in both fields and types. It adds
     * is_use_coupons, holds gid and use_integral as ints, and has no consume_reward or
     * is_use_integral.
     */
    public static class AreaRecommendGoodsListBean {

        private int seller_id;
        private int source;
        private String goods_img;
        private String seller_title;
        /**
         * gid is an int here, so 0 is both the default and a possible id, and converting it to
         * match the String gid of the other goods class needs String.valueOf.
         */
        private int gid;
        private String freight_fee;
        private String original_price;
        private String vip_price;
        /**
         * use_integral is an int here, so copying it from AreaGoodsListBean needs
         * Integer.parseInt, which throws on null or non-numeric text.
         */
        private int use_integral;
        private int sales_volume;
        private int stock_num;
        private int is_shipping;
        private int limited_times;
        /**
         * use_coupons and is_use_coupons are two separate ints. Setting one never changes the
         * other, so a caller that relies on both must set both.
         */
        private int use_coupons;
        private String goods_title;
        private int is_use_coupons;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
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

        /**
         * Returns only what was set, or 0 if never set. It is not derived from use_coupons.
         */
        public int getIs_use_coupons() {
            return is_use_coupons;
        }

        public void setIs_use_coupons(int is_use_coupons) {
            this.is_use_coupons = is_use_coupons;
        }


        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }

    /**
     * Each ad entry has three int ids and three text fields. An unset id reads as 0, so 0 cannot
     * mark a real id without ambiguity.
     */
    public static class AreaAdListBean {

        private int ad_id;
        private String title;
        /**
         * ad_url and img_url are stored as given, and nothing here checks that either is a
         * well-formed URL or non-null.
         */
        private String ad_url;
        private String img_url;
        private int position_id;
        private int room_id;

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

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        /**
         * Returns 0 when never set, like every other int field in this class.
         */
        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }
    }
}
