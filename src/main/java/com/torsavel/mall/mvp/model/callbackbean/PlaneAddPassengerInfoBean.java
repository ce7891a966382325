/*
 * Holds one passenger's entry as a mutable record: name, card number and age string each have a
 * getter and a setter, and num has a setter, so callers fill it field by field.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class PlaneAddPassengerInfoBean {
    private int num;
    private String name;
    private String cardNo;
    private String ageStr;

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }
}
