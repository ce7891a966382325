/*
 * Holds one order as shown in a list: ids, an int status, the amount paid, an item count and a
 * closing time, plus OrderListBean lines for the goods in it.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MyshopOrderListBean {
    private String order_id;
    private String order_no;
    private int order_status;
    private String toal_actual_pay;
    /**
     * total_num is stored on its own and is not computed from order_list, so it can differ from
     * the sum of goods_num across the lines.
     */
    private int total_num;
    private String end_time;
    private List<OrderListBean> order_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getToal_actual_pay() {
        return toal_actual_pay;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    /**
     * Each line keeps title, image, spec and price as text and the quantity as an int.
     */
    public static class OrderListBean {
        private String goods_title;
        private String goods_img;
        private String goods_speci;
        private String vip_price;
        private int goods_num;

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
    }
}
