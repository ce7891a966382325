/*
 * Methods a screen offers to show and hide a loading message and to show a short toast.
 */
package com.torsavel.mall.base;

public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);
}
