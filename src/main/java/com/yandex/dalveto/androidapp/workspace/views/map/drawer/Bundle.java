/*
 * Stores values of any type under string keys and reads them back with a runtime type check,
 * treating a value of the wrong type like a missing key.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import java.util.HashMap;

public final class Bundle {

    private final HashMap<String, Object> map = new HashMap<>();

    public final <T> T get(Class<? extends T> clazz, String key) {
        T v = opt(clazz, key);
        if (v == null) {
            throw new IllegalArgumentException("No " + clazz.getSimpleName() + " value found for key " + key);
        }
        return v;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final <T> T opt(Class<? extends T> clazz, String key) {
        Object v = this.map.get(key);
        T t = null;
        try {
            // A value of another type makes cast throw, and the exception is swallowed, so
            // opt(String.class, k) after put(k, 5) returns null.
            t = clazz.cast(v);
        } catch (ClassCastException e) {
            //ignore
        }
        return t;
    }

    public final <T> T opt(Class<? extends T> clazz, String key, T defaultValue) {
        T v = opt(clazz, key);
        return v != null ? v : defaultValue;
    }

    public final void put(String key, Object value) {
        // Null removes the key, so no stored value is ever null.
        if (value != null) {
            this.map.put(key, value);
        } else {
            this.map.remove(key);
        }
    }
}
