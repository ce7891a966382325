/* Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout) tab data for CommonTabLayout. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
