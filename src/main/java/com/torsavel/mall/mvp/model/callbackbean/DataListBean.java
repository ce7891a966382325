/*
 * Pairs a city_name with an aiport_three_code, both strings, exposed by getters only.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class DataListBean {
    private String aiport_three_code;
    private String city_name;

    public String getAiport_three_code() {
        return aiport_three_code;
    }

    public String getCity_name() {
        return city_name;
    }
}
