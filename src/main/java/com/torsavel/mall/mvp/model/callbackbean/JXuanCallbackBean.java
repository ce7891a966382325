/*
 * Holds one home-page result: advert lists, icon entries, strategy text, articles, three favorites
 * lists and a time_robbery goods list, each read through a getter. The three favorites lists share
 * the areaFavoritesCarouselList type, and aera_single_ad reuses AeraAdBean for a single advert.
 * TimeRobberyBean is the only nested type with setters and explicit constructors, and it also
 * supplies the row type for a multi-type list.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class JXuanCallbackBean {
    /**
     * No getter substitutes an empty list for a null field, so callers must check each list for
     * null.
     */
    private List<AeraAdBean> aera_ad;
    /**
     * Entries shown by SortButtonAdapter, which reads icon_name.
     */
    private List<AeraIcon> aera_icon;
    private AeraAdBean aera_single_ad;
    /**
     * Plain strings, with no nested type around them.
     */
    private List<String> aera_strategy_info;
    private List<AeraArticleBean> area_article_list;
    /**
     * The carousel, fixed and flip lists all use this one entry type.
     */
    private List<areaFavoritesCarouselList> area_favorites_carousel_list;
    private List<areaFavoritesCarouselList> area_favorites_fixed_list;
    private List<areaFavoritesCarouselList> area_favorites_flip_list;
    private List<TimeRobberyBean> time_robbery;

    public List<AeraAdBean> getAera_ad() {
        return aera_ad;
    }

    public List<AeraIcon> getAera_icon() {
        return aera_icon;
    }

    public AeraAdBean getAera_single_ad() {
        return aera_single_ad;
    }

    public List<String> getAera_strategy_info() {
        return aera_strategy_info;
    }

    public List<AeraArticleBean> getArea_article_list() {
        return area_article_list;
    }

    public List<areaFavoritesCarouselList> getArea_favorites_carousel_list() {
        return area_favorites_carousel_list;
    }

    public List<areaFavoritesCarouselList> getArea_favorites_fixed_list() {
        return area_favorites_fixed_list;
    }

    public List<areaFavoritesCarouselList> getArea_favorites_flip_list() {
        return area_favorites_flip_list;
    }

    public List<TimeRobberyBean> getTime_robbery() {
        return time_robbery;
    }

    public static class AeraAdBean {
        /**
         * An int, while most ids in this file are strings.
         */
        private int position_id;
        private String ad_name;
        private String ad_img_url;
        private String ad_url;

        public int getPosition_id() {
            return position_id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_img_url() {
            return ad_img_url;
        }

        public String getAd_url() {
            return ad_url;
        }
    }

    public static class AeraArticleBean {
        private int article_id;
        private String article_title;

        public int getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }
    }

    public static class AeraIcon {
        /**
         * All four values, id included, are strings.
         */
        private String id;
        private String icon_name;
        private String icon_text;
        private String icon_type;

        public String getId() {
            return id;
        }

        public String getIcon_name() {
            return icon_name;
        }

        public String getIcon_text() {
            return icon_text;
        }

        public String getIcon_type() {
            return icon_type;
        }
    }

    public static class areaFavoritesCarouselList {
        private String favorites_id;
        private String favorites_title;
        private String favorites_img;
        /**
         * The only int field of a favorites entry; its values are not interpreted here.
         */
        private int favorites_type;

        public String getFavorites_id() {
            return favorites_id;
        }

        public String getFavorites_title() {
            return favorites_title;
        }

        public String getFavorites_img() {
            return favorites_img;
        }

        public int getFavorites_type() {
            return favorites_type;
        }
    }

    /**
     * A goods item. item_type picks the row layout of the multi-type list (1 plain, 2 advert); it
     * starts at 1.
     */
    public static class TimeRobberyBean implements Serializable, MultiItemEntity {
        private int id;
        private String weid;
        private String itemid;
        private String itemtitle;
        private String itemshorttitle;
        private String itemdesc;
        /**
         * Prices, sales, coupon amounts and rates are all strings, so any arithmetic must parse
         * them first.
         */
        private String itemprice;
        private String itemendprice;
        private String itemsale;
        private String itempic;
        private String couponmoney;
        private String shoptype;
        private String shopname;
        private String couponstarttime;
        private String couponendtime;
        private String commissionrate;
        private String tkmoney;
        /**
         * The list itself must be serializable, as an ArrayList is, for Java serialization of the
         * bean to succeed.
         */
        private List<String> itempic_arr;
        private String share_password;
        private String list_id;
        private String couponurl;
        private String discount;
        private String good_comments_share;
        private String new_itemendprice;
        private String new_tkmoney;
        /**
         * Starts at 1 under both constructors; only setItem_type changes it.
         */
        private int item_type = 1;

        /**
         * Leaves every field at its default, with item_type 1.
         */
        public TimeRobberyBean() {
        }

        /**
         * Sets the twenty listed fields in order; couponurl, discount, good_comments_share,
         * new_itemendprice and new_tkmoney stay null and item_type stays 1.
         */
        public TimeRobberyBean(int id, String weid, String itemid, String itemtitle, String itemshorttitle, String itemdesc, String itemprice, String itemendprice, String itemsale, String itempic, String couponmoney, String shoptype, String shopname, String couponstarttime, String couponendtime, String commissionrate, String tkmoney, List<String> itempic_arr, String share_password, String list_id) {
            this.id = id;
            this.weid = weid;
            this.itemid = itemid;
            this.itemtitle = itemtitle;
            this.itemshorttitle = itemshorttitle;
            this.itemdesc = itemdesc;
            this.itemprice = itemprice;
            this.itemendprice = itemendprice;
            this.itemsale = itemsale;
            this.itempic = itempic;
            this.couponmoney = couponmoney;
            this.shoptype = shoptype;
            this.shopname = shopname;
            this.couponstarttime = couponstarttime;
            this.couponendtime = couponendtime;
            this.commissionrate = commissionrate;
            this.tkmoney = tkmoney;
            this.itempic_arr = itempic_arr;
            this.share_password = share_password;
            this.list_id = list_id;
        }

        public int getId() {
            return id;
        }

        public String getItemid() {
            return itemid;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public String getItemprice() {
            return itemprice;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getItemsale() {
            return itemsale;
        }

        public String getItempic() {
            return itempic;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getShoptype() {
            return shoptype;
        }

        public String getShopname() {
            return shopname;
        }

        public String getTkmoney() {
            return tkmoney;
        }

        public List<String> getItempic_arr() {
            return itempic_arr;
        }

        /**
         * Replaces the picture list after creation.
         */
        public void setItempic_arr(List<String> itempic_arr) {
            this.itempic_arr = itempic_arr;
        }

        public String getShare_password() {
            return share_password;
        }

        public String getList_id() {
            return list_id;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public String getDiscount() {
            return discount;
        }

        public String getGood_comments_share() {
            return good_comments_share;
        }

        public void setGood_comments_share(String good_comments_share) {
            this.good_comments_share = good_comments_share;
        }

        public String getNew_itemendprice() {
            return new_itemendprice;
        }

        public String getNew_tkmoney() {
            return new_tkmoney;
        }

        /**
         * From then on getItemType returns the new value, so a multi-type list picks the matching
         * layout when the row is next bound.
         */
        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        @Override
        public int getItemType() {
            // Required by MultiItemEntity from the com.chad.library adapter library, whose
            // multi-type adapters use it as the row's view type.
            return item_type;
        }
    }
}
