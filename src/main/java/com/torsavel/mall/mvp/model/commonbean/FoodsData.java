/*
 * Holds one right-hand item: an int image resource id and a display name. It implements
 * Serializable, and since its fields are an int and a String, default Java serialization covers
 * the whole object.
 */
package com.torsavel.mall.mvp.model.commonbean;

import java.io.Serializable;

public class FoodsData implements Serializable {

    private int imgResInd;//图片资源ID

    /**
     * 右侧标题
     */
    private String foodName;

    /**
     * This is the only constructor, so both values must be supplied up front; there is no
     * no-argument form.
     */
    public FoodsData(int imgResInd, String foodName) {
        this.imgResInd = imgResInd;
        this.foodName = foodName;
    }

    public int getImgResInd() {
        return imgResInd;
    }

    public void setImgResInd(int imgResInd) {
        this.imgResInd = imgResInd;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    @Override
    public String toString() {
        return "FoodsData{" +
                "imgResInd=" + imgResInd +
                ", foodName='" + foodName + '\'' +
                '}';
    }
}
