/*
 * Declares one generic method that fills a grid-style view, given a max index and a list of typed
 * child items.
 */
package com.torsavel.mall.mvp.contract;

import android.view.View;

import java.util.List;

/**
 * 说明:  专门用于gridview的 一些方法
 */
public interface IDynamicSore <T> {
    public void setGridView(View view, int maxIndex, List<T> iDynamicChild);
}
