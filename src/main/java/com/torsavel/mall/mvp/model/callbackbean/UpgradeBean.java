/*
 * Holds an upgrade notice's version, int level, content and url. It is Serializable without a
 * serialVersionUID, so any field change breaks reading older serialized copies.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;

public class UpgradeBean implements Serializable {
    private String version;
    private int level;
    private String content;
    private String url;

    public String getVersion() {
        return version;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
