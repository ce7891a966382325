/*
 * Keeps small pieces of app state in SharedPreferences: a token, login, address and plane beans
 * stored as Gson JSON, two search-history lists, three first-time flags, a language string and a
 * list-status string. Each value has its own preference file and a static save/get pair, and every
 * call reopens the file through the given Context. Most getters take the key as a parameter, so
 * the caller must pass the key the matching setter writes, or it gets null back. Writes use apply,
 * so later reads see them at once while the disk write finishes in the background.
 */
package com.torsavel.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;

import java.util.ArrayList;
import java.util.List;

public class PreferencesUtils {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Context context;

    public static PreferencesUtils INSTANCE;

    /**
     * Overwrites any earlier token.
     */
    public static void saveToken(Context context, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences("tokenConfig", Context.MODE_PRIVATE)
                .edit();
        editor.putString("token", value);
        editor.apply();
    }

    /**
     * null when no token has been saved.
     */
    public static String getToken(Context context){
        SharedPreferences preferences = context.getSharedPreferences("tokenConfig",Context.MODE_PRIVATE);
        return preferences.getString("token", null);
    }


    //保存用户登陆数据
    public static void saveLoginData(Context context,LoginBean mLoginBean){
        SharedPreferences.Editor editor = context.getSharedPreferences("saveLogin_info", Context.MODE_PRIVATE)
                .edit();
        // The whole bean is stored as one JSON string under LoginParamDto; a null bean is written
        // as the JSON text null.
        editor.putString("LoginParamDto", new Gson().toJson(mLoginBean));
        editor.apply();
    }

    public static LoginBean getLoginData(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences("saveLogin_info",Context.MODE_PRIVATE);
        // Only LoginParamDto holds data in this file; any other key gives a null string, and Gson
        // returns null for that instead of throwing.
        String json = preferences.getString(key, null);
        return new Gson().fromJson(json, LoginBean.class);
    }

    //保存搜索记录数据
    public static void saveHistoryData(Context context,List<String> historyList){
        SharedPreferences.Editor editor = context.getSharedPreferences("savehistory_info", Context.MODE_PRIVATE)
                .edit();
        editor.putString("historyList", new Gson().toJson(historyList));
        editor.apply();
    }

    public static List<String> getHistoryData(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences("savehistory_info",Context.MODE_PRIVATE);
        String historyListJson = preferences.getString(key, null);
        // Returns an empty list instead of null when nothing is stored, so callers can add to the
        // result directly.
        if (historyListJson == null) {
            return new ArrayList<>();
        } else {
            // The TypeToken keeps the element type String, which a plain List.class would lose to
            // erasure.
            List<String> historyList = new Gson().fromJson(historyListJson, new TypeToken<List<String>>() {
            }.getType());
            return historyList;
        }
    }

    //保存Y搜索记录数据
    public static void saveYHistoryData(Context context, List<String> historyList){
        SharedPreferences.Editor editor = context.getSharedPreferences("saveYhistory_info", Context.MODE_PRIVATE)
                .edit();
        // Uses the same key as the other history list but a different file, so the two lists never
        // overwrite each other.
        editor.putString("historyList", new Gson().toJson(historyList));
        editor.apply();
    }

    public static List<String> getYHistoryData(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences("saveYhistory_info",Context.MODE_PRIVATE);
        String historyListJson = preferences.getString(key, null);
        // Read with the key historyList, as saved above.
        if (historyListJson == null) {
            return new ArrayList<>();
        } else {
            List<String> historyList = new Gson().fromJson(historyListJson, new TypeToken<List<String>>() {
            }.getType());
            return historyList;
        }
    }

    //判断是否第一次启动
    public static void setFirstLauncher(Context context,boolean isFirst){
        SharedPreferences.Editor editor = context.getSharedPreferences("saveIsFirst", Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("isFirst",isFirst);
        editor.apply();
    }

    public static boolean isFirstLauncher(Context context){
        SharedPreferences preferences = context.getSharedPreferences("saveIsFirst",Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstLauncher(context, false) is called.
        return preferences.getBoolean("isFirst",true);
    }

    //判断是否第一次显示海报
    public static void setFirstPoster(Context context,boolean isFirstPoster){
        SharedPreferences.Editor editor = context.getSharedPreferences("saveIsFirstPoster", Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("isFirstPoster",isFirstPoster);
        editor.apply();
    }

    public static boolean isFirstPoster(Context context){
        SharedPreferences preferences = context.getSharedPreferences("saveIsFirstPoster",Context.MODE_PRIVATE);
        // Same true default as the launch flag: the poster counts as not yet shown until this is
        // set to false.
        return preferences.getBoolean("isFirstPoster",true);
    }

    //判断是否第一次弹出框
    public static void setFirstLauncherDialog(Context context,boolean isFirstDialog){
        SharedPreferences.Editor editor = context.getSharedPreferences("saveIsFirstDialog", Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("isFirstDialog",isFirstDialog);
        editor.apply();
    }

    public static boolean isFirstLauncherDialog(Context context){
        SharedPreferences preferences = context.getSharedPreferences("saveIsFirstDialog",Context.MODE_PRIVATE);
        // true until setFirstLauncherDialog stores false.
        return preferences.getBoolean("isFirstDialog",true);
    }

    //保存语言类型
    public static void setLanguage(Context context,String language){
        SharedPreferences.Editor editor = context.getSharedPreferences("language", Context.MODE_PRIVATE)
                .edit();
        // String.valueOf turns a null argument into the text null, so a saved null reads back as
        // that string and not as missing.
        editor.putString("language",String.valueOf(language));
        editor.apply();
    }

    public static String getLanguage(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences("language",Context.MODE_PRIVATE);
        // Read with the key language; null only when nothing has been saved.
        return preferences.getString(key,null);
    }

    //保存用户地址数据
    public static void saveAddressData(Context context,ShippingAddressBean mAddressBean){
        SharedPreferences.Editor editor = context.getSharedPreferences("saveAddress_info", Context.MODE_PRIVATE)
                .edit();
        // The file and the key are both named saveAddress_info, and getAddressData must be given
        // that key.
        editor.putString("saveAddress_info", new Gson().toJson(mAddressBean));
        editor.apply();
    }

    public static ShippingAddressBean getAddressData(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences("saveAddress_info",Context.MODE_PRIVATE);
        String json = preferences.getString(key, null);
        return new Gson().fromJson(json, ShippingAddressBean.class);
    }


    public static void savePlaneData(Context context,PlaneInfoBean mPlaneInfoBean){
        SharedPreferences.Editor editor = context.getSharedPreferences("plane_info", Context.MODE_PRIVATE)
                .edit();
        // The key and the file are both plane_info, and getPlaneData needs that key to find the
        // JSON.
        editor.putString("plane_info", new Gson().toJson(mPlaneInfoBean));
        editor.apply();
    }

    public static PlaneInfoBean getPlaneData(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences("plane_info",Context.MODE_PRIVATE);
        String json = preferences.getString(key, null);
        return new Gson().fromJson(json, PlaneInfoBean.class);
    }

    //保存列表模式
    public static void setListStatus(Context context,String listStatus){
        SharedPreferences.Editor editor = context.getSharedPreferences("listStatus", Context.MODE_PRIVATE)
                .edit();
        // As in setLanguage, a null status is saved as the text null.
        editor.putString("listStatus",String.valueOf(listStatus));
        editor.apply();
    }

    public static String getListStatus(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences("listStatus",Context.MODE_PRIVATE);
        // Pass listStatus as the key; null when it was never set.
        return preferences.getString(key,null);
    }


}
