/* Stand-in for Banner 1.4.x (com.youth.banner) constants: indicator gravity. */
package com.youth.banner;

public class BannerConfig {
    public static final int RIGHT = 7;
}
