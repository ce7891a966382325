/*
 * Holds a goods recommendation result: a list of area title strings and a separate list of goods
 * entries. Each entry mixes String fields, used for prices, fees, images, text and the gid, with
 * int fields, used for ids, counts, modes and flag-like values. Nothing in the bean links a title
 * to a goods entry by index or by key, so any grouping is left to the reader. Both lists are null
 * until set, and getters return the stored references, so changes made through them show in this
 * bean. Accessors do no checking or conversion.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class GoodsComdCallBackBean {

    /**
     * Title strings kept apart from the goods list; their sizes need not match.
     */
    private List<String> area_goods_title;
    /**
     * Goods entries, null until setArea_goods_list runs.
     */
    private List<AreaGoodsListBean> area_goods_list;

    public List<String> getArea_goods_title() {
        return area_goods_title;
    }

    public void setArea_goods_title(List<String> area_goods_title) {
        this.area_goods_title = area_goods_title;
    }

    public List<AreaGoodsListBean> getArea_goods_list() {
        return area_goods_list;
    }

    public void setArea_goods_list(List<AreaGoodsListBean> area_goods_list) {
        this.area_goods_list = area_goods_list;
    }

    /**
     * One goods item with prices, seller, stock and option codes; accessors are plain reads and
     * writes.
     */
    public static class AreaGoodsListBean {
        /**
         * The reward is text, like every money value in this class, so it must be parsed before
         * use in sums.
         */
        private String consume_reward;
        private String goods_img;
        /**
         * goods_trend is kept as a String and not parsed here.
         */
        private String goods_trend;
        /**
         * The seller id is an int here, while gid below is a String, so the two ids need different
         * handling.
         */
        private int seller_id;
        private String seller_title;
        /**
         * Sales volume and stock_num are ints and read 0 when never set.
         */
        private int sales_volume;
        /**
         * Both prices are Strings; comparing them as text gives the wrong result, so "9.9" sorts
         * after "10.0", and they must be parsed first.
         */
        private String original_price;
        private String vip_price;
        /**
         * use_coupons, is_use_integral and is_shipping are ints with no named constants here, and
         * each reads 0 if never set.
         */
        private int use_coupons;
        /**
         * pickup_method and limited_times are bare int codes with no meaning fixed in this class.
         */
        private int pickup_method;
        private int limited_times;
        private int is_use_integral;
        /**
         * use_integral is an int amount, kept separate from the is_use_integral flag, and nothing
         * checks that the two agree.
         */
        private int use_integral;
        private String goods_title;
        private String goods_recommend;
        /**
         * The freight fee is text and is not added to either price anywhere in this class.
         */
        private String freight_fee;
        private int stock_num;
        /**
         * The supply price is a String, kept apart from the two selling prices.
         */
        private String agreement_supply_price;
        private String gid;
        private int is_shipping;
        /**
         * source is a bare int that defaults to 0.
         */
        private int source;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getGoods_trend() {
            return goods_trend;
        }

        public void setGoods_trend(String goods_trend) {
            this.goods_trend = goods_trend;
        }

        public int getUse_integral() {
            return use_integral;
        }

        public void setUse_integral(int use_integral) {
            this.use_integral = use_integral;
        }

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getSeller_title() {
            return seller_title;
        }

        public void setSeller_title(String seller_title) {
            this.seller_title = seller_title;
        }

        public int getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(int sales_volume) {
            this.sales_volume = sales_volume;
        }

        public int getUse_coupons() {
            return use_coupons;
        }

        public void setUse_coupons(int use_coupons) {
            this.use_coupons = use_coupons;
        }

        public String getGoods_recommend() {
            return goods_recommend;
        }

        public void setGoods_recommend(String goods_recommend) {
            this.goods_recommend = goods_recommend;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public int getLimited_times() {
            return limited_times;
        }

        public void setLimited_times(int limited_times) {
            this.limited_times = limited_times;
        }

        public String getFreight_fee() {
            return freight_fee;
        }

        public void setFreight_fee(String freight_fee) {
            this.freight_fee = freight_fee;
        }

        public int getStock_num() {
            return stock_num;
        }

        public void setStock_num(int stock_num) {
            this.stock_num = stock_num;
        }

        public String getAgreement_supply_price() {
            return agreement_supply_price;
        }

        public void setAgreement_supply_price(String agreement_supply_price) {
            this.agreement_supply_price = agreement_supply_price;
        }

        public int getIs_use_integral() {
            return is_use_integral;
        }

        public void setIs_use_integral(int is_use_integral) {
            this.is_use_integral = is_use_integral;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public int getPickup_method() {
            return pickup_method;
        }

        public void setPickup_method(int pickup_method) {
            this.pickup_method = pickup_method;
        }

        public String getConsume_reward() {
            return consume_reward;
        }

        public void setConsume_reward(String consume_reward) {
            this.consume_reward = consume_reward;
        }

        public int getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(int seller_id) {
            this.seller_id = seller_id;
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(int is_shipping) {
            this.is_shipping = is_shipping;
        }
    }
}
