package com.torsavel.mall.mvp.model.callbackbean;

/**
 * The register reply carries no data the app reads.
 */
public class RegisterBean {
}
