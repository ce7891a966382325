/*
 * One point: a float value and its date label as a string; data is 0 when never set.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class DataLineBean {
    private float data;
    private String date;

    public float getData() {
        return data;
    }

    public String getDate() {
        return date;
    }
}
