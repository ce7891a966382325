/*
 * Holds one address choice as an id and a display name, both text.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class MyshopAddressCityBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
