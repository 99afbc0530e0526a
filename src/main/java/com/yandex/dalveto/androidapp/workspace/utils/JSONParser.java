/*
 * Turns a JSON string into a value of type T.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

public interface JSONParser<T> {
    T parse(String json);
}
