package com.torsavel.mall.base;

/**
 * The envelope of every server answer: a status code (200 on success), a message and the data.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
