/* Stand-in for the JD Kepler SDK resources: plain texts for the resource names the app asks for. */
package com.jd.kepler.res;

public final class ApkResources {
    private static final ApkResources INSTANCE = new ApkResources();

    private ApkResources() {
    }

    public static ApkResources getSingleton() {
        return INSTANCE;
    }

    public String getString(String name) {
        return "kepler_check_net".equals(name) ? "网络异常，请检查网络" : name;
    }
}
