/*
 * Holds a station list page: one image plus a list of OilListBeanX stations. Each station carries
 * a name, logo, address, coordinates and distance, one OilListBean with two prices, and a list of
 * OilListOtherBean name and price pairs. The key oil_list appears at two levels with different
 * shapes: a list of stations at the top and a single price object inside each station.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class OilHomeListBean {
    private String oil_img;
    private List<OilListBeanX> oil_list;

    public String getOil_img() {
        return oil_img;
    }

    public List<OilListBeanX> getOil_list() {
        return oil_list;
    }

    public static class OilListBeanX {
        private String gas_id;
        private String gas_name;
        private String gas_logo_small;
        private String gas_address;
        /**
         * Latitude and longitude are doubles, so an absent value reads as 0.0 rather than null and
         * cannot be told apart from a real zero.
         */
        private double gas_address_latitude;
        private double gas_address_longitude;
        /**
         * distance and distance_unit are display text, while distance_original is an int kept
         * beside them, so ordering by distance can use the int without parsing.
         */
        private String distance;
        private String distance_unit;
        private int distance_original;
        private OilListBean oil_list;
        private List<OilListOtherBean> oil_list_other;

        public String getGas_id() {
            return gas_id;
        }

        public String getGas_name() {
            return gas_name;
        }

        public String getGas_logo_small() {
            return gas_logo_small;
        }

        public String getGas_address() {
            return gas_address;
        }

        public double getGas_address_latitude() {
            return gas_address_latitude;
        }

        public double getGas_address_longitude() {
            return gas_address_longitude;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistance_unit() {
            return distance_unit;
        }

        public int getDistance_original() {
            return distance_original;
        }

        public OilListBean getOil_list() {
            return oil_list;
        }

        public List<OilListOtherBean> getOil_list_other() {
            return oil_list_other;
        }

        public static class OilListBean {
            private String priceYfq;
            private String priceOfficial;

            public String getPriceYfq() {
                return priceYfq;
            }

            public String getPriceOfficial() {
                return priceOfficial;
            }
        }

        public static class OilListOtherBean {
            private String oilName;
            private String priceYfq;

            public String getOilName() {
                return oilName;
            }

            public String getPriceYfq() {
                return priceYfq;
            }
        }
    }
}
