/* Stand-in for OkGo (request builder base): builds an OkHttp request, enqueues it with retries, reports on the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * Builds the OkHttp request, putting common headers first and this request's headers over them,
 * then enqueues it. A failed call is retried as a clone up to the global retry count. The body is
 * converted on the network thread, the result is posted to the main thread, and calls that were
 * cancelled report nothing.
 */
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Kept for the caller; with CacheMode.NO_CACHE nothing is stored under it. */
    public R cacheKey(String key) {
        cacheKey = key;
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    protected abstract String method();

    /** Null for requests without a body. */
    protected abstract RequestBody generateBody();

    public void execute(Callback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request request;
        try {
            RequestBody body = generateBody();
            Map<String, String> all = new LinkedHashMap<>(okGo.getCommonHeaders().headersMap);
            all.putAll(headers);
            Headers.Builder hb = new Headers.Builder();
            for (Map.Entry<String, String> e : all.entrySet()) {
                // the body decides its own content type (a JSON type must not replace a multipart boundary)
                if (body != null && "Content-Type".equalsIgnoreCase(e.getKey())) continue;
                hb.addUnsafeNonAscii(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            request = new okhttp3.Request.Builder().url(url).headers(hb.build())
                    .method(method(), body).tag(tag).build();
        } catch (RuntimeException e) {
            deliver(callback, new Response<>(null, e, null));
            return;
        }
        enqueue(okGo.getOkHttpClient().newCall(request), callback, okGo.getRetryCount());
    }

    private void enqueue(Call call, Callback<T> callback, int retriesLeft) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (c.isCanceled()) return;
                if (retriesLeft > 0) enqueue(c.clone(), callback, retriesLeft - 1);
                else deliver(callback, new Response<>(null, e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response r) {
                Response<T> result;
                try {
                    if (!r.isSuccessful()) {
                        result = new Response<>(null, new IOException("HTTP " + r.code() + " " + r.message()), r);
                    } else {
                        result = new Response<>(callback.convertResponse(r), null, r);
                    }
                } catch (Throwable t) {
                    result = new Response<>(null, t, r);
                } finally {
                    r.close();
                }
                if (!c.isCanceled()) deliver(callback, result);
            }
        });
    }

    private static <T> void deliver(Callback<T> callback, Response<T> result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isSuccessful()) callback.onSuccess(result);
            else callback.onError(result);
        });
    }
}
