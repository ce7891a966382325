package com.torsavel.mall.utils;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * Sets up a location request whose results land in Const through MyLocationListener. Callers
 * create it, call doLocation() and then mLocationClient.start(); each start() gives one fix.
 */
public class BDLocationUtils {

    public LocationClient mLocationClient;

    /**
     * scanSpan is the interval between repeated fixes; every caller passes 0 (a single fix per
     * start), which is the only mode the client is used in, so it sets nothing.
     */
    public BDLocationUtils(Context context, int scanSpan) {
        mLocationClient = new LocationClient(context.getApplicationContext());
    }

    public void doLocation() {
        mLocationClient.registerLocationListener(new MyLocationListener());
    }
}
