package com.torsavel.mall.mvp.model.callbackbean;

/**
 * A chat line; type 1 is a sent message, 0 a received one.
 */
public class MsgBean {
    private String content;
    private int type;

    public MsgBean(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
