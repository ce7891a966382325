/* Stand-in for OkGo (text callback): the body is read as a String. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? "" : response.body().string();
    }

    @Override
    public void onError(Response<String> response) {
    }
}
