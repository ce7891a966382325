/*
 * Empty implementation of RegisterContract.Model, declaring no fields or methods.
 */
package com.torsavel.mall.mvp.model;

import com.torsavel.mall.mvp.contract.RegisterContract;

public class RegisterModel implements RegisterContract.Model {
}
