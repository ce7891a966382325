/*
 * Holds a cart: a count plus a list of ListBean lines. Each line's goods_num, num and selected
 * have setters, so a screen can change quantities and ticks in place on the shared objects, while
 * the other fields stay as filled.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MyshopCartListBean {
    /**
     * cart_num is stored apart from the list, so changing a line through its setters does not
     * update it.
     */
    private int cart_num;
    private List<ListBean> list;

    public int getCart_num() {
        return cart_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart line; selected is kept on the device only.
     */
    public static class ListBean {
        private int id;
        private String goods_title;
        private String goods_img;
        private String goods_speci;
        /**
         * vip_price is text, so multiplying it by a quantity needs parsing first, and a null or
         * non-numeric value makes the parse throw.
         */
        private String vip_price;
        private int goods_num;
        private int num;
        private int is_stock;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_speci() {
            return goods_speci;
        }

        public String getVip_price() {
            return vip_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIs_stock() {
            return is_stock;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
