/*
 * Groups the login screen's MVP roles into one contract. The model only persists a LoginBean with
 * a Context. The presenter exposes five requests: register, login, verification code, phone
 * binding and a registration check. The view answers by jumping home or by reporting a code
 * string. LoginModel below implements the model side by delegating to PreferencesUtils.
 */
package com.torsavel.mall.mvp.contract;

import android.content.Context;

import com.torsavel.mall.base.BaseView;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.model.requestbean.RegisterDto;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;

public interface LoginContract {
    interface Model{
        //保存数据
        void saveLoginBean(Context context,LoginBean loginBean);
    }
    interface View extends BaseView{
        void toJumpHome();
        void isSuccess(String code);
    }
    interface Presenter{

        void doRegister(RegisterDto registerDto);

        void doLoginRequest(LoginDto loginDto);

        void doGainVertifyCode(VertifyCodeDto vertifyCodeDto);

        void bindingPhone(LoginDto loginDto);

        void isRegister(LoginDto loginDto);

    }
}
