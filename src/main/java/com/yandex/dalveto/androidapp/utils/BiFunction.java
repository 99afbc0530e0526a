/*
 * Function of two arguments of types F1 and F2 that produces a T.
 */
package com.yandex.dalveto.androidapp.utils;

public interface BiFunction<F1, F2, T> {
    T apply(F1 f1, F2 f2);
}
