/*
 * Holds the data of one home page: a list of adverts, a list of goods positions and a list of
 * goods types, each read through a getter. Its AeraAdBean is its own nested type, separate from
 * JXuanCallbackBean.AeraAdBean, and carries no ad name.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class JdHomeBean {
    private List<AeraAdBean> aera_ad;
    private List<AreaGoodsPositionListBean> area_goods_position_list;
    private List<AreaGoodsTypeListBean> area_goods_type_list;

    public List<AeraAdBean> getAera_ad() {
        return aera_ad;
    }

    public List<AreaGoodsPositionListBean> getArea_goods_position_list() {
        return area_goods_position_list;
    }

    public List<AreaGoodsTypeListBean> getArea_goods_type_list() {
        return area_goods_type_list;
    }

    public static class AeraAdBean {
        private int position_id;
        private String ad_img_url;
        private String ad_url;

        public int getPosition_id() {
            return position_id;
        }

        public String getAd_img_url() {
            return ad_img_url;
        }

        public String getAd_url() {
            return ad_url;
        }
    }

    public static class AreaGoodsPositionListBean {
        /**
         * elite_id is a string, while goods_type_id below is an int.
         */
        private String elite_id;
        private String title;
        private String img_url;

        public String getElite_id() {
            return elite_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }
    }

    public static class AreaGoodsTypeListBean {
        /**
         * Numeric id paired with the display text in type_name.
         */
        private int goods_type_id;
        private String type_name;

        public int getGoods_type_id() {
            return goods_type_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
