/* Stand-in for the Baidu location SDK: start() answers each listener once. The position comes from the system properties
 * mall.location.lat / mall.location.lng, the address from mall.location.province / .city / .district / .street / .addr /
 * .describe / .adcode; without lat and lng there is no fix. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted;

    /**
     * The context is ignored here because no positioning service is reached; the SDK's client
     * needs it to run positioning.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    /**
     * Each call here delivers one result; the SDK keeps delivering results at the scan interval
     * set through LocationClientOption.
     */
    public void start() {
        mStarted = true;
        mHandler.post(() -> {
            if (!mStarted) return;
            BDLocation loc = locate();
            for (BDLocationListener l : new ArrayList<>(mListeners)) l.onReceiveLocation(loc);
        });
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    private static BDLocation locate() {
        BDLocation loc = new BDLocation();
        loc.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        loc.locType = BDLocation.TypeServerError;
        try {
            String lat = System.getProperty("mall.location.lat"), lng = System.getProperty("mall.location.lng");
            if (lat != null && lng != null) {
                loc.latitude = Double.parseDouble(lat.trim());
                loc.longitude = Double.parseDouble(lng.trim());
                loc.locType = BDLocation.TypeGpsLocation;
                loc.province = System.getProperty("mall.location.province");
                loc.city = System.getProperty("mall.location.city");
                loc.district = System.getProperty("mall.location.district");
                loc.street = System.getProperty("mall.location.street");
                loc.addrStr = System.getProperty("mall.location.addr");
                loc.locationDescribe = System.getProperty("mall.location.describe");
                loc.adCode = System.getProperty("mall.location.adcode");
            }
        } catch (NumberFormatException e) {
            loc.latitude = loc.longitude = Double.MIN_VALUE;
        }
        return loc;
    }
}
