package com.torsavel.mall.utils.permission;

import com.baidu.location.Poi;

import java.util.List;

/**
 * App-wide mutable state. The location fields hold the last result MyLocationListener received
 * (LATITUDE stays 0 until a fix arrives); isMyShopCallback tells WXPayEntryActivity which pay
 * screen (1 or 2) started the WeChat payment.
 */
public class Const {

    public static int isMyShopCallback;

    public static double LATITUDE;
    public static double LONGITUDE;
    public static String LOCATION_DESCRIBE;
    public static String CITY;
    public static String STREET;
    public static String CITY_CODE;
    public static String PROVINCE;
    public static String DISTRICT;
    public static String ADDRESS;
    public static List<Poi> POI;
}
