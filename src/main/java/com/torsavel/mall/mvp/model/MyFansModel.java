/*
 * Empty implementation of MyFansContract.Model, declaring no fields or methods.
 */
package com.torsavel.mall.mvp.model;

import com.torsavel.mall.mvp.contract.MyFansContract;

public class MyFansModel implements MyFansContract.Model {
}
