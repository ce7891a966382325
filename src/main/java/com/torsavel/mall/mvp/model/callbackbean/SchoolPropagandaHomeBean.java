/*
 * Holds a numeric type id and a name string with plain accessors.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class SchoolPropagandaHomeBean {

/**
 * This explicit no-argument constructor leaves both fields at their defaults, 0 and null.
 */
public SchoolPropagandaHomeBean(){}

    private int material_type_id;
    private String material_name;

    public int getMaterial_type_id() {
        return material_type_id;
    }

    public void setMaterial_type_id(int material_type_id) {
        this.material_type_id = material_type_id;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }
}
