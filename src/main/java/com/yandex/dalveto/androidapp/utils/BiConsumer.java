/*
 * Callback that takes two arguments of independent types and returns nothing.
 */
package com.yandex.dalveto.androidapp.utils;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
