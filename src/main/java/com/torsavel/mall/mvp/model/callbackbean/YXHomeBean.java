/*
 * Models a home page reply with one single ad and five lists: banners, icons, goods position
 * blocks, a goods list typed by MyshopHomeBean's nested class, and goods type entries. With no
 * setters, reflection is the only way in. Each list is null rather than empty when its value is
 * missing, and each getter returns the stored list itself.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class YXHomeBean {
    private AeraSingleAdBean aera_single_ad;
    private List<AreaAdListBean> area_ad_list;
    private List<AreaIconListBean> area_icon_list;
    private List<AreaGoodsPositionListNewBean> area_goods_position_list_new;
    /**
     * Its element type is borrowed from MyshopHomeBean, so any field change there also changes
     * what this list can hold.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> area_goods_fight_group_list;
    private List<AreaGoodsTypeListBean> area_goods_type_list;

    public AeraSingleAdBean getAera_single_ad() {
        return aera_single_ad;
    }

    public List<AreaAdListBean> getArea_ad_list() {
        return area_ad_list;
    }

    public List<AreaIconListBean> getArea_icon_list() {
        return area_icon_list;
    }

    public List<AreaGoodsPositionListNewBean> getArea_goods_position_list_new() {
        return area_goods_position_list_new;
    }

    public List<MyshopHomeBean.AreaGoogsForyouListBean> getArea_goods_fight_group_list() {
        return area_goods_fight_group_list;
    }

    public List<AreaGoodsTypeListBean> getArea_goods_type_list() {
        return area_goods_type_list;
    }

    public static class AeraSingleAdBean {
        private String ad_img_url;

        public String getAd_img_url() {
            return ad_img_url;
        }
    }

    /**
     * Distinct from SchoolHomeBean's class of the same name: this one also has ad_url, and the two
     * are not interchangeable.
     */
    public static class AreaAdListBean {
        private String img_url;
        private String ad_url;

        public String getImg_url() {
            return img_url;
        }

        public String getAd_url() {
            return ad_url;
        }
    }

    public static class AreaIconListBean {
        private String icon_name;
        private String icon_text;
        private String icon_img;

        public String getIcon_name() {
            return icon_name;
        }

        public String getIcon_text() {
            return icon_text;
        }

        public String getIcon_img() {
            return icon_img;
        }
    }

    /**
     * position_id and type are ints, so a missing value reads 0 and cannot be told apart from an
     * explicit 0.
     */
    public static class AreaGoodsPositionListNewBean {
        private int position_id;
        private int type;
        private String title;
        private String desc;
        private String img_url;
        private String cover_image;

        public int getPosition_id() {
            return position_id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getCover_image() {
            return cover_image;
        }
    }

    /**
     * id is an int and reads 0 when absent, while type_name and desc read null.
     */
    public static class AreaGoodsTypeListBean {
        private int id;
        private String type_name;
        private String desc;

        public int getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
