/*
 * Holds a home page's data as two lists: AeraAdBean entries with a position id, image link and
 * target link, and AreaGoodsTypeListBean entries with a type id and name.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PinHomeBean {
    private List<AeraAdBean> aera_ad;
    private List<AreaGoodsTypeListBean> area_goods_type_list;

    public List<AeraAdBean> getAera_ad() {
        return aera_ad;
    }

    public List<AreaGoodsTypeListBean> getArea_goods_type_list() {
        return area_goods_type_list;
    }

    public static class AeraAdBean {
        /**
         * position_id is an int while goods_type_id is a String, so the two kinds of id are
         * compared in different ways.
         */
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

    public static class AreaGoodsTypeListBean {
        private String goods_type_id;
        private String type_name;

        public String getGoods_type_id() {
            return goods_type_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
