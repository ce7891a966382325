/*
 * Carries two baggage rule strings and a list of extra rule strings as a plain holder. All three
 * start null and are read and written only through their getter and setter pairs.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneSpecialRulesBean {

    private String cabinBaggageRule;
    private String checkedBaggageRule;
    /**
     * This list is stored and returned by reference.
     */
    private List<String> specialRules;

    public String getCabinBaggageRule() {
        return cabinBaggageRule;
    }

    public void setCabinBaggageRule(String cabinBaggageRule) {
        this.cabinBaggageRule = cabinBaggageRule;
    }

    public String getCheckedBaggageRule() {
        return checkedBaggageRule;
    }

    public void setCheckedBaggageRule(String checkedBaggageRule) {
        this.checkedBaggageRule = checkedBaggageRule;
    }

    public List<String> getSpecialRules() {
        return specialRules;
    }

    public void setSpecialRules(List<String> specialRules) {
        this.specialRules = specialRules;
    }
}
