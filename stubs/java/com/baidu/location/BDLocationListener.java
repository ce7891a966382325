/* Stand-in for the Baidu location SDK: receives the result of LocationClient.start(). */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
