/*
 * Pairs a presenter that requests VIP info with a view that either shows a VIPInfoBean or shows an
 * empty state; the model declares nothing.
 */
package com.torsavel.mall.mvp.contract;

import com.torsavel.mall.base.BaseView;
import com.torsavel.mall.mvp.model.callbackbean.VIPInfoBean;

public interface MineContract {
    interface Model{}
    interface View extends BaseView{
        void showVIPInfo(VIPInfoBean vipInfoBean);
        void showEmptyInfo();
    }
    interface Presenter{
        void doRequestVIPInfo();
    }

}
