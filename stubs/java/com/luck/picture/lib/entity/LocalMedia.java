/* Stand-in for PictureSelector 2.x (entity): one picked media item. Nothing is compressed here, so there is no compress path. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
    public String getCompressPath() { return null; }
    public boolean isCompressed() { return false; }
}
