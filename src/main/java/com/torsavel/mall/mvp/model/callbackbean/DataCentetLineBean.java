/*
 * Wraps a list of DataLineBean points; getList returns null when no list was set.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class DataCentetLineBean {
    private List<DataLineBean> list;

    public List<DataLineBean> getList() {
        return list;
    }
}
