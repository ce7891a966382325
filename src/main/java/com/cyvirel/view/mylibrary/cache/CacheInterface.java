/*
 * Stores, removes, fetches or clears values keyed by group position.
 */
package com.cyvirel.view.mylibrary.cache;

/**
 * 实现这一接口，可以自定义缓存实现。
 */
public interface CacheInterface<T> {
    void put(int groupPosition, T value);
    void remove(int groupPosition);
    T get(int groupPosition);
    void clean();
}
