/* Stand-in for the Baidu location SDK: one location result. Without a fix the coordinates are Double.MIN_VALUE (4.9E-324). */
package com.baidu.location;

import java.util.List;

/**
 * Radius, speed, satellite count, altitude, direction and operator always read as zero here,
 * whereas the Baidu SDK fills them from the fix.
 */
public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    String time;
    int locType = TypeNone;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    String addrStr, city, district, province, street, adCode, locationDescribe;
    List<Poi> poiList;

    public String getTime() { return time; }
    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return 0f; }
    public float getSpeed() { return 0f; }
    public int getSatelliteNumber() { return 0; }
    public double getAltitude() { return 0d; }
    public float getDirection() { return 0f; }
    public int getOperators() { return 0; }
    public String getAddrStr() { return addrStr; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getProvince() { return province; }
    public String getStreet() { return street; }
    public String getAdCode() { return adCode; }
    public String getLocationDescribe() { return locationDescribe; }
    public List<Poi> getPoiList() { return poiList; }
}
