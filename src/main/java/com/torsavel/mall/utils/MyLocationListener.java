/*
 * Handles each location result from the Baidu location SDK on a new thread. It writes a readable
 * summary of the fix, its type-specific details and its POI list to the log. Then it copies the
 * coordinates and address parts into static fields of Const for the rest of the app to read.
 */
package com.torsavel.mall.utils;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.torsavel.mall.utils.permission.Const;

import java.util.List;

public class MyLocationListener implements BDLocationListener {

    /**
     * A new thread per result keeps the callback itself short. Nothing orders these threads, so
     * two close results can reach Const in either order.
     */
    @Override
    public void onReceiveLocation(final BDLocation location) {
//Receive Location
        new Thread() {
            @Override
            public void run() {
                // The buffer starts at 256 characters and grows as a long POI list lengthens the
                // text.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude() + "");
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude() + "");
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                // Only the listed type codes add a describe line; any other code logs just the
                // common fields, the location description and the POIs.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                    sb.append("\ndirection : ");
                    sb.append(location.getDirection());
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    // Offline results get a success description, the same as GPS and network
                    // fixes.
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                sb.append("\nlocationdescribe : ");
                sb.append(location.getLocationDescribe());
                // The POI list may be null; it is counted and listed only when present, and the
                // same list reference, null or not, is stored in Const.POI.
                List<Poi> list = location.getPoiList();
                if (list != null) {
                    sb.append("\npoilist size = : ");
                    sb.append(list.size());
                    for (Poi p : list) {
                        sb.append("\npoi= : ");
                        sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                    }
                }
                // Written at info level under this tag, so filtering logcat by it shows each fix.
                Log.i("BaiduLocationApiDem", sb.toString());

                // Const is updated after logging even for error type codes, so a failed result
                // overwrites the previous coordinates with its 4.9E-324 ones, which the callers read
                // as a failed fix. The lock keeps two results' fields from being mixed.
                synchronized (MyLocationListener.class) {
                    Const.LONGITUDE = location.getLongitude(); //lng 经度
                    Const.LATITUDE = location.getLatitude(); //lat 纬度
                    Const.ADDRESS = location.getAddrStr();
                    Const.DISTRICT = location.getDistrict();
                    Const.CITY = location.getCity();
                    Const.PROVINCE = location.getProvince();
                    Const.LOCATION_DESCRIBE = location.getLocationDescribe();
                    Const.STREET = location.getStreet();
                    Const.CITY_CODE = location.getAdCode();
                    Const.POI = location.getPoiList();
                }
            }
        }.start();
    }
}
