package com.torsavel.mall.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debug logging of server answers. Long text is split into pieces because logcat cuts a single
 * entry at about 4000 characters.
 */
public class LogUtils {

    private static final int MAX_CHUNK = 3000;

    /**
     * Logs msg under tag; null is logged as "null".
     */
    public static void printLog(String tag, String msg) {
        log(tag, String.valueOf(msg));
    }

    /**
     * Logs a JSON answer indented, preceded by headString (what the request was for). Text that is
     * not a JSON object or array is logged as it is.
     */
    public static void printJson(String tag, String msg, String headString) {
        String json = String.valueOf(msg).trim();
        try {
            if (json.startsWith("{")) {
                json = new JSONObject(json).toString(4);
            } else if (json.startsWith("[")) {
                json = new JSONArray(json).toString(4);
            }
        } catch (JSONException e) {
            // not JSON: logged unformatted
        }
        log(tag, headString + "\n" + json);
    }

    private static void log(String tag, String text) {
        int start = 0;
        do {
            int end = Math.min(text.length(), start + MAX_CHUNK);
            Log.d(tag, text.substring(start, end));
            start = end;
        } while (start < text.length());
    }
}
