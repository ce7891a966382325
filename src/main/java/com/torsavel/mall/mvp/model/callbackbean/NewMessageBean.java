/*
 * Holds one message as three Strings, a type, a value and a related id, with plain getters and
 * setters; each stays null until set.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class NewMessageBean {

    private String messages_type;
    private String messages_value;
    /**
     * relevance_id is text, so any numeric use needs parsing first.
     */
    private String relevance_id;

    public String getMessages_type() {
        return messages_type;
    }

    public void setMessages_type(String messages_type) {
        this.messages_type = messages_type;
    }

    public String getMessages_value() {
        return messages_value;
    }

    public void setMessages_value(String messages_value) {
        this.messages_value = messages_value;
    }

    public String getRelevance_id() {
        return relevance_id;
    }

    public void setRelevance_id(String relevance_id) {
        this.relevance_id = relevance_id;
    }
}
