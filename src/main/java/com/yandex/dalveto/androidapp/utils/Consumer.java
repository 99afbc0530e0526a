/*
 * Single-method callback that receives one value, used by CollectionUtils.forEach.
 */
package com.yandex.dalveto.androidapp.utils;

public interface Consumer<T> {
    public void consume(T consumable);
}
