package com.torsavel.mall.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Driving routes handed to a map app installed on the phone, or to the web map. Coordinates are
 * passed as text; names are URL-encoded here.
 */
public class OpenLocalMapUtil {

    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    private static final String GD_MAP_PACKAGE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_MAP_PACKAGE);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GD_MAP_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        Context context = Utils.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String place(String lat, String lon, String name) {
        return "latlng:" + lat + "," + lon + "|name:" + name;
    }

    /**
     * Intent URI (for Intent.parseUri) that opens a route in the Baidu map app.
     */
    public static String getBaiduMapUri(String originLat, String originLon, String originName,
                                        String desLat, String desLon, String destination,
                                        String region, String src) {
        return "intent://map/direction?origin=" + Uri.encode(place(originLat, originLon, originName))
                + "&destination=" + Uri.encode(place(desLat, desLon, destination))
                + "&region=" + Uri.encode(region) + "&mode=driving&src=" + Uri.encode(src)
                + "#Intent;scheme=baidumap;package=" + BAIDU_MAP_PACKAGE + ";end";
    }

    /**
     * Route URI for the Gaode map app; the coordinates must already be Gaode (GCJ-02) ones.
     */
    public static String getGdMapUri(String appName, String fromLat, String fromLng, String fromName,
                                     String toLat, String toLng, String toName) {
        return "amapuri://route/plan/?sourceApplication=" + Uri.encode(appName)
                + "&slat=" + fromLat + "&slon=" + fromLng + "&sname=" + Uri.encode(fromName)
                + "&dlat=" + toLat + "&dlon=" + toLng + "&dname=" + Uri.encode(toName)
                + "&dev=0&t=0";
    }

    /**
     * Web page of the Baidu map with the same route, for phones without a map app.
     */
    public static String getWebBaiduMapUri(String originLat, String originLon, String originName,
                                           String desLat, String desLon, String destination,
                                           String region, String appName) {
        return "https://api.map.baidu.com/direction?origin=" + Uri.encode(place(originLat, originLon, originName))
                + "&destination=" + Uri.encode(place(desLat, desLon, destination))
                + "&region=" + Uri.encode(region) + "&mode=driving&output=html&src=" + Uri.encode(appName);
    }
}
