/*
 * A single-method mapping from an input of type F to a result of type T.
 */
package com.yandex.dalveto.androidapp.utils;

public interface Function<F, T> {

    T apply(F input);

}
