/*
 * Links a presenter that requests fans by two int arguments, p and num, to a view that shows
 * MineFans.ListBean items or an empty state.
 */
package com.torsavel.mall.mvp.contract;

import com.torsavel.mall.base.BaseView;
import com.torsavel.mall.mvp.model.callbackbean.MineFans;

import java.util.List;

public interface MyFansContract {
    interface Model{}
    interface View extends BaseView{
        void doShowFans(List<MineFans.ListBean> mineFansList);

        void doEmptyFans();
    }
    interface Presenter{
        void doQuestFans(int p,int num);
    }
}
