/* Stand-in for OkGo (cache modes): the app only uses NO_CACHE, so nothing is cached. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
