/* Stand-in for the JD Kepler SDK: progress of opening a JD page; status values as the app reads them. */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int STATUS_LOADING = 1;
    int STATUS_NO_APP = 3;

    void onStatus(int status, String url);
}
