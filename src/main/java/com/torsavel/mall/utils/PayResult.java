package com.torsavel.mall.utils;

import java.util.Map;

/**
 * The map returned by the Alipay PayTask.payV2 call. resultStatus "9000" means paid; result is the
 * signed answer the server has to verify. A null map gives null values.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
