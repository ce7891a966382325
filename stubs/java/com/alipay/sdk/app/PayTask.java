/* Stand-in for the Alipay SDK: no payment can be made, so every payment answers resultStatus 6001 (cancelled by the user). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String USER_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", USER_CANCELLED);
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
