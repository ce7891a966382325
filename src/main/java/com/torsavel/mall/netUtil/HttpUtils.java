/*
 * Sends the app's HTTP calls through OkGo, tagging each with the caller's Context and handing the
 * response to a callback the caller supplies. The POST helpers that carry a body resolve "??"
 * templates with UrlControl.getBaseUrl and reload the stored login record into loginBean. They
 * then merge fixed client fields, token, imei and the JPush registration id into the JSON body.
 * Object bodies are first flattened by reflection in getObjectToMap, and Map bodies are changed in
 * place. The download and upload helpers use their URLs exactly as given.
 */
package com.torsavel.mall.netUtil;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.jpush.ExampleUtil;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.utils.PreferencesUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpUtils  {

    public static  HttpUtils  INSTANCE=null;

    /**
     * Creates the instance on the first call and returns that same one afterwards; INSTANCE is
     * public and not final, so it can also be replaced directly.
     */
    public static HttpUtils getINSTANCE() {
        if (INSTANCE==null){
            INSTANCE=new HttpUtils();
        }
        return INSTANCE;
    }

    /**
     * Reloaded from preferences at the start of each commonPostRequest that carries a body; getStr
     * reads it, so it relies on that reload having just happened.
     */
    private LoginBean loginBean;



    /**
     * Sends the GET to the bare base address; the context tag lets OkGo cancel the request by that
     * tag.
     */
    public void commonGetRequest(final Context context, StringCallback stringCallback) {
        OkGo.<String>get(UrlControl.getBASE_URL())
                .tag(context)
                .cacheKey("cachekey")
                .execute(stringCallback);


    }
    public void commonGetRequest(final Context context,String url, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(context)
                .cacheKey("cachekey")
                .execute(stringCallback);


    }

    public void commonPostRequest(Context context,String urlRes, Object body, StringCallback stringCallback) {

        loginBean = PreferencesUtils.getLoginData(TorsavelApp.getContext(), "LoginParamDto");

        OkGo.<String>post(UrlControl.getBaseUrl(urlRes))
                .tag(context)
                .cacheKey("cachekey")
                .upJson(getStr(body,context))
                .execute(stringCallback);

    }
    public void commonPostRequest(Context context,String urlRes, Map map, StringCallback stringCallback) {

        loginBean = PreferencesUtils.getLoginData(TorsavelApp.getContext(), "LoginParamDto");

        // These puts change the caller's own map, so that map must be mutable, and any caller
        // entry with the same key is overwritten.
        map.put("access_type", "2");
        map.put("system_type", "2");
        map.put("version", ExampleUtil.GetVersion(context));
        map.put("user_token", loginBean!=null?loginBean.getUser_token():"");
        map.put("imei", loginBean!=null?loginBean.getImei():"");
        // The registration id is read only when login data exists; without it, all three identity
        // fields go out as empty strings.
        map.put("registration_id",loginBean!=null?JPushInterface.getRegistrationID(context):"");
        String json = new Gson().toJson(map);
        OkGo.<String>post(UrlControl.getBaseUrl(urlRes))
                .tag(context)
                .cacheKey("cachekey")
                .upJson(json)
                .execute(stringCallback);

    }



    /**
     * If getObjectToMap throws, maps stays the empty HashMap, so the body becomes {} with none of
     * the common fields; unlike the Map overload, no version entry is added.
     */
    private  String getStr(Object obj,Context context) {
        Map<String, Object> maps = new HashMap<String, Object>();
        try {
            maps = getObjectToMap(obj);
            maps.put("access_type", "2");
            maps.put("system_type", "2");
            maps.put("user_token", loginBean!=null?loginBean.getUser_token():"");
            maps.put("imei", loginBean!=null?loginBean.getImei():"");
            maps.put("registration_id",loginBean!=null?JPushInterface.getRegistrationID(context):"");

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return new Gson().toJson(maps);
    }


    /**
     * Reads only the fields declared on the object's own class, static ones included, and skips
     * inherited ones. Null values become "", and keys keep the order that getDeclaredFields
     * returns. A null obj throws NullPointerException.
     */
    public static Map<String, Object> getObjectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Class<?> cla = obj.getClass();
        System.out.println(cla);
        Field[] fs = cla.getDeclaredFields();
        for (Field f : fs) {
            f.setAccessible(true); // 设置些属性是可以访问的
            Object val = f.get(obj);// 得到此属性的值
            String key =f.getName();
            if (null ==val){
                val="";
            }
            map.put(key, val);
        }
        return map;
    }

    public void commonPostRequest(Context context,String urlRes, StringCallback stringCallback) {

        OkGo.<String>post(UrlControl.getBaseUrl(urlRes))
                .tag(context)
                .cacheKey("cachekey")
                .execute(stringCallback);

    }

    /**
     * The URL is used unchanged, so a "??" template must be passed through UrlControl.getBaseUrl
     * first.
     */
    public void fileDownLoadRequest(final Context context,String urlRes, FileCallback fileCallback) {

        OkGo.<File>get(urlRes)
                .tag(context).
                execute(fileCallback);

    }

    public void upFilePostRequest(Context context,String urlRes, Object body, List<String> filePaths, StringCallback stringCallback) {

        String json = new Gson().toJson(body);

        // The JSON form of body is sent in the headerDataUex header, not in the request body, and
        // urlRes is not resolved.
        PostRequest<String> fileRequest=OkGo.<String>post(urlRes)
                .tag(context)
                .isMultipart(true)
                .headers("Content-Type", "application/json")
                .headers("headerDataUex",json )
                .cacheKey("cachekey");

        // Each path becomes a multipart part named by its index, so two paths give file_0 and
        // file_1; an empty list adds no file parts.
        for (int i = 0; i < filePaths.size(); i++) {
            fileRequest.params("file_"+i,new File(filePaths.get(i)));
        }

        fileRequest.execute(stringCallback);

    }







}
