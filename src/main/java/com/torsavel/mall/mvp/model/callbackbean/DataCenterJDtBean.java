/*
 * Holds one data center item with a title, a data string, a color string and two int type codes,
 * each with a plain getter and setter and no logic.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class DataCenterJDtBean {

    private String business_title;
    private String business_data;
    /**
     * The color is kept as a raw String; turning it into a color value is left to whoever reads
     * it.
     */
    private String business_color;
    /**
     * Both type codes are bare ints that default to 0 when never set.
     */
    private int business_type;
    private int seller_data_type;

    public String getBusiness_title() {
        return business_title;
    }

    public void setBusiness_title(String business_title) {
        this.business_title = business_title;
    }

    public String getBusiness_data() {
        return business_data;
    }

    public void setBusiness_data(String business_data) {
        this.business_data = business_data;
    }

    public String getBusiness_color() {
        return business_color;
    }

    public void setBusiness_color(String business_color) {
        this.business_color = business_color;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public int getSeller_data_type() {
        return seller_data_type;
    }

    public void setSeller_data_type(int seller_data_type) {
        this.seller_data_type = seller_data_type;
    }
}
