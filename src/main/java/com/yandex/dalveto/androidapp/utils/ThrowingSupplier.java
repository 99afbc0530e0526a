/*
 * Zero-argument value producer whose get() may throw any checked exception.
 */
package com.yandex.dalveto.androidapp.utils;

public interface ThrowingSupplier<T> {

    T get() throws Exception;

}
