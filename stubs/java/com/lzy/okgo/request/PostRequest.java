/* Stand-in for OkGo (POST builder): JSON body, multipart with file parts, or a form body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a POST body from JSON, multipart parts or form fields, in that order of precedence.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final Map<String, String> params = new LinkedHashMap<>();
    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    /** In a multipart request a value naming an existing file is sent as that file. */
    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        return params(key, file.getPath());
    }

    @Override
    protected String method() {
        return "POST";
    }

    @Override
    protected RequestBody generateBody() {
        if (json != null) return RequestBody.create(JSON, json);
        // OkGo switches to multipart by itself when file params are present. This stub does not:
        // without isMultipart(true), a File param is sent as its path text in a form field. With
        // it, any value naming an existing file is uploaded as that file.
        if (multipart && !params.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                String value = e.getValue() == null ? "" : e.getValue();
                File file = new File(value);
                if (!value.isEmpty() && file.isFile()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    b.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                } else {
                    b.addFormDataPart(e.getKey(), value);
                }
            }
            return b.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return form.build();
    }
}
