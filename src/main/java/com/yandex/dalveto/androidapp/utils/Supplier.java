/*
 * Zero-argument value producer whose get() declares no checked exceptions.
 */
package com.yandex.dalveto.androidapp.utils;

public interface Supplier<T> {
    T get();
}
