/*
 * Keeps values in memory per key for a fixed time after each put, one minute by default, and stops
 * returning them after that. Storage is a ConcurrentHashMap, so get and put may be called from
 * several threads.
 */
package com.yandex.dalveto.androidapp.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class Cache<KeyT, ValueT> {
    private final static long DEFAULT_EXPIRATION_TIME_MS = TimeUnit.MINUTES.toMillis(1);

    private final Map<KeyT, CacheItem<ValueT>> storage = new ConcurrentHashMap<>();
    private final long expirationTime;

    public Cache() {
        this(DEFAULT_EXPIRATION_TIME_MS);
    }

    public Cache(long expirationTime) {

        this.expirationTime = expirationTime;
    }

    public ValueT get(KeyT key) {
        CacheItem<ValueT> item = storage.get(key);
        if (item != null) {
            // An entry is live while its age is below expirationTime. With the default 60000 ms, a
            // value put at t=1000 is returned up to t=60999 and dropped at t=61000; a zero or
            // negative time makes every entry expired.
            if (System.currentTimeMillis() - item.getTime() < expirationTime) {
                return item.getValue();
            } else {
                // The two-argument remove deletes only if the key still maps to this exact item,
                // so a fresh put made by another thread in between is kept.
                storage.remove(key, item);
            }
        }
        // Null means absent, expired or a stored null; expired entries are removed only when they
        // are read.
        return null;
    }

    public void put(KeyT key, ValueT value) {
        storage.put(key, new CacheItem<>(value));
    }

    private static class CacheItem<ValueT> {
        private final ValueT value;
        private final long time;

        private CacheItem(ValueT value) {
            this.value = value;
            this.time = System.currentTimeMillis();
        }

        public long getTime() {
            return time;
        }

        public ValueT getValue() {
            return value;
        }
    }
}
