/*
 * Links a presenter taking a RegisterDto to a view that can jump to login; the model part declares
 * no methods.
 */
package com.torsavel.mall.mvp.contract;

import com.torsavel.mall.base.BaseView;
import com.torsavel.mall.mvp.model.requestbean.RegisterDto;

public interface RegisterContract {
    interface Model{}
    interface View extends BaseView{
        void jumpToLogin();
    }
    interface Presenter{
        void doRegister(RegisterDto registerDto);
    }
}
