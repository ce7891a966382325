/*
 * Describes one gas station as a tree of plain data: station fields at the top, then a list of oil
 * types, each with a list of oil numbers, each with a list of gun numbers. Every level is a static
 * nested class with getters and setters only. A reader walks it through getGas_oil_type(), then
 * getOil_no(), then getGunNos(), checking each list for null, since nothing here fills them in.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class OilDetailsBean {
    private String gas_logo_small;
    private String gas_address;
    /**
     * Coordinates are doubles that read as 0.0 until set, so an unset position cannot be told
     * apart from one set to 0.0.
     */
    private double gas_address_longitude;
    private double gas_address_latitude;
    private int is_invoice;
    /**
     * gas_id is a String while the oil and gun numbers below are ints; no conversion between them
     * happens here.
     */
    private String gas_id;

    public String getGas_logo_small() {
        return gas_logo_small;
    }

    public void setGas_logo_small(String gas_logo_small) {
        this.gas_logo_small = gas_logo_small;
    }

    public String getGas_address() {
        return gas_address;
    }

    public void setGas_address(String gas_address) {
        this.gas_address = gas_address;
    }

    public double getGas_address_longitude() {
        return gas_address_longitude;
    }

    public void setGas_address_longitude(double gas_address_longitude) {
        this.gas_address_longitude = gas_address_longitude;
    }

    public double getGas_address_latitude() {
        return gas_address_latitude;
    }

    public void setGas_address_latitude(double gas_address_latitude) {
        this.gas_address_latitude = gas_address_latitude;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getGas_id() {
        return gas_id;
    }

    public void setGas_id(String gas_id) {
        this.gas_id = gas_id;
    }

    /**
     * Fields declared after methods behave the same as those at the top; field order here has no
     * effect on reads or writes.
     */
    private String gas_name;

    public String getGas_name() {
        return gas_name;
    }

    public void setGas_name(String gas_name) {
        this.gas_name = gas_name;
    }

    private List<GasOilTypeBean> gas_oil_type;

    public List<GasOilTypeBean> getGas_oil_type() {
        return gas_oil_type;
    }

    /**
     * The list reference is stored as given, not copied, so the caller and this bean share it.
     */
    public void setGas_oil_type(List<GasOilTypeBean> gas_oil_type) {
        this.gas_oil_type = gas_oil_type;
    }

    /**
     * Static nested, so instances are built without an outer OilDetailsBean, and nothing ties a
     * GasOilTypeBean back to the station that lists it.
     */
    public static class GasOilTypeBean {
        private int oil_type;
        private String oil_type_name;
        private List<OilNoBean> oil_no;

        public int getOil_type() {
            return oil_type;
        }

        public void setOil_type(int oil_type) {
            this.oil_type = oil_type;
        }

        public String getOil_type_name() {
            return oil_type_name;
        }

        public void setOil_type_name(String oil_type_name) {
            this.oil_type_name = oil_type_name;
        }

        public List<OilNoBean> getOil_no() {
            return oil_no;
        }

        public void setOil_no(List<OilNoBean> oil_no) {
            this.oil_no = oil_no;
        }

        public static class OilNoBean {
            private int oilNo;
            private String oilName;
            /**
             * oilType is held separately from the enclosing GasOilTypeBean's oil_type, and nothing
             * checks that the two match.
             */
            private int oilType;
            /**
             * The three prices are Strings stored as given. A caller comparing or adding them must
             * parse each one and handle null or non-numeric text.
             */
            private String priceYfq;
            private String priceGun;
            private String priceOfficial;
            private List<GunNosBean> gunNos;

            public int getOilNo() {
                return oilNo;
            }

            public void setOilNo(int oilNo) {
                this.oilNo = oilNo;
            }

            public String getOilName() {
                return oilName;
            }

            public void setOilName(String oilName) {
                this.oilName = oilName;
            }

            public int getOilType() {
                return oilType;
            }

            public void setOilType(int oilType) {
                this.oilType = oilType;
            }

            public String getPriceYfq() {
                return priceYfq;
            }

            public void setPriceYfq(String priceYfq) {
                this.priceYfq = priceYfq;
            }

            public String getPriceGun() {
                return priceGun;
            }

            public void setPriceGun(String priceGun) {
                this.priceGun = priceGun;
            }

            public String getPriceOfficial() {
                return priceOfficial;
            }

            public void setPriceOfficial(String priceOfficial) {
                this.priceOfficial = priceOfficial;
            }

            public List<GunNosBean> getGunNos() {
                return gunNos;
            }

            public void setGunNos(List<GunNosBean> gunNos) {
                this.gunNos = gunNos;
            }

            /**
             * Holds only a gun number, an int that reads 0 until set.
             */
            public static class GunNosBean {
                private int gunNo;

                public int getGunNo() {
                    return gunNo;
                }

                public void setGunNo(int gunNo) {
                    this.gunNo = gunNo;
                }
            }
        }
    }
}
