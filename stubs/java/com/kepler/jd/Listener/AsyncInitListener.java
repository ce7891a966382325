/* Stand-in for the JD Kepler SDK: outcome of KeplerApiManager.asyncInitSdk. */
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
