/*
 * Empty implementation of MineContract.Model, declaring no fields or methods.
 */
package com.torsavel.mall.mvp.model;

import com.torsavel.mall.mvp.contract.MineContract;

public class MineModel implements MineContract.Model {
}
