/* Stand-in for XBanner 1.x (com.stx.xhb.xbanner) banner model base: each model names its image. */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
