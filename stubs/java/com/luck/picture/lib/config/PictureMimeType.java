/* Stand-in for PictureSelector 2.x (config): media kinds the gallery can be opened for. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int ALL = 0;
    public static final int IMAGE = 1;

    public static int ofAll() { return ALL; }
    public static int ofImage() { return IMAGE; }
}
