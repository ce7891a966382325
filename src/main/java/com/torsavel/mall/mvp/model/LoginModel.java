/*
 * Implements the login model by passing the Context and LoginBean straight to
 * PreferencesUtils.saveLoginData, adding no logic or checks of its own.
 */
package com.torsavel.mall.mvp.model;

import android.content.Context;

import com.torsavel.mall.mvp.contract.LoginContract;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.utils.PreferencesUtils;

public class LoginModel implements LoginContract.Model {
    @Override
    public void saveLoginBean(Context context,LoginBean loginBean) {
        PreferencesUtils.saveLoginData(context,loginBean);
    }
}
