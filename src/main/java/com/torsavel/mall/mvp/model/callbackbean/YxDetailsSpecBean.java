/*
 * Wraps one list of spec_type Strings, null until setSpec_type runs; the getter returns that same
 * list.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class YxDetailsSpecBean {
    private List<String> spec_type;

    public List<String> getSpec_type() {
        return spec_type;
    }

    public void setSpec_type(List<String> spec_type) {
        this.spec_type = spec_type;
    }
}
