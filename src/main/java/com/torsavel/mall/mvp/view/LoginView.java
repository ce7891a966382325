/*
 * Adds no members; implementers inherit LoginContract.View's contract unchanged.
 */
package com.torsavel.mall.mvp.view;

import com.torsavel.mall.mvp.contract.LoginContract;

public interface LoginView extends LoginContract.View{
}
