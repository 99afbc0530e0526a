/*
 * Single-method boolean test on one value, usable as a lambda.
 */
package com.yandex.dalveto.androidapp.utils;

public interface Predicate<T> {
    boolean test(T value);
}
