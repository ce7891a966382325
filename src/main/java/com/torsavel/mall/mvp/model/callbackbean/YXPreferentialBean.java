/*
 * Holds a nested set of mutable beans: a header ad, three goods sections, countdown bounds and a
 * title, rules text, an invitation code, coupon strings and a countdown goods list. The first,
 * second and three sections all use AreaFirstGoodsListBean. Its list holds the same
 * AreaCountdownGoodsListBean items as area_countdown_goods_list, so one item type serves every
 * goods row. That item type extends SimpleBannerInfo, so items can be passed wherever that library
 * type is expected. Every accessor only stores or returns the reference.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class YXPreferentialBean {

    /**
     * area_header_info and the three sections are null until set, so reading a nested value such
     * as getArea_header_info().getAd_url() needs a null check at each level.
     */
    private AreaHeaderInfoBean area_header_info;
    private AreaFirstGoodsListBean area_first_goods_list;
    /**
     * The three section fields share one type, so passing the wrong section to a setter still
     * compiles.
     */
    private AreaFirstGoodsListBean area_three_goods_list;
    private AreaFirstGoodsListBean area_second_goods_list;
    /**
     * Boxed Long, so an unset or null time throws NullPointerException when unboxed into a long;
     * check for null first.
     */
    private Long area_countdown_time_open;
    private Long area_countdown_time_close;
    private String area_countdown_title;
    private String activity_rules;
    private String invitation_code;
    /**
     * Coupon entries are bare Strings with no structure of their own, and the list is null until
     * set.
     */
    private List<String> area_coupons_list;

    private List<AreaCountdownGoodsListBean> area_countdown_goods_list;

    public String getActivity_rules() {
        return activity_rules;
    }

    public void setActivity_rules(String activity_rules) {
        this.activity_rules = activity_rules;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public AreaHeaderInfoBean getArea_header_info() {
        return area_header_info;
    }

    public void setArea_header_info(AreaHeaderInfoBean area_header_info) {
        this.area_header_info = area_header_info;
    }

    public Long getArea_countdown_time_open() {
        return area_countdown_time_open;
    }

    public void setArea_countdown_time_open(Long area_countdown_time_open) {
        this.area_countdown_time_open = area_countdown_time_open;
    }

    /**
     * Nothing checks that the close time comes after the open time.
     */
    public Long getArea_countdown_time_close() {
        return area_countdown_time_close;
    }

    public void setArea_countdown_time_close(Long area_countdown_time_close) {
        this.area_countdown_time_close = area_countdown_time_close;
    }

    public String getArea_countdown_title() {
        return area_countdown_title;
    }

    public void setArea_countdown_title(String area_countdown_title) {
        this.area_countdown_title = area_countdown_title;
    }

    public AreaFirstGoodsListBean getArea_first_goods_list() {
        return area_first_goods_list;
    }

    public void setArea_first_goods_list(AreaFirstGoodsListBean area_first_goods_list) {
        this.area_first_goods_list = area_first_goods_list;
    }

    public AreaFirstGoodsListBean getArea_second_goods_list() {
        return area_second_goods_list;
    }

    public void setArea_second_goods_list(AreaFirstGoodsListBean area_second_goods_list) {
        this.area_second_goods_list = area_second_goods_list;
    }

    public AreaFirstGoodsListBean getArea_three_goods_list() {
        return area_three_goods_list;
    }

    public void setArea_three_goods_list(AreaFirstGoodsListBean area_three_goods_list) {
        this.area_three_goods_list = area_three_goods_list;
    }
    /**
     * Returns the live list, so adding to it changes this bean's contents.
     */
    public List<AreaCountdownGoodsListBean> getArea_countdown_goods_list() {
        return area_countdown_goods_list;
    }

    public void setArea_countdown_goods_list(List<AreaCountdownGoodsListBean> area_countdown_goods_list) {
        this.area_countdown_goods_list = area_countdown_goods_list;
    }
    public List<String> getArea_coupons_list() {
        return area_coupons_list;
    }

    public void setArea_coupons_list(List<String> area_coupons_list) {
        this.area_coupons_list = area_coupons_list;
    }



    /**
     * Has the same three String fields as VIPInfoBean.UserAdListBean, without position_id, but it
     * is a separate type, so values must be copied field by field to move between the two.
     */
    public static class AreaHeaderInfoBean {

        private String ad_url;
        private String ad_img_url;
        private String ad_name;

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
    }

    /**
     * One goods section: a cover image, an int position id, a title, a description and the
     * section's item list; it is used alike for the first, second and three section fields.
     */
    public static class AreaFirstGoodsListBean {

        private String cover_image;
        private int goods_position_id;
        private String goods_position_desc;
        private String goods_position_title;
        /**
         * Starts null, so an unset section has no item list at all rather than an empty one.
         */
        private List<AreaCountdownGoodsListBean> list;

        public int getGoods_position_id() {
            return goods_position_id;
        }

        public void setGoods_position_id(int goods_position_id) {
            this.goods_position_id = goods_position_id;
        }

        public String getGoods_position_title() {
            return goods_position_title;
        }

        public void setGoods_position_title(String goods_position_title) {
            this.goods_position_title = goods_position_title;
        }

        public String getGoods_position_desc() {
            return goods_position_desc;
        }

        public void setGoods_position_desc(String goods_position_desc) {
            this.goods_position_desc = goods_position_desc;
        }
        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }
        public List<AreaCountdownGoodsListBean> getList() {
            return list;
        }

        public void setList(List<AreaCountdownGoodsListBean> list) {
            this.list = list;
        }

    }

    /**
     * One goods item whose fields are independent; nothing derives or checks stock_num,
     * sales_volume or saleable_rate against each other.
     */
    public static class AreaCountdownGoodsListBean extends SimpleBannerInfo {
        private String gid;
        private String goods_title;
        /**
         * Prices and freight_fee are Strings, so comparing vip_price with original_price needs
         * parsing; as text, "9.9" sorts after "10" because '9' is greater than '1'.
         */
        private String vip_price;
        private String original_price;

        private int sales_volume;
        private int stock_num;

        private int source;

        /**
         * use_integral and is_use_integral are separate ints with separate accessors, so setting
         * one leaves the other unchanged.
         */
        private int use_integral;
        private int is_shipping;
        private String freight_fee;
        private int use_coupons;
        private int limited_times;

        /**
         * Boxed Double, so it may be null, and unboxing a null throws NullPointerException.
         */
        private Double saleable_rate;  //销售率


        private int is_use_integral;   //是否可用积分
        /**
         * seller_id is an int here but a String in YxCouponListBean, so comparing the two needs a
         * conversion.
         */
        private int seller_id;
        private String seller_title; //商家名称
        private String goods_img;



        public Double getSaleable_rate() {
            return saleable_rate;
        }

        public void setSaleable_rate(Double saleable_rate) {
            this.saleable_rate = saleable_rate;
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



        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
        public int getIs_use_integral() {
            return is_use_integral;
        }

        public void setIs_use_integral(int is_use_integral) {
            this.is_use_integral = is_use_integral;
        }

        /**
         * Returns null for every item whatever its fields hold, so a SimpleBannerInfo caller gets
         * no URL from this object; goods_img is not consulted.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }

}
