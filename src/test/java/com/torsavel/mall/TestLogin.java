/*
 * Logs a seed account in by posting its phone and password as JSON to the test backend's oplogin
 * endpoint with a plain OkHttpClient. It parses the reply with Gson and stores the returned
 * LoginBean through PreferencesUtils.saveLoginData, so screens started afterwards read it as the
 * current user. The request blocks the test thread, so it must run before those screens start.
 */
package com.torsavel.mall;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.utils.PreferencesUtils;

import host.Host;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.RuntimeEnvironment;

/** Saves a seed user's log-in as the app's log-in screens do, for tests of screens behind the log-in. */
final class TestLogin {

    static final String PHONE = "8613800000001";
    /**
     * Every seed account shares this one password; only the phone differs between them.
     */
    static final String PASSWORD = "abc12345";

    private TestLogin() {
    }

    static LoginBean logIn() throws Exception {
        return logIn(PHONE);
    }

    static LoginBean logIn(String phone) throws Exception {
        String body = "{\"cellphone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}";
        Request request = new Request.Builder().url(Host.backend().baseUrl() + "/v1/accounts/oplogin")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        BaseResponse<LoginBean> response = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {
        }.getType());
        PreferencesUtils.saveLoginData(RuntimeEnvironment.getApplication(), response.getData());
        return response.getData();
    }
}
