/* Stand-in for OkGo (call result): converted body or the exception, plus HTTP code and message. */
package com.lzy.okgo.model;

/**
 * Holds the converted body or the failure beside the raw OkHttp response; code is -1 when there is
 * none.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response raw;

    public Response(T body, Throwable exception, okhttp3.Response raw) {
        this.body = body;
        this.exception = exception;
        this.raw = raw;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }

    public int code() {
        return raw == null ? -1 : raw.code();
    }

    public String message() {
        return raw != null ? raw.message() : exception != null ? String.valueOf(exception.getMessage()) : "";
    }

    public okhttp3.Response getRawResponse() {
        return raw;
    }
}
