/*
 * Carries one shipping address: recipient, phone, region ids and names at four levels, street
 * text, a tag and a default marker. It implements Serializable with no serialVersionUID, so the
 * JVM derives one from the class shape. Adding, removing or retyping a field therefore makes
 * earlier serialized copies fail to read back.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;

public class ShippingAddressBean implements Serializable {
    private int id;
    private String name;
    private String mobile_number;
    private String province_id;
    private String city_id;
    private String region_id;
    private String tower_id;
    private String province_name;
    private String city_name;
    private String region_name;
    private String tower_name;
    private String address;
    private int tags;
    /**
     * An int, so an absent value reads 0 and cannot be told from an explicit 0.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getTower_id() {
        return tower_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getTower_name() {
        return tower_name;
    }

    public String getAddress() {
        return address;
    }

    public int getTags() {
        return tags;
    }

    public int getIs_default() {
        return is_default;
    }
}
