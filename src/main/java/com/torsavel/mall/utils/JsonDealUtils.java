/*
 * Removes fields whose key or value is empty from a JSON object string and returns the result as a
 * string. It recurses into nested objects and into objects held in arrays.
 */
package com.torsavel.mall.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

/**
 * json转字符串时去掉空值字段
 */
public class JsonDealUtils {

    public static String getNoNullValue(String jsonStr) {
        JSONObject jsonObject1 = JSON.parseObject(jsonStr);
        // Parsed twice to get two separate trees: deal iterates the first and removes from the
        // second, so no map is changed while it is being iterated.
        JSONObject jsonObject2 = JSON.parseObject(jsonStr);
        return deal(jsonObject1, jsonObject2);
    }

    /**
     * @param jo1 原json 对象
     * @param jo2 处理后json对象
     * @return 处理后的json字符串
     */
    private static String deal(JSONObject jo1, JSONObject jo2) {
        Set<String> jo1key = jo1.keySet();
        for (String k : jo1key) {
            Object jo1value = jo1.get(k);
            // Keys that are null, empty or "null" go first. Values are then tested by their text,
            // so "", "null", "[]" and "{}" are all dropped. An object emptied by this pass stays,
            // e.g. {"a":"","b":{"c":""}} becomes {"b":{}}.
            if (k == null || "".equals(k) || "null".equals(k)) {
                jo2.remove(k);
            } else if (jo1value == null || "".equals(jo1value.toString()) || "null".equals(jo1value.toString()) || "[]".equals(jo1value.toString()) || "{}".equals(jo1value.toString())) {
                jo2.remove(k);
            } else if (jo1value instanceof JSONObject) {

                JSONObject j1 = jo1.getJSONObject(k);
                JSONObject j2 = jo2.getJSONObject(k);

                // The returned string is ignored; the call matters only for its removals in j2.
                deal(j1, j2);
            } else if (jo1value instanceof JSONArray) {
                JSONArray array1 = jo1.getJSONArray(k);
                JSONArray array2 = jo2.getJSONArray(k);

                // Only object elements are cleaned, and both trees hold the same elements at the
                // same indexes.
                for (int i = 0; i < array1.size(); i++) {
                    if (!(array1.get(i) instanceof JSONObject)) {
                        continue;
                    }
                    JSONObject j1s = array1.getJSONObject(i);
                    JSONObject j2s = array2.getJSONObject(i);

                    deal(j1s, j2s);
                }
            }
        }

        return JSON.toJSONString(jo2);
    }

}
